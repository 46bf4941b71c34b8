/*
 * Paged device query scoped either to a zone or to a home, chosen by the SysDevice argument. The
 * project id always comes from preferences, while the zone or home id is taken from preferences
 * and the other is left blank. The filter status enum is mapped to a numeric string code by
 * getStatus.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.sytenia.smarthome.zl_bg_project.interfaces.SysDevice;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.FilterStatus;

import library.common.other.SharedPrefsUtil;

public class GetZoneDevicesBody extends BaseBody {

    public String proId = "";
    public String zoneId = "";
    public String homeId = "";
    public int pageNo = 1;
    public int pageSize = 20;
    public String searchValue = "";
    public String categoryKey = "";
    public String status = "";


    /**
     * Any sysDevice other than ZONE, including null, takes the home branch, so the zone branch is
     * never used by default.
     */
    public GetZoneDevicesBody(SysDevice sysDevice, int pageNo, int pageSize, String searchValue, String categoryKey, FilterStatus.LivingStatus patroStatus) {
        if (SysDevice.ZONE == sysDevice) {
            this.proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
            this.zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
            // Clears the zone id when it equals the project id, so a project-level selection is
            // sent with no zone. For example, proId "P1" and zoneId "P1" give zoneId "".
            if (this.proId.equals(this.zoneId)) {
                //项目id和空间id一样
                this.zoneId = "";
                LogPlus.i("空间id 和项目 id 一样 空间ID不要");
            }
            this.homeId = "";
        } else {//家
            this.proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
            this.zoneId = "";
            this.homeId = SharedPrefsUtil.getInstance().getValue("share_data", "homeid", "");
        }
        this.pageNo = pageNo;
        // The requested page size is doubled, so passing 20 sends 40, while pageNo is sent exactly
        // as given.
        this.pageSize = pageSize*2;
        this.searchValue = searchValue;
        this.categoryKey = categoryKey;
        this.status = getStatus(patroStatus);
    }

    /**
     * 状态
     */
    private String getStatus(FilterStatus.LivingStatus livingStatus) {
        String status = "";
        if (FilterStatus.LivingStatus.LIVING == livingStatus) {//在线
            status = "1";
        } else if (FilterStatus.LivingStatus.UNLIVING == livingStatus) {//离线
            status = "3";
        }

        return status;
    }

    @Override
    public String toString() {
        return "GetZoneDevicesBody{" +
                "proId='" + proId + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", homeId='" + homeId + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", searchValue='" + searchValue + '\'' +
                ", categoryKey='" + categoryKey + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
