/*
 * Serves the zone list from JSON cached under key "zone_list" in the "share_data" preferences,
 * with no network request, and reports it synchronously through postEvent.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import android.text.TextUtils;

import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ISearchTreeForGrantContract;

import java.util.List;

import library.base.mvp.presenter.BasePresenter;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

public class SearchTreeForGrantPresenter extends BasePresenter
        implements ISearchTreeForGrantContract.IPresenter{

    public static final String ACTION_GETZONELIST_SUCCESS = "action_getzonelist_success";
    public static final String ACTION_GETZONELIST_FAILD = "action_getzonelist_faild";

    /**
     * 获取空间列表
     */
    @Override
    public void getZoneList() {
        String zoneListInfoStr = SharedPrefsUtil.getInstance().getValue("share_data",
                "zone_list", "");
        // TextUtils.isEmpty is true for both null and "", so a missing or empty cached value takes
        // the failure branch with a fixed message string.
        if (!TextUtils.isEmpty(zoneListInfoStr)) {
            List<SearchZoneListInfo.ArrayBean> searchZoneListInfo = GsonUtils.stringToArray(zoneListInfoStr,
                    SearchZoneListInfo.ArrayBean[].class);
            // The parsed list is wrapped in a SearchZoneListInfo, so the success event carries
            // that type and not the bare list.
            SearchZoneListInfo statusInfo = new SearchZoneListInfo(searchZoneListInfo);
            postEvent(statusInfo, ACTION_GETZONELIST_SUCCESS);
        } else {
            postEvent("获取空间列表失败", ACTION_GETZONELIST_FAILD);
        }
    }
}
