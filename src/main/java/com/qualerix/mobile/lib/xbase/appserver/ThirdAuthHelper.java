/*
 * Groups the third-party authorization calls: fetching auth info and tokens for an app code and
 * device, saving or unbinding an authorization, submitting a redirect code, and initializing
 * partner SDKs from fetched credentials. Each request is built with HttpRequest, and its result
 * goes to a small callback class that receives this helper. The deprecated overloads wrap old
 * listener interfaces in adapters and pass them to the Callback-based overloads. Overloads without
 * device parameters read the current device from RKDeviceCenter and report failure with code "-1"
 * when its type id or id is empty.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.app.Application;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthToken;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.bean.ThirdOauthBindBean;
import com.qualerix.mobile.lib.xbase.appserver.bean.ThirdOauthRequestBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthInfoCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthTokenCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IGetThirdAuthInfoCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUnbindAuthCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUploadThirdAuthCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

/**
 * @ClassName: ThirdAuthHelper
 * @Description: 处理第三方授权操作
 */

public class ThirdAuthHelper {

    /**
     * Double-checked-locking singleton; volatile ensures other threads never see a partly built
     * instance, and the private constructor prevents any other instance.
     */
    private static volatile ThirdAuthHelper mInstance = null;

    private ThirdAuthHelper() {

    }

