/*
 * Builds and sends the app's cloud API requests. Most public methods wrap a caller-supplied object
 * string in a JSON body {object, sign}, or build a multipart form, and stamp it with the current
 * millisecond time and a random nonce. They then hand it to HttpSendParam, which reports the
 * outcome through the FogCallBack passed in. The sign comes from MD5Util.encrypt over object, the
 * static randomKey, the static AppSecret, the timestamp and the nonce, so a Fog must be
 * constructed and setRandomKey called before signed requests mean anything. Inputs rejected by
 * CommonFunc.checkPara go to illegalCallBack instead of the network, while the two log uploads
 * build OkHttp requests themselves and run them synchronously.
 */
package com.belderix.sytenia.aep.living.net;

import android.content.Context;
import android.util.Log;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.LogPlusMult;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.helper.Configuration;
import io.synevia.sdk.fog.httputils.MD5Util;
import io.synevia.sdk.fog.mxchipfile.ErrorLogBean;
import io.synevia.sdk.fog.mxchipfile.HeaderBean;
import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;
import io.synevia.sdk.fog.mxchipfile.UserInfoBean;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;

import library.net.retrofit.contract.NetContract;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked static (AppSecret, randomKey, the three bean singletons and the nonce source) are
 * shared by every Fog instance, so a write through one instance is seen by all of them.
 */
public class Fog {
    /**
     * Sender for every request here except the two log uploads; its newdoHttpPost overloads take
     * an optional trailing token, and the calls below pick the overload by whether a token is
     * passed.
     */
    private HttpSendParam hsp;
    /**
     * Validates arguments through checkPara and delivers the illegal, success and failure
     * callbacks, so callers always hear back through mFogCallBack, even when nothing is sent.
     */
    private CommonFunc comfunc;
    private MD5Util mMD5Util;
    /**
     * Context passed to HttpSendParam, to illegalCallBack and to AppInfoConstans.getAPPKEY;
     * getVerifyCode and pubServerWithjson use their own context parameter instead.
     */
    public Context context;
    /**
     * Static, so each constructor call overwrites it for all instances; it stays the empty string
     * until the first Fog is built.
     */
    private static String AppSecret ="";
    /**
     * Read by the static sendErrorLog for the user id and token, and written by setUserInfo.
     */
    private static UserInfoBean mUserInfoBeanData = UserInfoBean.getInstance();
    /**
     * Supplies the HeaderBean whose fields sendErrorLog copies into its request headers when it is
     * not null.
     */
    private static PublicOpenAData mPublicOpenAData = PublicOpenAData.getInstance();
    /**
     * Its requestParams is overwritten with "requestParams:" plus the body on each JSON call, so
     * it only ever holds the latest request.
     */
    private static ErrorLogBean mErrorLogBean = ErrorLogBean.getInstance();
    /**
     * Set through setRandomKey; until then it is null, and Java string concatenation puts the four
     * characters null into every sign input that uses it.
     */
    private static String randomKey;
    /**
     * One shared generator for all nonces; nextInt(Integer.MAX_VALUE) yields 0 to 2147483646,
     * which is widened to long and sent as a decimal string.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();


    /**
     * Creating a Fog with another context also resets the static AppSecret that every existing
     * instance signs with.
     */
    public Fog(Context context) {
        this.hsp = new HttpSendParam();
        this.comfunc = new CommonFunc();
        this.mMD5Util = new MD5Util();
        this.context = context;
        this.AppSecret = AppInfoConstans.getAPPSECRET(context);
    }

