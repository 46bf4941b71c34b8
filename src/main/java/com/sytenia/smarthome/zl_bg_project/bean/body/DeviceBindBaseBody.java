/*
 * Empty parent for the device-binding holders; it declares no members.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class DeviceBindBaseBody {
}
