// Stand-in for the Tuya SDK's home record (SDK not served).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private String geoName;
    private String inviteName;
    private int homeStatus;
    private List<DeviceBean> deviceList = new ArrayList<>();

    public HomeBean(long homeId) {
        this.homeId = homeId;
    }

    public long getHomeId() {
        return homeId;
    }

    /**
     * Nothing sets name, geoName, inviteName or homeStatus here, so they read null or 0.
     */
    public String getName() {
        return name;
    }

    public String getGeoName() {
        return geoName;
    }

    public String getInviteName() {
        return inviteName;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
