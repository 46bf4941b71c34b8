/*
 * Request for a gateway's sub-devices, identified by the gateway's iotId and productKey, for one
 * user and one page. Every value comes from the caller, and nothing is read from preferences.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * 功能： 获取网关下的所有子设备入参<br>
 */
public class GetListSubDevicesBody extends BaseBody {

    public String userId;
    public String parentIotId;//网关的 iotid
    public String parentProductKey;//网关的 productKey
    public int pageNo;
    public int pageSize;

    /**
     * Stores all five arguments unchanged, with no range check on pageNo or pageSize.
     */
    public GetListSubDevicesBody(String userId, String parentIotId, String parentProductKey, int pageNo, int pageSize) {
        this.userId = userId;
        this.parentIotId = parentIotId;
        this.parentProductKey = parentProductKey;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * The int paging values are printed in quotes like the strings, so pageNo 1 appears as
     * pageNo='1'.
     */
    @Override
    public String toString() {
        return "GetListSubDevicesBody{" +
                "userId='" + userId + '\'' +
                ", parentIotId='" + parentIotId + '\'' +
                ", parentProductKey='" + parentProductKey + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }


}