    public static ThirdAuthHelper getInstance() {
        if (mInstance == null) {
            synchronized (ThirdAuthHelper.class) {
                if (mInstance == null) {
                    mInstance = new ThirdAuthHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Query parameter names for the GET requests in this class.
     */
    private static final String KEY_DEVICE_TYPE_ID = "deviceTypeId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_STATE = "state";
    private static final String KEY_CODE = "token";
    private static final String KEY_INFO = "info";
    private static final String KEY_TYPE = "type";

    /**
     * Used as both error code and message when there is no user token.
     */
    private static final String TOKEN_INVALID = "TOKEN_INVALID";
    private static final String UPLOAD_FAILED = "UPLOAD_FAILED";

    /**
     * @Description: 鉴权成功设置鉴权信息到喜马拉雅SDK
     */
    final void initXMLYSdk(Application context, ThirdOauthInfoBean infoBase) {
        // The app key and package id are set before init, which receives the secret; HTTPS is
        // switched on afterwards through the singleton again.
        CommonRequest commonRequest = CommonRequest.getInstanse();
        commonRequest.setAppkey(infoBase.getBaseAppId());
        commonRequest.setPackid(context.getPackageName());
        commonRequest.init(context, infoBase.getBaseAppSecret());
        CommonRequest.getInstanse().setUseHttps(true);
    }

    /**
     * Resolved against the homebase URL, unlike the other endpoints, which use the app service
     * URL.
     */
    public static final String THIRD_GET_AUTH_INFO = "/third/getThirdAuthByAccount.do";
    /**
     * @Description: 京东授权校验
     */
    public void getJDSmartCloudAuth(String token, String state, IGetThirdAuthInfoCallback callback) {
        // Sends the caller's token and state as query parameters; GetThirdAuthInfoCallback
        // receives the response together with the listener.
        HttpRequest.get().url(RKEnvManager.app().getHomebaseUrl() + THIRD_GET_AUTH_INFO)
                .param(KEY_TOKEN, token)
                .param(KEY_STATE, state)
                .build().enqueue(new GetThirdAuthInfoCallback(this, callback));
    }

    /**
     * @Description: 获取第三方授权配置
     */
    @Deprecated
    public void getThirdOauthInfo(String appCode, String deviceTypeId, IGetThirdOauthInfoCallback callback) {
        // Wraps the old listener in GetThirdOauthInfoCallbackAdapter and delegates to the
        // Callback-based overload of the same name.
        this.getThirdOauthInfo(appCode, deviceTypeId, new GetThirdOauthInfoCallbackAdapter(this, callback));
    }

    /**
     * @Description: 获取用于第三方授权就的token
     */
    @Deprecated
    public void getThirdOauthToken(String appCode, String deviceTypeId, String deviceId, IGetThirdOauthTokenCallback callback) {
        // Wraps the old listener in ThirdOauthTokenCallback and delegates to the four-argument
        // Callback-based overload.
        this.getThirdOauthToken(appCode, deviceTypeId, deviceId, new ThirdOauthTokenCallback(this, callback));
    }

    /**
     * @Description: 初始化酷狗账号
     */
    public void initKuGou() {
        // Same as initKuGou(VoidCallback) with a null callback.
        this.initKuGou(null);
    }

    /**
     * @Description: 获取鉴权信息并初始化喜马拉雅
     */
    public void initXMLY(Application context) {
        // Fetches auth info for app code "XMLY" and the current device type;
        // ThirdOauthHttpCallback gets the Application context along with this helper.
        getThirdOauthInfo("XMLY", RKDeviceCenter.getInstance().getCurrentDeviceType(), new ThirdOauthHttpCallback(this, context));
    }

    /**
     * @Description: 解绑第三方音乐账号
     */
    @Deprecated
    public void unbindThirdAuth(final String oauthCode, IUnbindAuthCallback callback) {
        // Delegates to the VoidCallback overload through UnbindThirdAuthCallbackAdapter.
        this.unbindThirdAuth(oauthCode, new UnbindThirdAuthCallbackAdapter(this, callback));
    }

    /**
     * @Description: 处理鉴权绑定操作
     */
    public void uploadThirdAuthBind(String customIdentify, String identifyType, ThirdOauthInfoBean infoBase, String deviceTypeId, IUploadThirdAuthCallback callback) {
        // Requires a signed-in user token; without one, the callback, which must be non-null here,
        // gets TOKEN_INVALID and no request is sent.
        String token = RKAccountCenter.getInstance().getUserToken();
        if (TextUtils.isEmpty(token)) {
            Logger.e("The token is invalid.");
            callback.onFailed(TOKEN_INVALID, TOKEN_INVALID);
            return;
        }
        // The request goes to the redirect URI from the auth info; note that the type parameter
        // carries customIdentify and the info parameter carries identifyType.
        HttpRequest.get().url(infoBase.getBaseRedirectUri())
                .param(KEY_TOKEN, token)
                .param(KEY_TYPE, customIdentify)
                .param(KEY_INFO, identifyType)
                .param(KEY_DEVICE_TYPE_ID, deviceTypeId)
                .build()
                .enqueue(new UploadThirdAuthResultCallback(this, callback));
    }

    /**
     * @Description: 向第三方平台提交Code值
     */
    public void uploadThirdAuthCallback(String code, String state, ThirdOauthInfoBean infoBase, IUploadThirdAuthCallback callback) {
        // code and state are appended as a query string, so the redirect URI is expected to carry
        // no query of its own.
        HttpRequest.get().url(infoBase.getBaseRedirectUri() + "?code=" + code + "&state=" + state)
                .build().enqueue(new UploadThirdAuthJsonCallback(this, callback));
    }

    /**
     * @Description: 第三方授权新接口,为获取授权信息
     */
    public void getThirdOauthInfo(String appCode, String deviceTypeId, Callback<ThirdOauthInfoBean> callback) {
        // The request bean takes the device type id first and the app code second; the cast gives
        // access to jsonStr for the JSON body.
        ThirdOauthRequestBean requestBean = new ThirdOauthRequestBean(deviceTypeId, appCode);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/thirdParty/oauth/info"))
                .jsonStr(JSONHelper.toJson(requestBean))
                .callbackOnUiThread()
                .build().enqueue(ThirdOauthInfoBean.class, new ThirdOauthInfoCallbackWrapper(this, callback));
    }

    /**
     * @Description: 第三方授权新接口,获取授权token
     */
    public void getThirdOauthToken(String appCode, Callback<ThirdOauthToken> callback) {
        // Sends the token request only when a current device exists and both its type id and id
        // are non-empty; otherwise the callback, which must be non-null, fails with "-1". E.g. a
        // device with an empty id fails without any network call.
        boolean requestParam = false;
        RKDevice rkDevice = RKDeviceCenter.getInstance().getCurrentDevice();
        if (rkDevice != null) {
            String deviceTypeId = rkDevice.getDevice_type_id();
            if (!TextUtils.isEmpty(deviceTypeId)) {
                String deviceId = rkDevice.getId();
                if (!TextUtils.isEmpty(deviceId)) {
                    getThirdOauthToken(appCode, deviceTypeId, deviceId, callback);
                    requestParam = true;
                }
            }
        }
        if (!requestParam) {
            callback.onFailed("-1", "deviceTypeId or deviceId is empty");
        }
    }

    /**
     * @Description: 初始化酷狗SDK
     */
    public void initKuGou(VoidCallback callback) {
        // Looks up auth info for app code "KUGOU"; KuGouInitCallback receives the possibly null
        // callback.
        this.getThirdOauthInfo("KUGOU", RKDeviceCenter.getInstance().getCurrentDeviceType(), new KuGouInitCallback(this, callback));
    }

    /**
     * @Description: 解绑第三方账户
     */
    public void unbindThirdAuth(final String appCode, VoidCallback callback) {
        // Uses the current device's type id; the response is read as a String, and
        // UnbindThirdAuthCallback also keeps appCode.
        ThirdOauthRequestBean requestBean = new ThirdOauthRequestBean(RKDeviceCenter.getInstance().getCurrentDeviceType(), appCode);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/thirdParty/unbind"))
                .jsonStr(JSONHelper.toJson(requestBean))
                .build().enqueue(String.class, new UnbindThirdAuthCallback(this, appCode, callback));
    }

    /**
     * @Description: 第三方授权新接口,根据设备信息获取授权token
     */
    public void getThirdOauthToken(String appCode, String deviceTypeId, String deviceId, Callback<ThirdOauthToken> callback) {
        ThirdOauthRequestBean requestBean = new ThirdOauthRequestBean(deviceTypeId, appCode);
        // Unlike the info request, the token request also carries the device id and goes to the
        // v2.2 endpoint.
        requestBean.setDeviceId(deviceId);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.2/thirdParty/token/info"))
                .jsonStr(JSONHelper.toJson(requestBean))
                .callbackOnUiThread()
                .build().enqueue(ThirdOauthToken.class, new ThirdOauthTokenHttpCallback(this, callback));
    }

    /**
     * @Description: 提交第三方授权结果
     */
    public void uploadThirdAuthBind(String customIdentify, String info, VoidCallback callback) {
        // Applies the same device checks as getThirdOauthToken, but the callback may be null; the
        // failure message includes the device's string form, or "null" when no device exists.
        boolean requestParam = false;
        RKDevice rkDevice = RKDeviceCenter.getInstance().getCurrentDevice();
        if (rkDevice != null) {
            String deviceTypeId = rkDevice.getDevice_type_id();
            if (!TextUtils.isEmpty(deviceTypeId)) {
                String deviceId = rkDevice.getId();
                if (!TextUtils.isEmpty(deviceId)) {
                    uploadThirdAuthBind(customIdentify, deviceTypeId, deviceId, info, callback);
                    requestParam = true;
                }
            }
        }

        if (!requestParam) {
            if (callback != null) {
                callback.onFailed("-1", "uploadThirdAuthBind device is empty: " + rkDevice);
            }
        }
    }

    /**
     * @Description: 提交第三方授权结果
     */
    public void uploadThirdAuthBind(String customIdentify, String deviceTypeId, String deviceId, String info, VoidCallback callback) {
        // Checked again here because this overload is public and may be called with
        // caller-supplied ids.
        if (TextUtils.isEmpty(deviceTypeId) || TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onFailed("-1", "uploadThirdAuthBind device is empty: " + deviceTypeId + " " + deviceId);
            }
            return;
        }
        // The bean holds the device type id, device id, customIdentify and info in that order;
        // ThirdAuthBindCallback receives the possibly null callback.
        ThirdOauthBindBean bindBean = new ThirdOauthBindBean(deviceTypeId, deviceId, customIdentify, info);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/thirdParty/token/save"))
                .jsonStr(JSONHelper.toJson(bindBean))
                .callbackOnUiThread()
                .build().enqueue(String.class, new ThirdAuthBindCallback(this, callback));
    }
}
