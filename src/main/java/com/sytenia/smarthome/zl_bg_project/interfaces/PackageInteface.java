/*
 * Implemented by objects that produce a byte array through getBlePackData.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public interface PackageInteface {

    public byte[] getBlePackData();

}
