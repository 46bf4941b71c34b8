/*
 * Plain holder for a public, mutable list of UUID strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import java.util.List;

public class BeaconScanData {
    public List<String> uuids;
}
