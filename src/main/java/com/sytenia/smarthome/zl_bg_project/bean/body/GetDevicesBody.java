/*
 * Device list request that defaults to page 1 with 1000 entries, sorted ascending by sortId.
 * appKey is taken from AppInfoConstans using the application instance.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.belderix.sytenia.aep.living.DemoApplication;

/**
 * 功能：获取设备列表入参<br>
 */
public class GetDevicesBody extends BaseBody {
    public String pageNo = "1";
    public String pageSize = "1000";
    /**
     * This initializer runs for every new instance, so DemoApplication.getInstance() must already
     * be available whenever a body is built.
     */
    public String appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
    public String sort = "sortId";
    public String sortingWay = "asc";

    public GetDevicesBody() {
    }

    /**
     * Replaces only the sort field and direction; the paging values and appKey keep their
     * defaults.
     */
    public GetDevicesBody(String sort, String sortingWay) {
        this.sort = sort;
        this.sortingWay = sortingWay;
    }
}
