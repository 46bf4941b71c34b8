/*
 * Category list request scoped to the stored project and zone.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

/**
 * @desc:获取分类列表
 */
public class ListCategoryBody extends BaseBody {
    public String proId = "";
    public String zoneId = "";

    /**
     * Reads "projectid_id" and "zone_id" from "share_data", each defaulting to "".
     */
    public ListCategoryBody() {
        this.proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        this.zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        // When both ids match, for example "P1" and "P1", zoneId is blanked so the request covers
        // the whole project.
        if (this.proId.equals(this.zoneId)) {
            //项目id和空间id一样
            this.zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
    }
}
