/*
 * Gives the app one shared gateway for its server calls: it wraps JSON payloads, signs them and
 * hands them to a Fog instance, then forwards each result to a UserDeviceServerCallBack as
 * reqsuccess or reqfaild. The signed path runs payload → Base64SecurityAction → MD5Util signature
 * → {"object","sign"} envelope → fog, with the login token and stored random key read from
 * SharedPrefsUtil on each call. The singleton must get init(Context) before any request, because
 * the fog, the encoder and the hasher are created there. A few calls take other routes: the Aliyun
 * IoT API client, an OkHttp client, a Retrofit/Rx chain, or the device SDK's static handle.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.zl_bg_project.bean.body.ExternalTokenBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.qualerix.mobile.sdk.QualerixMobileSDK;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceListCallback;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.util.MD5Util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDeviceServer {

    /**
     * Lazily created single instance; getInstance is synchronized, so concurrent first calls still
     * build only one object.
     */
    private static UserDeviceServer mInstance;
    /**
     * Shared nonce source. nextInt(Integer.MAX_VALUE) yields 0..2147483646, and that value is
     * widened to long wherever it is stored.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    private String TAG = "UserDeviceServer";
    /**
     * Created only in initdata, so every request method needs init to have run first; until then
     * this is null.
     */
    private Fog fog;
    /**
     * Context from init. Wrapper methods that take no Context pass this one into
     * reqserverwithjson.
     */
    private Context mContext;
    protected Base64SecurityAction mBase64SecurityAction;
    protected MD5Util mMD5Util;
    /**
     * Read from the app's constants in init and mixed into the full-form signatures. It stays
     * empty until init runs.
     */
    private String AppSecret = "";
    protected DateJsonParse mDateJsonParse;

    /**
     * Returns the shared instance without initialising it; callers still need init(Context) once
     * before sending requests.
     */
    public static synchronized UserDeviceServer getInstance() {
        if (null == mInstance) {
            mInstance = new UserDeviceServer();
        }
        return mInstance;
    }

    /**
     * Reads the app secret first and then builds the helpers, so the first signature computed
     * after this already includes the secret.
     */
    public void init(Context context) {
        mContext = context;
        AppSecret = AppInfoConstans.getAPPSECRET(mContext);
        initdata(context);
    }

    /**
     * The order matters: fog must exist before getIdentyInfo pushes the stored identity into it.
     */
    private void initdata(Context context) {
        fog = new Fog(context);
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        getIdentyInfo();
    }

    /**
     * Copies the user id, token and random key as they are in preferences right now into fog. This
     * class passes them to fog only here, so a later login reaches fog only if this runs again.
     */
    public void getIdentyInfo() {
        fog.setUserInfo(getUserid(), getToken());
        fog.setRandomKey(getRandomKey());
    }

    /**
     * Read fresh from the "share_data" preferences on every call, so each request uses the token
     * stored at send time. It is empty when nothing is stored.
     */
    public String getToken() {
        return SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
    }

    public String getUserid() {
        return SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    }

    /**
     * Random key that is appended to every payload before hashing, in both the full and the short
     * signature forms.
     */
    public String getRandomKey() {
        return SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
    }

    /**
     * Sends a Base64-encoded, MD5-signed JSON request to the fog server.
     * The signature covers the payload, random key, app secret, timestamp and nonce.
     */
    public void reqserverwithjson(Context context,
                                   String mustcurLoing, final String path, String data,
                                   final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Takes the current millisecond time and a new nonce, and delegates so the same pair is
        // used in the signature and sent beside it.
        reqserverwithjson(context, mustcurLoing, path, data, mUserDeviceServerCallBack,
                System.currentTimeMillis(), NONCE_RANDOM.nextInt(Integer.MAX_VALUE));
    }

    /**
     * The timestamp and nonce come in from outside, so a caller that already signed part of the
     * body with them, like scanQrcodeLogin, sends exactly the same values.
     */
    private void reqserverwithjson(Context context,
                                   String mustcurLoing, final String path, String data,
                                   final UserDeviceServerCallBack mUserDeviceServerCallBack,
                                   long timeStamp, long tempNonce) {
        LogPlus.i(TAG, "send server data:" + data + "  path:" + path);

        // The server gets the encoded payload, not the raw JSON. The signature below is computed
        // over this encoded form.
        String objectBase64 = mBase64SecurityAction.doAction(data);
        // Full-form signature: MD5 of plain string concatenation. With timeStamp 1000 and
        // tempNonce 42 the hashed string ends in "100042", so the server has to rebuild it from
        // the same separately sent values.
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey() + AppSecret + timeStamp + tempNonce);
        JSONObject objectsign = new JSONObject();
        try {
            objectsign.put("object", objectBase64);
            objectsign.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the exact string "true" enables the flag. "false", "TRUE" and null all leave it
        // false.
        boolean ismustcurLoing = false;
        if ("true".equals(mustcurLoing)) {
            ismustcurLoing = true;
        }
        LogPlus.i(TAG, "send server data : " + objectsign.toString());

        // The token is read again here rather than taken from getIdentyInfo, and timestamp and
        // nonce go as strings alongside the envelope.
        fog.pubServerWithjson(context, path, getToken(),
                objectsign.toString(), timeStamp + "", tempNonce + "", new FogCallBack() {
                    @Override
                    public void onSuccess(int statusCode, String message) {
                        LogPlusMult.i(TAG, "send server reqsuccess path:" + path + "  message:" + message);
                        // The callback is invoked from whatever thread fog calls back on; this
                        // class does not switch threads.
                        mUserDeviceServerCallBack.reqsuccess(statusCode, message);

                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        LogUtils.i(TAG, "send server reqfaild code:" + statusCode + "  message:" + message);
                        mUserDeviceServerCallBack.reqfaild(statusCode, message);

                    }
                }, ismustcurLoing);
    }

    /**
     * Signed JSON request; the optional version code defaults to "1.0".
     *
     * @param path
     * @param data
     */
    public void reqserverwithjson2(final String path, String data,
                                   final UserDeviceServerCallBack mUserDeviceServerCallBack, String... versionCode) {
        LogUtils.i(TAG, "send server2 data:" + data + "  path:" + path);
        // Same envelope and full-form signature as reqserverwithjson, but sent through
        // pubServerWithjson2 with the token and a version, and without the login flag.
        long timeStamp = System.currentTimeMillis();
        long tempNonce = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        String objectBase64 = mBase64SecurityAction.doAction(data);
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey() + AppSecret + timeStamp + tempNonce);
        JSONObject objectsign = new JSONObject();
        try {
            objectsign.put("object", objectBase64);
            objectsign.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String version = "1.0";
        // Only the first vararg is used; further values are ignored, and none at all means "1.0".
        if (versionCode.length > 0) {
            version = versionCode[0];
        }
        LogPlusMult.i(TAG, "send server data 2.0 : " + objectsign.toString());
        // The token and version trail the callback in this fog call, unlike the Context-first
        // order of pubServerWithjson.
        fog.pubServerWithjson2(path,
                objectsign.toString(), timeStamp + "", tempNonce + "", new FogCallBack() {
                    @Override
                    public void onSuccess(int statusCode, String message) {
                        LogPlusMult.i(TAG, "send server2 reqsuccess path:" + path + "  message:" + message);
                        mUserDeviceServerCallBack.reqsuccess(statusCode, message);

                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        LogUtils.i(TAG, "send server2 reqfaild code:" + statusCode + "  message:" + message);
                        mUserDeviceServerCallBack.reqfaild(statusCode, message);

                    }
                }, getToken(), version);
    }
    /**
     * Signed JSON request through the new fog endpoint; the optional version code defaults to "1.0".
     *
     * @param path
     * @param data
     */
    public void reqserverwithjson_new(final String path, String data,
                                   final UserDeviceServerCallBack mUserDeviceServerCallBack, String... versionCode) {
        // Identical to reqserverwithjson2 apart from the fog entry point pubServerWithjson_new,
        // and it does not log the envelope.
        LogPlusMult.i(TAG, "send server2 data:" + data + "  path:" + path);
        long timeStamp = System.currentTimeMillis();
        long tempNonce = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        String objectBase64 = mBase64SecurityAction.doAction(data);
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey() + AppSecret + timeStamp + tempNonce);
        JSONObject objectsign = new JSONObject();
        try {
            objectsign.put("object", objectBase64);
            objectsign.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String version = "1.0";
        if (versionCode.length > 0) {
            version = versionCode[0];
        }
        fog.pubServerWithjson_new(path,
                objectsign.toString(), timeStamp + "", tempNonce + "", new FogCallBack() {
                    @Override
                    public void onSuccess(int statusCode, String message) {
                        LogPlusMult.i(TAG, "send server2 reqsuccess path:" + path + "  message:" + message);
                        mUserDeviceServerCallBack.reqsuccess(statusCode, message);

                    }

                    @Override
                    public void onFailure(int statusCode, String message) {
                        LogUtils.i(TAG, "send server2 reqfaild code:" + statusCode + "  message:" + message);
                        mUserDeviceServerCallBack.reqfaild(statusCode, message);

                    }
                }, getToken(), version);
    }

    /**
     * Sends form data to the fog server.
     *
     * @param path
     * @param mUserDeviceServerCallBack
     */
    public void reqserverwithoutformdata(final String path, RequestBody data,
                                         final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Form bodies are neither encoded nor signed here; only a timestamp and nonce go along
        // with the caller's RequestBody.
        long timeStamp = System.currentTimeMillis();
        long tempNonce = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        fog.pubServerWithformdata(path, data, timeStamp + "", tempNonce + "", new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }

    /**
     * @param pageNo
     * @param pageVale
     * @param deviceId
     * @param deviceKey
     * @param mUserDeviceServerCallBack
     */
    public void getDeviceSubList(int pageNo, int pageVale, String deviceId,
                                 String deviceKey, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Builds the paging query under the current user id. With org.json, putting a null value
        // removes the key, so a null deviceId or deviceKey leaves that field out.
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("parentIotId", deviceId);
            object.put("parentProductKey", deviceKey);
            object.put("userId", getUserid());
            object.put("pageNo", pageNo);
            object.put("pageSize", pageVale);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Short-form signature: MD5 of the encoded payload plus the random key only, with no app
        // secret, timestamp or nonce. All the dedicated fog.* scene and device calls use this
        // form.
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.getDeviceSubList(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }

    /**
     * Deletes a scene through the Aliyun IoT API client.
     *
     * @param sceneId
     *
     * @param mUserDeviceServerCallBack
     */
    public void delAliScene(String sceneId, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // The scene id goes as a plain parameter, not encoded or signed; the IoT client takes care
        // of authentication because of the "iotAuth" type.
        Map<String, Object> params = new HashMap();
        params.put("sceneId", sceneId);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/scene/delete")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        LogUtils.i(TAG, "delAliScene  sceneId : " + sceneId);
        // A new client factory is created for each call; both outcomes are forwarded to the same
        // callback.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // The exception is only logged when present; a fixed error message with code 500
                // is still reported either way.
                if (e != null) {
                    LogUtils.i(TAG, "delAliScene onFailure e : " + e.getMessage()
                            + " e : "
                            + e.getLocalizedMessage());
                }
                mUserDeviceServerCallBack.reqfaild(500, "\u963f\u91cc\u670d\u52a1\u5668\u9519\u8bef");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                int httpCode = ioTResponse.getCode();
                String msg = ioTResponse.getMessage();
                // Any code other than 200 goes to reqfaild with the response's own message, and
                // the data is never read.
                if (httpCode != 200) {
                    mUserDeviceServerCallBack.reqfaild(httpCode, msg);
                    return;
                }
                LogUtils.i(TAG, "delAliScene \u6210\u529f code : " + httpCode + " msg : " + msg);
                Object data = ioTResponse.getData();
                // String.valueOf turns a null data object into the text "null", so a 200 reply
                // without data still reaches reqsuccess with that string.
                final String jsonstr = String.valueOf(data);
                mUserDeviceServerCallBack.reqsuccess(httpCode, jsonstr);
            }
        });

    }

    /**
     * Fetches scene details through the Aliyun IoT API client.
     */
    public void getAliSceneDetail(String sceneId, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Same request shape and error mapping as delAliScene, only with the info path.
        Map<String, Object> params = new HashMap();
        params.put("sceneId", sceneId);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/scene/info/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (e != null) {
                    LogUtils.i(TAG, "getAliSceneDetail onFailure e : " + e.getMessage()
                            + " e : "
                            + e.getLocalizedMessage());
                }
                mUserDeviceServerCallBack.reqfaild(500, "\u963f\u91cc\u670d\u52a1\u5668\u9519\u8bef");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                int httpCode = ioTResponse.getCode();
                String msg = ioTResponse.getMessage();
                if (httpCode != 200) {
                    mUserDeviceServerCallBack.reqfaild(httpCode, msg);
                    return;
                }
                LogUtils.i(TAG, "getAliSceneDetail \u6210\u529f code : " + httpCode + " msg : " + msg);

                Object data = ioTResponse.getData();
                // The data is stringified the same way as in delAliScene, so callers parse the
                // JSON text themselves.
                final String jsonstr = String.valueOf(data);
                mUserDeviceServerCallBack.reqsuccess(httpCode, jsonstr);
            }
        });

    }


    /**
     * The caller's scene JSON is sent as is, encoded and signed in the short form through the
     * dedicated upgrade call.
     */
    public void upgradeScene(JSONObject object, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.upgradeScene(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }

    /**
     * @param rokidcallback
     */
    public void getQualerixDeviceList(SDKGetDeviceListCallback rokidcallback) {
        // The SDK exposes a static device handle; when it is null the request is only logged and
        // the callback is never called.
        if (QualerixMobileSDK.device != null) {
            QualerixMobileSDK.device.getDeviceList(rokidcallback);
        } else {
            LogUtils.i(TAG, "qualerix device null l");
        }
    }

    /**
     * @param mContext
     * @param iotid
     * @param channelID
     * @param callback
     */
    public void getLechangeMotionPlan(Context mContext, String iotid, String channelID, final UserDeviceServerCallBack callback) {
        // Builds {"params":{"iotId","channelId"},"request":""}. The Context parameter shadows the
        // field and is the one passed on.
        JSONObject params = new JSONObject();

        JSONObject request = new JSONObject();
        try {
            request.put("iotId", iotid);
            request.put("channelId", channelID);
            params.put("params", request);
            params.put("request", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reqserverwithjson(mContext, "true", "/appDevice/deviceAlarmPlan", params.toString(), callback);
    }

    /**
     * @param jsonparam
     * @param callback
     */
    public void setLechangeMotionPlan(JSONObject jsonparam, final UserDeviceServerCallBack callback) {
        // The caller's JSON is passed through unchanged with login required, using the Context
        // saved by init.
        reqserverwithjson(mContext, "true", "/appDevice/modifyDeviceAlarmPlan", jsonparam.toString(), callback);
    }

    /**
     * @param sdkVersion
     * @param callback
     */
    public void getPluginDownloadAddress(String sdkVersion, final UserDeviceServerCallBack callback) {
        // The version string is sent under the "pluginKey" field, and the call uses protocol
        // version "2.0".
        JSONObject object = new JSONObject();
        try {
            object.put("pluginKey", sdkVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reqserverwithjson2("/appPlugin/downloadPlugin", object.toString(), callback, "2.0");
    }

    /**
     * @param codeKey
     * @param sure
     * @param callback
     */
    public void scanQrcodeLogin(String codeKey, Boolean sure, final UserDeviceServerCallBack callback) {
        // Two layers of signing: an inner sign inside the body, and the outer envelope sign that
        // is added when the whole body is sent.
        JSONObject object = new JSONObject();
        long timeStamp = System.currentTimeMillis();
        // Generated here instead of by the public overload, so the inner and outer signatures
        // share one timestamp and nonce.
        long tempNonce = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            object.put("codeKey", codeKey);
            object.put("confirm", sure);

            // Boolean concatenation prints "true", "false" or "null". For codeKey "k1", sure true,
            // ts 1000 and nonce 7 the string is "k1true" + secret + "10007".
            String signMsg = codeKey + sure + AppSecret + timeStamp + tempNonce;
            String sign = mMD5Util.encrypt(signMsg);
            object.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the private overload so the server can check the inner sign with the same timestamp
        // and nonce that travel in the request.
        reqserverwithjson(mContext, "true", Configuration.SCANQRCODECONFIRM(), object.toString(), callback, timeStamp, tempNonce);

    }

    /**
     * Sent with the default protocol version "1.0", because no version argument is given.
     */
    public void queryFeature(final UserDeviceServerCallBack callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("phoneType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reqserverwithjson2("/appPlugin/queryFeature", object.toString(), callback);
    }

    /**
     * Single-field lookup by product key, sent through the login-required JSON path.
     */
    public void getProductByPk(String productKey, final UserDeviceServerCallBack callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("productKey", productKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reqserverwithjson(mContext, "true", "/appProduct/getProductByPK", object.toString(), callback);
    }

    /**
     * @param deviceName
     * @param productKey
     * @param mUserDeviceServerCallBack
     */
    public void getGatewayBySubDevice(String deviceName, String productKey, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // The lookup body has the device name and product key, signed in the short form for fog's
        // gateway query.
        JSONObject object = new JSONObject();
        try {
            object.put("deviceName", deviceName);
            object.put("productKey", productKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.getGatewayBySubDevice(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });

    }


    /**
     * Besides the caller's paging values the query always asks for starred entries and type "0".
     */
    public void listScene(int pageNo, int pageValue, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("pageNo", pageNo);
            object.put("pageSize", pageValue);
            object.put("star", true);
            object.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.getSceneList(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }

    /**
     * Only the scene id is sent; the short-form signature is over its encoded JSON.
     */
    public void fireScene(String sceneid, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("sceneId", sceneid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.fireScene(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }

    /**
     * @param object
     * @param mUserDeviceServerCallBack
     */
    public void changeScene(JSONObject object, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // The caller's JSON object is encoded whole, so it must already carry every field the
        // change needs.
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.changeScene(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }


    /**
     * @param sceneid
     * @param mUserDeviceServerCallBack
     */
    public void deleteScene(String sceneid, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Same body as fireScene; only the fog entry point differs.
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("sceneId", sceneid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.deleteScene(getToken(), sign, objectBase64, new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });

    }

    /*
     * Uploads a crash log file.
     */
    public void uploadCrashFiles(final File file, final UserDeviceServerCallBack mUserDeviceServerCallBack) {
        // Without a stored user id and token it returns at once and the callback is never invoked,
        // so callers should not wait on it.
        if (null == getUserid() || null == getToken() || getUserid().isEmpty() || getToken().isEmpty()) {
            return;
        }
        // The file goes with the raw user id and token as separate arguments, not inside a signed
        // envelope.
        fog.uploadlogfiles(file, getUserid(), getToken(), "1", new FogCallBack() {
            @Override
            public void onSuccess(int statusCode, String message) {
                LogUtils.i(TAG, "upload crash log success\uff1a" + message);
                mUserDeviceServerCallBack.reqsuccess(statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
                LogUtils.i(TAG, "upload crash log faild:" + message);
            }
        });

    }


    /**
     * Reads the user id straight from preferences, using the same key as getUserid, and asks with
     * protocol version "2.0".
     */
    public void getUserInfo(final UserDeviceServerCallBack backCall) {

        JSONObject jsonObject = new JSONObject();
        String userID = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        LogPlus.i("getUserInfo ", "userId : " + userID);
        try {
            jsonObject.put("userId", userID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reqserverwithjson2("/appUser/getAppUser", jsonObject.toString(), backCall, "2.0");

    }

    /**
     * @param backCall
     */
    public void getMessageDND(final UserDeviceServerCallBack backCall) {
        // Passes an empty payload. The call still goes through the same encoding and full-form
        // signing as any other request.
        reqserverwithjson(mContext, "true", "/appMsgCenter/queryDND", "", backCall);
    }


    /**
     * @param json
     */
    public void setMessageDND(String json, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appMsgCenter/setDND", json, backCall);
    }

    /**
     * Another empty-payload call that requires login.
     */
    public void getMarketSSOUrl(final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appMarket/getSSOUrl", "", backCall);
    }


    /**
     * @param backCall
     */
    public void getErrorCodeMessage(final UserDeviceServerCallBack backCall) {
        // The only wrapper here that passes "false", so login is not required for this request.
        reqserverwithjson(mContext, "false", "/tool/getErrCode", "", backCall);
    }

    /**
     * @param deviceInfo
     * @param backCall
     */
    public void getDeviceInfo(String deviceInfo, final UserDeviceServerCallBack backCall) {
        // The device JSON string is forwarded as is. The wrappers below this one follow the same
        // pass-through pattern and differ only in path.
        reqserverwithjson(mContext, "true", "/appDevice/getDeviceInfo", deviceInfo, backCall);
    }

    /**
     * @param deviceInfo
     * @param backCall
     */
    public void getDeviceTsl(String deviceInfo, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/getProductTsl", deviceInfo, backCall);
    }

    /**
     * @param jsonParam
     * @param backCall
     */
    public void getMyDeviceProperties(String jsonParam, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/getDeviceProperties", jsonParam, backCall);
    }

    /**
     * @param deviceId
     * @param backCall
     */
    public void getDeviceStatus(String deviceId, final UserDeviceServerCallBack backCall) {
        // Despite the name of the parameter, it carries whatever JSON text the server path expects
        // and is sent unchanged.
        reqserverwithjson(mContext, "true", "/appDevice/getDeviceStatus", deviceId, backCall);
    }

    public void setDeviceProperties(String deviceId, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/setDeviceProperties", deviceId, backCall);
    }

    public void invokeDeviceService(String deviceId, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/invokeDeviceService", deviceId, backCall);
    }


    /**
     * Empty payload with login required; the reply goes straight to the callback.
     */
    public void getIotConfigKey(final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/getIotActiveKey", "", backCall);
    }

    /**
     * Builds {"type":"Register","productKey":...,"gateways":[...]}, putting the JSONArray in as a
     * nested array rather than as text.
     */
    public void checkGateWayInfo(String productKey, JSONArray gateways, final UserDeviceServerCallBack backCall) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "Register");
            jsonObject.put("productKey", productKey);
            jsonObject.put("gateways", gateways);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        reqserverwithjson(mContext, "true", "/appDevice/checkGateWayInfo", jsonObject.toString(), backCall);
    }

    public void generatePassword(String json, final UserDeviceServerCallBack backCall) {
        reqserverwithjson(mContext, "true", "/appDevice/passwordGenerate", json, backCall);
    }

    /**
     * Builds {"params":{"productKey","deviceName"},"request":{"platform":pluginVersionCode}}. If a
     * put fails, the partly built object is still sent.
     */
    public void registerDevice(String productKey, String deviceName, String pluginVersionCode, final UserDeviceServerCallBack backCall) {
        JSONObject params = new JSONObject();
        JSONObject requestJSON = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            params.put("productKey", productKey);
            params.put("deviceName", deviceName);
            request.put("platform", pluginVersionCode);
            requestJSON.put("params", params);
            requestJSON.put("request", request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reqserverwithjson(mContext, "true", "/appDevice/registerDevice", requestJSON.toString(), backCall);
    }

    /**
     * Only a "params" wrapper is sent here, with no "request" key, unlike registerDevice.
     */
    public void checkIotActivityKey(String activeKey, final UserDeviceServerCallBack backCall) {
        JSONObject params = new JSONObject();
        JSONObject requestJSON = new JSONObject();
        try {
            params.put("activeKey", activeKey);
            requestJSON.put("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reqserverwithjson(mContext, "true", "/appDevice/checkIotActiveKey", requestJSON.toString(), backCall);
    }

    /**
     * Plain GET request through the given OkHttp client.
     *
     * @param okHttpClient
     * @param httpUrl
     * @param userDeviceServerCallBack
     */
    public void getHttpData(OkHttpClient okHttpClient, String httpUrl, final UserDeviceServerCallBack userDeviceServerCallBack) {
        // This GET bypasses the envelope and signing entirely; the caller supplies the client and
        // the full URL.
        Request request = new Request.Builder().url(httpUrl).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtils.i(TAG, "onFailure: " + e.getLocalizedMessage());
                // Transport failures are reported as 500 with the exception's localized message.
                userDeviceServerCallBack.reqfaild(500, e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once and consumed. Any HTTP status, including error codes, goes
                // to reqsuccess with response.code().
                String responseData = response.body().string();
                LogUtils.i(TAG, "getHttpData:" + responseData);
                userDeviceServerCallBack.reqsuccess(response.code(), responseData);
            }
        });

    }


    /**
     * @param iotid
     */
    public void getDevicePassword(String iotid, final OtherCallBack mUserDeviceServerCallBack) {
        // The body is {"iotId","type":"1"}, signed in the short form.
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("iotId", iotid);
            object.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String objectBase64 = mBase64SecurityAction.doAction(object.toString());
        String sign = mMD5Util.encrypt(objectBase64 + getRandomKey());
        fog.getDevicePassword(getToken(), sign, objectBase64, new FogCallBack() {

            @Override
            public void onSuccess(int statusCode, String message) {
                // Success also hands back the iotid so that a shared OtherCallBack can tell
                // concurrent replies apart.
                mUserDeviceServerCallBack.otherSuccess(iotid, statusCode, message);
            }

            @Override
            public void onFailure(int statusCode, String message) {
                mUserDeviceServerCallBack.reqfaild(statusCode, message);
            }
        });
    }




    /**
     * @param subplatform
     * @param tokencallback
     */
    public void getOtherPlatformToken(final String subplatform, final PlatformTokenCallBack tokencallback) {
        // The Retrofit call runs only once subscribe is reached; failures are retried according to
        // RetryWithTime before doError sees them.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls.class)
                .getExternalToken(new ExternalTokenBody(subplatform))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ExternalTokenInfo>() {
                    @Override
                    public void onNext(ExternalTokenInfo externalTokenInfo) {
                        LogPlus.i("getExternalToken  : " + externalTokenInfo.toString());
                        // The callback is optional here; a null callback just means the result is
                        // only logged.
                        if (tokencallback != null) {
                            tokencallback.getPlatformTokenSuccess(subplatform, externalTokenInfo);
                        }
                    }

                    @Override
                    protected void doError(Throwable e) {
                        // Errors are only logged, and tokencallback gets no failure notice.
                        LogPlus.i("getExternalToken  doError : " + e.getMessage());
                    }
                });

    }

    /**
     * @param familyId
     * @param backCall
     */
    public void getTuyaConfigToken(String familyId, final UserDeviceServerCallBack backCall) {


        // The family id is sent under "homeId" through the newer fog entry point.
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Gives "1.0" explicitly, which is the same as the default.
        reqserverwithjson_new( "/device/tuya/getToken", object.toString(), backCall, "1.0");
    }

    /**
     * @param familyId
     * @param backCall
     */
    public void getTuyaHomeMap(String familyId, final UserDeviceServerCallBack backCall) {
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same body and version as getTuyaConfigToken, sent to the mapping path.
        reqserverwithjson_new( "/device/tuya/getmapping", object.toString(), backCall, "1.0");
    }

    /**
     * @param token
     * @param backCall
     */
    public void getTuyaConfigResult(String token, final UserDeviceServerCallBack backCall) {

        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends back the token from a configuration step under "token" so that its result can be
        // checked.
        reqserverwithjson_new("/device/tuya/checkToken", object.toString(), backCall, "1.0");
    }



}
