/*
 * Serializable address choice holding the address text, a name, a phone and an optional LatLng.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 描述：选择地址
 */

public class ChooseAdressData implements Serializable {

    public String address;
    public String mName;
    public String mPhone;
    public LatLng latLng;

    /**
     * Leaves latLng null; use the four-argument form when a map position is known.
     */
    public ChooseAdressData(String address, String name, String phone) {
        this.address = address;
        this.mName = name;
        this.mPhone = phone;
    }

    public ChooseAdressData(String address, String name, String phone, LatLng latLng) {
        this.address = address;
        this.mName = name;
        this.mPhone = phone;
        this.latLng = latLng;
    }
}
