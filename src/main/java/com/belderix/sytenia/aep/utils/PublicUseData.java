/*
 * Lazily created process-wide store for a gateway list, a device list and a map from id string to
 * SDKDevice. The constructor fills all three with empty collections, so getters return null only
 * after a setter was given null. Getters return the stored collections themselves, so one caller's
 * edits are seen by all others. Only getInstance is synchronized; the collections are plain
 * ArrayList and HashMap.
 */
package com.belderix.sytenia.aep.utils;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.qualerix.mobile.sdk.bean.SDKDevice;

import java.util.ArrayList;
import java.util.HashMap;

public class PublicUseData {
    private static PublicUseData mPublicUseData;

    //网关数据
    private ArrayList<OwnedGatwayBean> mOwnedGatwayDatalist;
    private ArrayList<UserDevicesBean> museDeviceList;

    //Rokid智能音箱的IOTID && SDKDevice HashMap
    private HashMap<String, SDKDevice> qualerixIdSDKDevice;


    private PublicUseData() {
        Init();
    }

    /**
     * Synchronized so that two threads calling first at once cannot each build an instance.
     */
    public static synchronized PublicUseData getInstance() {
        if (mPublicUseData == null) {
            mPublicUseData = new PublicUseData();
        }
        return mPublicUseData;
    }

    /**
     * Always returns true, and the constructor ignores the result.
     */
    private boolean Init() {

        mOwnedGatwayDatalist = new ArrayList<>();

        museDeviceList = new ArrayList<>();
        qualerixIdSDKDevice = new HashMap<>();

        return true;
    }

    public ArrayList<OwnedGatwayBean> getmOwnedGatwayDatalist() {
        return mOwnedGatwayDatalist;
    }

    public void addOwnedGatwayDatalist(OwnedGatwayBean mOwnedGatwayData) {
        mOwnedGatwayDatalist.add(mOwnedGatwayData) ;
    }
    public void clearOwnedGatwayDatalist() {
        mOwnedGatwayDatalist.clear();
    }

    public void clearQualerixHashMap() {
        qualerixIdSDKDevice.clear();
    }

    public ArrayList<UserDevicesBean> getmuseDevicelist() {
        return museDeviceList;
    }


    /**
     * Replaces the reference; lists obtained earlier from getmuseDevicelist keep pointing at the
     * old list.
     */
    public void setmuseDevicelist(ArrayList<UserDevicesBean> musedevicelist) {
        this.museDeviceList = musedevicelist;
    }

    public HashMap<String, SDKDevice> getQualerixIdSDKDevice() {
        return qualerixIdSDKDevice;
    }

    /**
     * Stores the given map itself. After a null is passed, clearQualerixHashMap throws
     * NullPointerException.
     */
    public void setQualerixIdSDKDevice(HashMap<String, SDKDevice> mrokidIdSDKDevice) {
        this.qualerixIdSDKDevice = mrokidIdSDKDevice;
    }
}
