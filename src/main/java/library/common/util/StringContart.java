/*
 * Holds shared constants only: five string key names, such as code and message, and SUCC_CODE set
 * to 200.
 */
package library.common.util;

public class StringContart {
    public static final String CODE= "code";
    public static final int SUCC_CODE= 200;
    public static final String DATA = "data";
    public static final String Array = "array";
    public static final String MSG = "message";
    public static final String EncrypKey = "EncrypKey";
}
