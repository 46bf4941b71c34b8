/*
 * Paged list request keyed by lxfs that holds page and limit as strings rather than numbers.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class FeedBackListBody {
    public String lxfs;
    /**
     * A caller using the one-argument constructor gets page "1", and neither constructor touches
     * limit, so it stays "10" unless assigned directly.
     */
    public String page = "1";
    public String limit = "10";

    public FeedBackListBody(String lxfs) {
        this.lxfs = lxfs;
    }

    public FeedBackListBody(String lxfs, String page) {
        this.lxfs = lxfs;
        this.page = page;
    }

    /**
     * Each value is printed inside single quotes, and a null lxfs shows as null.
     */
    @Override
    public String toString() {
        return "FeedBackListBody{" +
                "lxfs='" + lxfs + '\'' +
                ", page='" + page + '\'' +
                ", limit='" + limit + '\'' +
                '}';
    }
}
