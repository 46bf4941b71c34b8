/*
 * Keeps a process-wide in-memory cache of product TSL info keyed by product key and of device info
 * keyed by iotId. Callers reach it through the lazily created singleton, and both maps are
 * ConcurrentHashMaps so that puts and gets from several threads need no extra locking. Nothing in
 * this class removes entries, so cached values remain until overwritten.
 */
package com.belderix.sytenia.aep.utils;

import com.sytenia.smarthome.zl_bg_project.bean.info.DeviceInfoInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetProductTslInfo;

import java.util.concurrent.ConcurrentHashMap;

public class HttpCaches {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    static private HttpCaches   mInstance;
    /**
     * ConcurrentHashMap rejects null keys and values, so putProductTsl and putDeviceInfo throw
     * NullPointerException on either.
     */
    private ConcurrentHashMap<String,GetProductTslInfo> productTsl = new ConcurrentHashMap<String,GetProductTslInfo>();
    private ConcurrentHashMap<String, DeviceInfoInfo> iotIdDeviceInfo= new ConcurrentHashMap<String,DeviceInfoInfo>();


    /**
     * The synchronized method ensures that two threads calling at the same time cannot create two
     * instances.
     */
    static public synchronized HttpCaches getInstance()
    {
        if(mInstance == null)
        {
            mInstance = new HttpCaches();
        }
        return mInstance;
    }

    /**
     * 保存Tsl
     * @param productKey
     * @param obj
     */
    public void putProductTsl(String productKey,GetProductTslInfo obj){
        // A second put for the same productKey replaces the earlier value.
        productTsl.put(productKey,obj);

    }

    /**
     * 获取产品Tsl
     * @param productKey
     */
    public GetProductTslInfo getProductTsl(String productKey){
        // Returns null when nothing has been stored for the key.
        return productTsl.get(productKey);
    }


    /**
     * 保存设备信息
     * @param iotId
     * @param obj
     */
    public void putDeviceInfo(String iotId,DeviceInfoInfo obj){
        // This overwrites any earlier info stored for the same iotId.
        iotIdDeviceInfo.put(iotId,obj);

    }

    /**
     * 获取设备信息
     * @param iotId
     */
    public DeviceInfoInfo getDeviceInfo(String iotId){
        // Returns null on a cache miss, so callers must load and put the value themselves.
        return iotIdDeviceInfo.get(iotId);
    }


}