    /**
     * Only telephone is checked; smstype goes into the form as its decimal text, and the request
     * carries no token, so it can be made before login.
     */
    public void getVerifyCode(Context context,String telephone,int smstype,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(telephone)) {
            long timestamp1 = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("telephone", telephone)
                    .addFormDataPart("smsType", String.valueOf(smstype))
                    .build();
            // Uses the context parameter, not the field, together with the freshly taken timestamp
            // and nonce.
            hsp.newdoHttpPost(context,Configuration.GETVERCODE(),timestamp1+"",num+"",body,mFogCallBack);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Shared JSON sender behind most signed calls. The optional isget flag controls the token:
     * when it is absent or true, the token must pass checkPara and is forwarded; when it is false,
     * the check is skipped and the request goes without a token. For example, an empty token with
     * no flag ends in illegalCallBack, while the same token with false still sends.
     */
    public void pubServerWithjson(Context context,String url,String token,String object,String timestamp,String signatureNonce,final FogCallBack mFogCallBack,final boolean... isget) {
        // Recorded before validation, so even a rejected call leaves its parameters in the shared
        // bean.
        mErrorLogBean.requestParams="requestParams:"+object;
        if (!comfunc.checkPara(token) && !(isget.length>0&&!isget[0])) {
            comfunc.illegalCallBack(context,mFogCallBack);
        }else {
            // The object string is sent verbatim; no sign is added here, so callers that need one
            // embed it in object themselves.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    object);
            String urlRequest = url;
            // When isNetUrl returns false, url is taken as a path and prefixed with
            // NetContract.getBGBaseUrlAddRest(); otherwise it is used as given.
            if (!CommonFunc.isNetUrl(url)) {
                urlRequest = NetContract.getBGBaseUrlAddRest() + url;
            }
            // Here a false flag picks the overload without a token, and a true or absent flag
            // picks the one that forwards it.
            if (isget.length>0) {
                if (!isget[0]){
                    hsp.newdoHttpPost(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack);
                }else {
                    hsp.newdoHttpPost(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
                }
            }else {
                hsp.newdoHttpPost(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
            }

        }


    }
    /*
   * 2.0版本的接口*/

    public void pubServerWithjson2_0(String url, String token, String object, String timestamp, String signatureNonce, final FogCallBack mFogCallBack, final boolean... isget) {
        // Same token rule and URL resolution as pubServerWithjson, but it sends through
        // newdoHttpPost2_0 and always uses the context field.
        mErrorLogBean.requestParams="requestParams:"+object;
        if (!comfunc.checkPara(token) && !(isget.length>0&&!isget[0])) {
            comfunc.illegalCallBack(context,mFogCallBack);
        }else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    object);
            String urlRequest = url;
            if (!CommonFunc.isNetUrl(url)) {
                urlRequest = NetContract.getBGBaseUrlAddRest() + url;
            }
            if (isget.length>0) {
                if (!isget[0]){
                    hsp.newdoHttpPost2_0(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack);
                }else {
                    hsp.newdoHttpPost2_0(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
                }
            }else {
                hsp.newdoHttpPost2_0(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
            }

        }


    }

    /**
     * At least one token must be passed: only token[0] is checked, and an empty varargs array
     * makes that index throw before any callback runs.
     */
    public void pubServerWithjson2(String url,String object,String timestamp,String signatureNonce,final FogCallBack mFogCallBack,String... token) {
        mErrorLogBean.requestParams="requestParams:"+object;
        if (!comfunc.checkPara(token[0])) {
            comfunc.illegalCallBack(context,mFogCallBack);
        }else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    object);
            String urlRequest = url;
            if (!CommonFunc.isNetUrl(url)) {
                urlRequest = NetContract.getBGBaseUrlAddRest() + url;
            }
            // The whole token array is forwarded, so extra tokens reach HttpSendParam unchanged.
            hsp.newdoHttpPost(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
        }

    }

    /**
     * Same as pubServerWithjson2 except that a path is resolved through
     * Configuration.newHostAddress(url) rather than the BG base URL.
     */
    public void pubServerWithjson_new(String url,String object,String timestamp,String signatureNonce,final FogCallBack mFogCallBack,String... token) {
        mErrorLogBean.requestParams="requestParams:"+object;
        if (!comfunc.checkPara(token[0])) {
            comfunc.illegalCallBack(context,mFogCallBack);
        }else {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    object);
            String urlRequest = url;
            if (!CommonFunc.isNetUrl(url)) {
                urlRequest = Configuration.newHostAddress(url);
            }
            hsp.newdoHttpPost(context, urlRequest, timestamp, signatureNonce, body, mFogCallBack, token);
        }

    }

    /**
     * Performs no token check, records nothing in mErrorLogBean and forwards no token; the caller
     * supplies the body, timestamp and nonce.
     */
    public void pubServerWithformdata(String url,RequestBody requestBody,String timestamp,String signatureNonce,FogCallBack mFogCallBack) {
        String urlRequest = url;
        if (!CommonFunc.isNetUrl(url)) {
            urlRequest = NetContract.getBGBaseUrlAddRest() + url;
        }
        hsp.newdoHttpPost(context,urlRequest,timestamp,signatureNonce,requestBody,mFogCallBack);
    }


    /**
     * Only userName goes through checkPara, while code and password go into the form as given.
     * Type 0 selects REGISTER and type 1 selects MODIFYPSD.
     */
    public void getRegister(String userName,String code,String password,int type,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(userName)) {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userName", userName)
                    .addFormDataPart("code", code)
                    .addFormDataPart("password", password)
                    .build();
            // For any type other than 0 or 1, url stays null and is passed to newdoHttpPost as it
            // is.
            String url = null;
            if (type == 0) {
                url = Configuration.REGISTER();
            }else if (type == 1) {
                url = Configuration.MODIFYPSD();
            }

            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            hsp.newdoHttpPost(context, url, timestamp + "", num + "", body, mFogCallBack);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Both psd and token must pass checkPara. The body is {"user_password": psd} with no sign, and
     * it is sent as a PUT with the token.
     */
    public void setPassword(String psd,FogCallBack mFogCallBack,String token) {
        if (comfunc.checkPara(psd,token)) {
            JSONObject json = new JSONObject();//创建json对象
            try {
                json.put("user_password", psd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            hsp.newdoHttpPut(context,Configuration.RESETPASSWORD(), timestamp+"", num+"", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }
    /**
     * Wraps object with its sign and passes the JSON to pubServerWithjson with no isget flag, so
     * the token must pass checkPara there and is forwarded.
     */
    public void getProductByMcode(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            // Example: object "abc", randomKey "rk", AppSecret "s", timestamp 1000 and nonce 42
            // give the encrypt input "abcrks100042". The same timestamp and nonce strings are
            // passed on, so the sign and the sent values match.
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETPDBYMCODE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same {object, sign} wrapper and token rule as getProductByMcode, aimed at
     * Configuration.GETPDBYPK().
     */
    public void getProductByPk(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETPDBYPK(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to GETSCENELIST through pubServerWithjson, where a relative
     * endpoint gets the BG base URL.
     */
    public void getSceneList(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETSCENELIST(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to DELESCENE; the token is required and forwarded.
     */
    public void deleteScene(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.DELESCENE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }
    /**
     * Same signed wrapper, sent to CHANGESCENE.
     */
    public void changeScene(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.CHANGESCENE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to FIRESCENE.
     */
    public void fireScene(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.FIRESCENE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }
    /**
     * Same signed wrapper, sent to SETDEVICEPASSWD; the object string is signed and sent as given.
     */
    public void setDevicePassword(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.SETDEVICEPASSWD(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to GETDEVICEPASSWD.
     */
    public void getDevicePassword(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETDEVICEPASSWD(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to GETSUBLIST.
     */
    public void getDeviceSubList(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETSUBLIST(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Same signed wrapper, sent to GETGATEWAYBYSUBDEVICE.
     */
    public void getGatewayBySubDevice(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.GETGATEWAYBYSUBDEVICE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }
    /**
     * Signs with the randomkey parameter instead of the static randomKey field. It checks the
     * token itself and calls hsp directly, so GETGROUPLIST is used without pubServerWithjson's URL
     * resolution.
     */
    public void getgroupList(String token,String randomkey,String object,final FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomkey + AppSecret + timestamp + num));
                // Writes the sign inputs and the final JSON to logcat under the tag UserService.
                Log.i("UserService", "queryAndUpdatalocalgrouplist object ："+object+" randomkey1： "+randomkey
                        +" Timestamp ： "+ timestamp+" SignatureNonce ： "+ num);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            Log.i("UserService", "queryAndUpdatalocalgrouplist json.toString() ："+json.toString());
            RequestBody body = RequestBody.create(JSON, json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETGROUPLIST(), timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }
    /**
     * Checks the token here and posts straight through hsp with the token, so
     * Configuration.GETIOTUDLIST() must already be a full address.
     */
    public void getIotIdList(String token,String hostUrl,String object,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETIOTUDLIST(), timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }
    /**
     * Same direct signed post as getIotIdList, aimed at SETUSERINFO.
     */
    public void updateUserInfo(String token,String hostUrl,String object,FogCallBack mFogCallBack){
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.SETUSERINFO(), timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }
    /**
     * Signed wrapper sent through pubServerWithjson to UPDATAScene.
     */
    public void upgradeScene(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.UPDATAScene(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }
    /**
     * The only signed call routed through pubServerWithjson2_0, so it goes out via
     * newdoHttpPost2_0.
     */
    public void changeHome(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson2_0(Configuration.CHANGEHOME(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /*
    * 扫描二维码*/
    public void scanQrcode(String token, String qrcodeKey, final FogCallBack mFogCallBack) {
        // The body key is codeKey rather than object, and the sign covers qrcodeKey in place of
        // object.
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("codeKey", qrcodeKey);
            json.put("sign", mMD5Util.encrypt(qrcodeKey+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pubServerWithjson(context,Configuration.SCANQRCODE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);
    }

    /*
    * 扫描二维码登录*/
    public void scanQrcodeLogin(String token, String qrcodeKey, Boolean confirm, final FogCallBack mFogCallBack) {
        // Posts to the same SCANQRCODE endpoint as scanQrcode, adding confirm to the body; confirm
        // is not part of the sign input.
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("codeKey", qrcodeKey);
            // Passing a null confirm to JSONObject.put removes the key, so the body then holds
            // only codeKey and sign.
            json.put("confirm", confirm);
            json.put("sign", mMD5Util.encrypt(qrcodeKey+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pubServerWithjson(context,Configuration.SCANQRCODE(), token,json.toString(),timestamp+"", num+"",mFogCallBack);
    }

    /**
     * Signed wrapper sent through pubServerWithjson to ADDTOGROUP.
     */
    public void addGroupIot(String token,String hostUrl,String object,final FogCallBack mFogCallBack) {
        JSONObject json = new JSONObject();
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        try {
            json.put("object", object);
            json.put("sign", mMD5Util.encrypt(object+randomKey+AppSecret+timestamp+num));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        pubServerWithjson(context,Configuration.ADDTOGROUP(), token,json.toString(),timestamp+"", num+"",mFogCallBack);

    }

    /**
     * Checks the token itself and posts the signed JSON directly to SAVEIOTUDLIST with the token.
     */
    public void setGroupinfo(String token,String hostUrl,String object,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.SAVEIOTUDLIST(), timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Same direct signed post, aimed at DELETEGROUP.
     */
    public void deleGroup(String token,String hostUrl,String object,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.DELETEGROUP(), timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Unlike the scene and product calls, the parameter order is token, object, hostUrl, so
     * positional arguments must follow this order.
     */
    public void getFaqMessage(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETFAQ(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Same direct signed post with token as getFaqMessage, aimed at GETAVAILABLE.
     */
    public void getAvailableList(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETAVAILABLE(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * All three of object, hostUrl and token go through checkPara, so a rejection of any of them
     * ends in illegalCallBack.
     */
    public void getDeviceSubProp(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(object,hostUrl,token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETDEVICESUBPROP(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * A multipart form with no sign. createBy is sent under the field name userId, and the token
     * is forwarded to newdoHttpPost.
     */
    public void addFeedback(String token,String contacts,String content,String createBy,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("contacts", contacts)
                    .addFormDataPart("content", content)
                    .addFormDataPart("userId", createBy)
                    .build();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            hsp.newdoHttpPost(this.context, Configuration.ADDFEEDBACK(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Same triple checkPara rule as getDeviceSubProp; the signed JSON goes to SETDEVICENICKNAME.
     */
    public void setDeviceName(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(object,hostUrl,token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.SETDEVICENICKNAME(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * The token travels inside the form body next to userId and is not passed as the trailing
     * token argument.
     */
    public void refreshToken(String userId,String token,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userId", userId)
                    .addFormDataPart("token", token)
                    .build();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            hsp.newdoHttpPost(context,Configuration.REFRESHTOKEN(),timestamp+"",num+"",body,mFogCallBack);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }
    /**
     * Direct signed post with token to QUERYMESSAGE.
     */
    public void queryMessage(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.QUERYMESSAGE(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Direct signed post with token to TESTPUSH.
     */
    public void testPush(String token,String object,String hostUrl,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.TESTPUSH(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Writes the singleton that sendErrorLog reads; both values must be non-null and non-empty
     * there, or no log is sent.
     */
    public void setUserInfo(String id,String token) {
        mUserInfoBeanData.setToken(token);
        mUserInfoBeanData.setUserId(id);

    }
    /**
     * Although it is an instance method, it writes the static field, so the key applies to every
     * Fog; getgroupList does not use it.
     */
    public void setRandomKey(String rand) {
        this.randomKey = rand;

    }


    /**
     * Static and synchronous: it sends only when the stored user id and token are both non-null
     * and non-empty, reports through no callback and only logs the outcome.
     */
    public static void sendErrorLog(Context context,String errorlog) {
        String idthis = mUserInfoBeanData.getUserId();
        String tokenthis = mUserInfoBeanData.getToken();
        HeaderBean hb =mPublicOpenAData.getmHeaderBean();

        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        // With either value missing, the method returns without any request or log line.
        if (idthis != null &&tokenthis != null&&!"".equals(idthis)&&!"".equals(tokenthis)){
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("errLog", errorlog)
                    .addFormDataPart("userId", idthis)
                    .addFormDataPart("logType", "3")
                    .addFormDataPart("device", "android")
                    .build();
            Request request =null;
            // A null HeaderBean still yields a request; the device headers are then sent as empty
            // strings.
            if (hb != null) {
                request = new Request.Builder()
                        .url(Configuration._UPLOADLOG())
                        .addHeader("Position", hb.getPosition())
                        .addHeader("PhoneModel", hb.getPhoneModel())
                        .addHeader("APPVersion", String.valueOf(hb.getAppVersion()))
                        .addHeader("ClientId", hb.getClientId())
                        .addHeader("ClientIdType", hb.getClientIdyype())
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("Authorization", tokenthis)
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", "" + timestamp)
                        .addHeader("SignatureNonce", "" + num)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "1.0")
                        .post(body)
                        .build();
            }else {
                request = new Request.Builder()
                        .url(Configuration._UPLOADLOG())
                        .addHeader("Position", "")
                        .addHeader("PhoneModel", "")
                        .addHeader("APPVersion", "")
                        .addHeader("ClientId", "")
                        .addHeader("ClientIdType", "")
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("Authorization", tokenthis)
                        .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                        .addHeader("Timestamp", "" + timestamp)
                        .addHeader("SignatureNonce", "" + num)
                        .addHeader("SignatureVersion", "2.0")
                        .addHeader("ApiVersion", "1.0")
                        .post(body)
                        .build();
            }



            // A new client per call; execute() blocks the calling thread until the response or an
            // IOException arrives.
            OkHttpClient client = new OkHttpClient();
            try {
                Response response = client.newCall(request).execute();
                // The whole response body is read into a string before parsing.
                String jsonString = response.body().string();
                Log.i("upload_errorlog_back", jsonString);
                // A reply that is not JSON, or that lacks data or code, ends in the JSONException
                // log.
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject.getString("data");
                jsonObject.getInt("code");

            } catch (IOException e) {
                Log.i("upload_IOException", "" + e.getMessage());
            } catch (JSONException e) {
                Log.i("upload_JSONException", "" + e.getMessage());
            } catch (Exception e) {
                Log.i("Exception", "" + e.getMessage());
            }
        }
    }

    /**
     * Blocks while it uploads file as a multipart form. It returns the server's fileRealPath when
     * code is 200; every other result returns null after the failure callback.
     */
    public String uploadlogfiles(File file, String userid, String token, String logtype, FogCallBack mFogCallBack) {
        LogPlusMult.i("upload files", "begin upload:" + file.getName() + "  userid:" + userid+" logtype:"+logtype);
        long timestamp = System.currentTimeMillis();
        long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
        mPublicOpenAData.getmHeaderBean();

        // The file part is typed text/plain and named after the file.
        RequestBody requestBody =  new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("text/plain"), file))
                .addFormDataPart("userId", userid)
                .addFormDataPart("logType", logtype)
                .addFormDataPart("device", "android")
                .build();
        // Unlike sendErrorLog, it sends no Position, PhoneModel, version or client headers, and it
        // uses the token argument rather than the stored one.
        Request request = new Request.Builder()
                .url(Configuration._UPLOADLOG())
                .addHeader("Content-Type", "multipart/form-data")
                .addHeader("Authorization", token)
                .addHeader("AppKey", AppInfoConstans.getAPPKEY(context))
                .addHeader("Timestamp", "" + timestamp)
                .addHeader("SignatureNonce", "" + num)
                .addHeader("SignatureVersion", "2.0")
                .addHeader("ApiVersion", "1.0")
                .post(requestBody)
                .build();

        OkHttpClient client = new OkHttpClient();
        try {
            Response response = client.newCall(request).execute();
            String jsonString = response.body().string();
            Log.i("upload_log_jsonString", jsonString);
            // data is itself a JSON string that is parsed again. fileRealPath and fileName are
            // read before code is checked, so a reply lacking them goes to the JSONException
            // branch.
            JSONObject jsonObject = new JSONObject(jsonString);
            String data = jsonObject.getString("data");
            int code = jsonObject.getInt("code");
            JSONObject jsondata =new JSONObject(data);
            String filehttppath = jsondata.getString("fileRealPath");
            String filenames = jsondata.getString("fileName");
            // Only code 200 counts as success: the callback gets fileName, and the caller gets the
            // path.
            if (200==code){
                comfunc.succeesCBFilterUser(code,filenames,mFogCallBack);
                return filehttppath;
            }else {
                // Any other code reaches the failure callback with an empty message, and null is
                // returned.
                comfunc.failureCBFilterUser(context, code, "", mFogCallBack);
            }
        } catch (IOException e) {
            Log.i("upload_IOException", "" + e.getMessage());
            // Both network and parse failures are reported as code 408 with the exception message.
            comfunc.failureCBFilterUser(context, 408, e.getMessage(), mFogCallBack);
        } catch (JSONException e) {
            Log.i("upload_JSONException", "" + e.getMessage());
            comfunc.failureCBFilterUser(context, 408, e.getMessage(), mFogCallBack);
        }
        return null;
    }
    /**
     * Direct signed post with token; shareortvpairmode 301 selects ADDBYHOMEQRCODE, and 300 or any
     * other value keeps BINDBYSHAREQRCODE.
     */
    public void bindbyshareqrcode(String token,String object, String hostUrl, int shareortvpairmode,FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            String sendurl = Configuration.BINDBYSHAREQRCODE();
            if (shareortvpairmode == 300) {
                sendurl = Configuration.BINDBYSHAREQRCODE();
            }else if (shareortvpairmode == 301) {
                sendurl = Configuration.ADDBYHOMEQRCODE();
            }
            hsp.newdoHttpPost(context, sendurl, timestamp + "", num + "", body, mFogCallBack, token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);
        }
    }
    /**
     * Direct signed post with token to GETSHAREQRCODE.
     */
    public void generateshareqrcode(String token,String object, String hostUrl, FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETSHAREQRCODE(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Direct signed post with token to GETUSERLIST.
     */
    public void getuserlist(String token,String object, String hostUrl, FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.GETUSERLIST(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

    /**
     * Direct signed post with token to DELETEUSERFROMUSERLIST; the object string is signed and
     * sent unchanged.
     */
    public void deleteuserbylist(String token,String object, String hostUrl, FogCallBack mFogCallBack) {
        if (comfunc.checkPara(token)) {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            long num = NONCE_RANDOM.nextInt(Integer.MAX_VALUE);
            try {
                json.put("object", object);
                json.put("sign", mMD5Util.encrypt(object + randomKey + AppSecret + timestamp + num));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    json.toString());
            mErrorLogBean.requestParams="requestParams:"+json.toString();
            hsp.newdoHttpPost(context, Configuration.DELETEUSERFROMUSERLIST(), timestamp + "", num + "", body, mFogCallBack,token);
        }else {
            comfunc.illegalCallBack(context,mFogCallBack);

        }
    }

}
