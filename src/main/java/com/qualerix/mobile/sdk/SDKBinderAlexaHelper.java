/*
 * A thin facade: each public method passes its arguments unchanged to the one BinderRequestHelper
 * that this object owns. Results come back only through the given callbacks.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.binder.lib.BinderRequestHelper;
import com.qualerix.mobile.binder.lib.bean.AlexaMetaResponseData;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAlexaSendDataCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAuthCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;

/**
 * Alexa set-up on the speaker being bound, over the BLE link: its metadata, the authorization
 * code, and other Alexa data.
 */
public final class SDKBinderAlexaHelper {

    /**
     * Each facade instance owns its own request helper, and every call on the instance goes
     * through it.
     */
    private final BinderRequestHelper requestHelper = new BinderRequestHelper();

    /**
     * The constructor is package-private, so only code in the sdk package can create a facade.
     */
    SDKBinderAlexaHelper() {
    }

    public void getMetaData(String vendor, IBTSendCallBack<AlexaMetaResponseData> callBack) {
        requestHelper.getAlexaMetaData(vendor, callBack);
    }

    public void sendAuth(String vendor, String aCode, String clientID, String redirectURI, IAuthCallBack callBack) {
        requestHelper.sendAuth(vendor, aCode, clientID, redirectURI, callBack);
    }

    /**
     * requestData is forwarded as is, together with its topic; encoding it for the link is left to
     * the request helper.
     */
    public <T> void sendData(String vendor, String topic, T requestData, IAlexaSendDataCallBack callBack) {
        requestHelper.sendAlexaData(vendor, topic, requestData, callBack);
    }
}
