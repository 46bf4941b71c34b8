/*
 * Two public string constants meant as a preferences file name and a key inside it.
 */
package com.galtator.debugfirappupdate;

public class PingConstant {
    public static final String SP_NAME = "PingLibrary";
    public static final String POSITION = "position";
}
