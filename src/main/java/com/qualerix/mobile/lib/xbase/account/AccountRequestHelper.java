/*
 * Static helpers that send three account-service requests: registration, checking an SMS code and
 * asking for one to be sent. Each method first checks its inputs and reports bad input to the
 * caller's callback with code "-1", without sending anything. Otherwise it builds a request
 * against RKEnvManager's account service URL and asks for UI-thread callbacks. A small
 * HttpCallback adapter per request maps the HTTP outcome onto the caller's callback.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.appserver.KVMapParamsUtils;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

class AccountRequestHelper {

    private AccountRequestHelper() {

    }

    /**
     * Sends a JSON body with mobile, regionCode, password, the code as token, nickName as source
     * and agreement fixed to "1". userName, password and sCode must be non-empty, while regionCode
     * and nickName are passed as given.
     */
    static void register(String userName, String password, String sCode, String regionCode, String nickName,
                         IRegisterResultCallback callback) {
        Logger.i("do register");
        if (TextUtils.isEmpty(userName)) {
            Logger.w("given phoneNum is invalid");
            callback.onRegisterFailed("-1", "The userName is empty.");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Logger.w("given password is invalid");
            callback.onRegisterFailed("-1", "The password is empty.");
            return;
        }
        if (TextUtils.isEmpty(sCode)) {
            Logger.w("given scode is invalid");
            callback.onRegisterFailed("-1", "The scode is empty.");
            return;
        }
        if (null == callback) {
            Logger.e("given callback is invalid");
            return;
        }
        String paramStr = KVMapParamsUtils.buildKvMap()
                .addStringParams("mobile", userName)
                .addStringParams("regionCode", regionCode)
                .addStringParams("password", password)
                .addStringParams("token", sCode)
                .addStringParams("source", nickName)
                .addStringParams("agreement", "1")
                .build();
        // A second map with the same fields minus password and token, so the uploaded log never
        // carries the password or the code.
        String logStr = KVMapParamsUtils.buildKvMap()
                .addStringParams("mobile", userName)
                .addStringParams("regionCode", regionCode)
                .addStringParams("source", nickName)
                .addStringParams("agreement", "1")
                .build();
        // The log upload happens before the request is enqueued, so it records attempts, not
        // outcomes.
        LogCenter.Companion.getInstance().upload(LogTopic.ACCOUNT, "register", logStr);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAccountServiceUrl() + "/v2/register.do"))
                .jsonStr(paramStr)
                .callbackOnUiThread()
                .build()
                .enqueue(new RegisterHttpCallback(callback));
    }

    /**
     * Verifies an SMS code with a GET carrying mobile and token. The code is also handed to the
     * adapter, because success reports it back instead of anything from the response.
     */
    static void checkScode(String scode, String phoneNum, ICheckScodeResultCallback callback) {
        Logger.i("checkScode is called scode=" + scode);
        if (TextUtils.isEmpty(scode) || TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phoneNum or scode is invalid");
            callback.onCheckScodeFailed("-1", "CHECK_SCODE_RESPONSE_NULL");
            return;
        }
        if (null == callback) {
            Logger.e("given callback is null");
            return;
        }
        HttpRequest.get()
                .url(RKEnvManager.app().getAccountServiceUrl() + "/token/verify.do")
                .param("mobile", phoneNum)
                .param("token", scode)
                .callbackOnUiThread()
                .build()
                .enqueue(new CheckScodeHttpCallback(callback, scode));
    }

    /**
     * Asks the server to send an SMS code to phoneNum. Unlike register, regionCode is required
     * here, and the body also carries the app's access key and app key from AppCenter and a
     * timeOut of 60.
     */
    static void getScode(String regionCode, String phoneNum, IGetScodeResultCallback callback) {
        Logger.i("do get scode" + " phoneNum=" + phoneNum + ", regionCode = " + regionCode);
        if (TextUtils.isEmpty(regionCode) || TextUtils.isEmpty(phoneNum)) {
            Logger.w("given phone number is invalid");
            callback.onGetScodeFailed("-1", "phoneNum is required");
            return;
        }

        if (null == callback) {
            Logger.e("given callback is null");
            return;
        }

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAccountServiceUrl() + "/sms/token/mobile.do"))
                .ContentType("json")
                .body("mobile", phoneNum)
                .body("regionCode", regionCode)
                .body("accessKey", AppCenter.Companion.getInfo().getAppAccessKey())
                .body("sourceId", AppCenter.Companion.getInfo().getAppKey())
                .body("timeOut", 60)
                .callbackOnUiThread()
                .build()
                .enqueue(new GetScodeHttpCallback(callback));
    }


}
