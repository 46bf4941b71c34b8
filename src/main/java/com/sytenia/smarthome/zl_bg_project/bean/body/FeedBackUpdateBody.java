/*
 * Update request holding six string values, cpxh, buydate, protype, lightstatus, lxfs and content.
 * The constructor is the only place all six are set together, and toString lists them in the same
 * order for logging.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class FeedBackUpdateBody {
    /**
     * cpxh : 11
     * buydate : 1
     * protype : 1
     * lightstatus : 1
     * lxfs : 11
     * content : 1
     */

    public String cpxh;
    public String buydate;
    public String protype;
    public String lightstatus;
    public String lxfs;
    public String content;

    /**
     * Stores each argument as given, with no trimming, defaulting or validation, so null or empty
     * values pass straight through.
     */
    public FeedBackUpdateBody(String cpxh, String buydate, String protype, String lightstatus, String lxfs, String content) {
        this.cpxh = cpxh;
        this.buydate = buydate;
        this.protype = protype;
        this.lightstatus = lightstatus;
        this.lxfs = lxfs;
        this.content = content;
    }

    /**
     * Quotes every value, so a null field appears as 'null' and can be told apart from an empty
     * string, which appears as ''.
     */
    @Override
    public String toString() {
        return "FeedBackUpdateBody{" +
                "cpxh='" + cpxh + '\'' +
                ", buydate='" + buydate + '\'' +
                ", protype='" + protype + '\'' +
                ", lightstatus='" + lightstatus + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
