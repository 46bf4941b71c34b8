/*
 * Describes one custom hot-word edit: the action (one of the STATE_ADD, STATE_UPDATE and
 * STATE_DELETE values), the word text, its pinyin, the text before a rename, and whether the edit
 * succeeded. The getters for action, txt and py turn null or empty into "", and equality compares
 * the text alone through getTxt. As a result, a bean with null txt equals one with empty txt.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 设置自定义热词项
 *
 */
public class RCCustomVtWordBean extends BaseBean {

    /**
     * 添加
     */
    public static final String STATE_ADD = "add";
    /**
     * 修改
     */
    public static final String STATE_UPDATE = "update";
    /***
     * 删除
     */
    public static final String STATE_DELETE = "delete";

    @Override
    public boolean equals(Object o) {
        // Ignores action, py, oldTxt and success. Because getTxt never returns null, this cannot
        // throw when either bean's txt is unset.
        return o instanceof RCCustomVtWordBean && ((RCCustomVtWordBean) o).getTxt().equals(getTxt());
    }

    /**
     * 编辑类型
     */
    private String action;
    /**
     * 热词文本
     */
    private String txt;
    /**
     * 热词拼音
     */
    private String py;
    /**
     * 修改前的热词文本
     */
    private String oldTxt;
    /***
     * 是否设置成功
     */
    private boolean success;

    public RCCustomVtWordBean() {
    }

    @Override
    public String toString() {
        return "RCCustomVtWordBean{" +
            "action='" + action + '\'' +
            ", txt=" + txt +
            ", py=" + py +
            ", oldTxt=" + oldTxt +
            ", success='" + success + '\'' +
            '}';
    }

    public String getAction() {
        // Returns "" for null or empty, so callers can compare against the STATE_ constants
        // without a null check.
        return !TextUtils.isEmpty(action) ? action : "";
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTxt() {
        return !TextUtils.isEmpty(txt) ? txt : "";
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getPy() {
        return !TextUtils.isEmpty(py) ? py : "";
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * Unlike the other text getters, returns the raw value, null included.
     */
    public String getOldTxt() {
        return oldTxt;
    }

    public void setOldTxt(String oldTxt) {
        this.oldTxt = oldTxt;
    }

    /**
     * Sets only the text; every other field keeps its default (null, or false for success).
     */
    public RCCustomVtWordBean(String txt) {
        this.txt = txt;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
