/*
 * Declares a logging contract with four levels, i, d, w and e. Each level has a plain form and a
 * form with a toCloud flag. The e level adds overloads that carry a detail string or an Exception.
 */
package com.belderix.sytenia.aep.utils;

public interface IALogCloud {
    /**
     * Takes endpoint, project, store and source names for remote logging. The interface itself
     * fixes no call order relative to the log methods.
     */
    void configCloudLog(String endpoint, String project, String logStore, String source);

    void i(String tag, String msg);

    void i(String tag, String msg, boolean toCloud);

    void d(String tag, String msg);

    void d(String tag, String msg, boolean toCloud);

    void w(String tag, String msg);

    void w(String tag, String msg, boolean toCloud);

    void e(String tag, String msg);

    void e(String tag, String msg, boolean toCloud);

    void e(String tag, String msg, String detail);

    void e(String tag, String msg, String detail, boolean toCloud);

    void e(String tag, String msg, Exception e);

    void e(String tag, String msg, Exception e, boolean toCloud);

    /**
     * The level is a byte, and the meaning of its values is left to the implementation.
     */
    void setLevel(byte level);
}
