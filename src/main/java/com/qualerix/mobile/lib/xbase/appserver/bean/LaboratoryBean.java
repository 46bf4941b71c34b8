/*
 * Groups a title, subtitle, statement and a list of LaboratoryItemBean entries. Each has a plain
 * getter and setter with no defaults, so unset values read as null.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class LaboratoryBean extends BaseBean {

    /**
     * Stored and returned by reference. It may be null when never set, so callers should check for
     * null before iterating.
     */
    private List<LaboratoryItemBean> items;
    private String statement;
    private String subtitle;
    private String title;

    public List<LaboratoryItemBean> getItems() {
        return items;
    }

    public String getStatement() {
        return statement;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<LaboratoryItemBean> items) {
        this.items = items;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
