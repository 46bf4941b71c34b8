/*
 * Decodes the JSON string that a Bluetooth send returns into a BdfResponseBean, then passes either
 * its data or a BleException on to the wrapped callback. onResponse checks three things in order:
 * an empty string, a failed parse and a negative status code. Each of these ends in a single
 * onSendFailed call; if all pass, getData() goes to onResponse. Transport failures skip parsing,
 * and onSendFailed forwards them unchanged.
 */
package com.qualerix.mobile.binder.lib;

import android.text.TextUtils;

import com.qualerix.mobile.binder.lib.bean.BdfResponseBean;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

import java.lang.reflect.Type;

/**
 * 解析蓝牙返回的BDF响应, 再转交给外部回调
 */
class BdfResponseCallback implements IBTSendCallBack<String> {

    final RKBinderManager manager;
    /**
     * Receives either the decoded data field or a failure, and is called once for each response
     * handled here.
     */
    final IBTSendCallBack callBack;
    /**
     * Handed to JSONHelper.fromJson together with BdfResponseBean.class each time a response
     * string is decoded.
     */
    final Type type;

    BdfResponseCallback(RKBinderManager manager, IBTSendCallBack callBack, Type type) {
        this.manager = manager;
        this.callBack = callBack;
        this.type = type;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, String s) {

        Logger.d("--------onResponse btDeviceBean= " + btDeviceBean + " ;data=" + s);
        if (TextUtils.isEmpty(s)) {
            Logger.e("onResponse data str empty  ");
            BleException exception = new BleException("-1", "data str is empty");
            callBack.onSendFailed(btDeviceBean, exception);
            return;
        }

        // A null result is the only parse failure checked here; it becomes a BleException with
        // code -1, the same code as an empty string.
        BdfResponseBean bdfResponseBean = JSONHelper.fromJson(s, BdfResponseBean.class, type);
        if (bdfResponseBean == null) {
            Logger.e("onResponse BdfResponseBean format error");
            BleException exception = new BleException("-1", "bdfResponseBean is empty");
            callBack.onSendFailed(btDeviceBean, exception);
            return;
        }

        // Defaults to 0, so a missing or non-numeric code takes the success branch. For example,
        // "-3" parses to -3 and fails, while a non-numeric code is caught below and stays 0.
        Integer sCode = 0;
        if (!TextUtils.isEmpty(bdfResponseBean.getSCode())) {
            try {
                sCode = Integer.parseInt(bdfResponseBean.getSCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //请求失败
        if (sCode < 0) {
            Logger.e("onResponse BdfResponseBean format error");
            // Unlike the earlier failures, the exception carries the response's own code string
            // and message rather than -1.
            BleException exception = new BleException(bdfResponseBean.getSCode(), bdfResponseBean.getSMsg());
            callBack.onSendFailed(btDeviceBean, exception);
        } else {
            callBack.onResponse(btDeviceBean, bdfResponseBean.getData());
        }

    }


    @Override
    public void onSendFailed(BTDeviceBean btDeviceBean, BleException exception) {
        Logger.e("------onResponse failed  btDeviceBean=" + btDeviceBean + " bleException" + exception);
        callBack.onSendFailed(btDeviceBean, exception);
    }
}
