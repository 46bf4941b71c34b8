/*
 * Static gateway between the app and the cloud server. Most public methods copy their arguments
 * into a request object or JSON. Most also add the user id and token from CloudServerManage's
 * login info. The request is serialized with fastjson and posted through HttpClient to a URL read
 * from ConfigManage's current server configuration at call time. Each reply is parsed into the
 * method's Ret type and sorted three ways: resultCode RESULT_CODE_OK gives onResult(true, ret);
 * any other code gives onResult(false, ret) followed by handleTokenOverdue; a transport failure
 * gives onResult(false, null). Login, registration, password change and the phone SMS requests
 * pass their payload through RsaUtils before sending, and addRepairInfo alone builds a multipart
 * upload with OkHttp directly. The int return only reports dispatch: 0 once the request has been
 * handed off, -1 when building it threw, in which case no callback ever fires.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import android.text.TextUtils;
import android.util.Base64;

import cn.com.oblenex.star.cloudtalk.general.http.HttpCallback2;
import cn.com.oblenex.star.cloudtalk.general.http.HttpClient;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.AddSuggestionRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.AppLoginRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.AuthorizeRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.BindDeviceRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.BindHouseRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.BuildInfoRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.CommunityListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.DeleteDeviceRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.DeleteHouseRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.DeviceHouseListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.DeviceTokenRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.EmailRegisterRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.EmailVerifyCodeRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.HouseInfoRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.MqFunctionRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.NoticeListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.PaymentListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RecordSnapRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RegisterAppUserRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RegisterRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RepairFinishRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RepairListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.RepairReplyRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SaveHouseRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SmsRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SubmitRepairProcessRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SubmitSuggestionReplyRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SuggestionListRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.SuggestionReplyInfoRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.TalkLogRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.UnitInfoRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.UnlockPwdRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.request.UserTokenRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.AddSuggestionRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BuildInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.ClockRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.CommunityRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.LoginRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.NoticeBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.PaymentRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecordSnapInfo;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecordSnapRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RegisterAppUserRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RepairInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RepairListRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.SuggestionBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.SuggestionReplyInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnitInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnlockPwdRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserDeviceRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;
import cn.com.oblenex.star.cloudtalk.general.utils.LogUtil2;
import cn.com.oblenex.star.cloudtalk.general.utils.RsaUtils;
import cn.com.oblenex.star.cloudtalk.general.utils.SignUtils;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云服务器(升级版)的请求代码管理类
 */

public class CloudServerRequest {

    /**
     * Tag for every LogUtil2 call in this class. The RESULT_CODE_* strings below are the
     * resultCode values found in server replies. Within this class only RESULT_CODE_OK, which
     * picks the success branch of every reply handler, and RESULT_CODE_TOKEN_OVERDU, which
     * triggers handleTokenOverdue, are ever compared. The rest are published for callers that
     * inspect the Ret passed with onResult(false, ret). Comparison is String.equals, so a code
     * must match exactly, including the leading minus sign of the two negative codes.
     */
    private static final String LOG_TAG = CloudServerRequest.class.getSimpleName();

    // 公开静态字段区 --------------------------------------------------------------------------------​
    /**
     * HTTP请求操作成功
     */
    public final static String RESULT_CODE_OK = "10000";

    /**
     * HTTP请求操作失败
     */
    public final static String RESULT_CODE_ERROR = "10001";

    /**
     * 数据解密失败
     */
    public final static String RESULT_CODE_DECRYPT_ERROR = "10002";

    /**
     * http请求参数错误
     */
    public final static String RESULT_CODE_PARAM_ERROR = "10003";

    /**
     * 帐号为空
     */
    public final static String RESULT_CODE_ACCOUNT_NULL = "10004";

    /**
     * 密码为空
     */
    public final static String RESULT_CODE_PASSWD_NULL = "10005";

    /**
     * 验证码为空
     */
    public final static String RESULT_CODE_VERIFICODE_NULL = "10006";

    /**
     * 帐号或密码错误
     */
    public final static String RESULT_CODE_ACCOUNT_NOEXIST = "10007";

    /**
     * 指定门牌（房屋）不存在
     */
    public final static String RESULT_CODE_HOUSE_NOEXIST = "10008";

    /**
     * 指定设备不存在
     */
    public final static String RESULT_CODE_DEVICE_NOEXIST = "10009";

    /**
     * 用户不存在
     */
    public final static String RESULT_CODE_USER_NOEXIST = "10010";

    /**
     * 密码错误
     */
    public final static String RESULT_CODE_PASSWD_ERROR = "10011";

    /**
     * 验证码已失效
     */
    public final static String RESULT_CODE_VERIFICODE_OVERDU = "10013";

    /**
     * 验证码错误
     */
    public final static String RESULT_CODE_VERIFICODE_ERROR = "10012";

    /**
     * 帐号已存在
     */
    public final static String RESULT_CODE_ACCOUNT_EXIST = "10014";

    /**
     * 时间戳粗错
     */
    public final static String RESULT_CODE_TIMEMAP_ERROR = "10015";

    /**
     * 时间戳为空
     */
    public final static String RESULT_CODE_TIMEMAP_NULL = "10016";

    /**
     * 验证码发送失败
     */
    public final static String RESULT_CODE_VERIFICODE_SENDFAIL = "10017";

    /**
     * 服务器数据错误
     */
    public final static String RESULT_CODE_SERVER_ERROR = "-10000";

    /**
     * 身份验证超时(令牌过期）
     */
    public final static String RESULT_CODE_TOKEN_OVERDU = "-10001";

    // 内部静态方法区 --------------------------------------------------------------------------------​

    private static void handleTokenOverdue(String resultCode) {
        // Every reply handler runs this only after it has already called onResult(false, ret), so
        // the caller sees the failed result before CloudServerManage reacts. resultCode cannot be
        // null here, because each caller has just called equals on the same value. Any other code
        // is ignored: "10011" passes through with no effect, while "-10001" calls loginOverdue on
        // the manager singleton.
        if (resultCode.equals(CloudServerRequest.RESULT_CODE_TOKEN_OVERDU)) {
            CloudServerManage.getInstance().loginOverdue();
        }
    }

    // 公开静态方法区 --------------------------------------------------------------------------------​

    /**
     * 登陆云服务器
     *
     * @param account  帐号
     * @param passwd   密码
     * @param callBack 返回结果回调，正常返回{@link LoginRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int login(String account, String passwd, String extra, final ICloudServerRequestCallBack callBack) {
        // jsonObject holds the credentials in plain form and never leaves this method. jsonObject2
        // is the only body posted, and it carries the encrypted form under ENCRYPTED_KEY.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();

        try {

            // JSONObject.put declares the checked JSONException. The catch below turns it into a
            // -1 return before any request exists.
            jsonObject.put(ServerConstants.PASSWORD_KEY, passwd);
            jsonObject.put(ServerConstants.EXTRA_KEY, extra);
            jsonObject.put(ServerConstants.ACCOUNT_KEY, account);

            // Encoding order matters. The credential JSON becomes bytes in the platform default
            // charset (UTF-8 on Android), then Base64 with NO_WRAP so no line breaks enter the
            // data. Those Base64 bytes, not the raw JSON, are what RsaUtils.encrypt receives
            // together with the key built from ServerConstants.PUBLIC_KEY. The receiving side
            // therefore has to decrypt and then Base64-decode to recover the JSON. Dropping the
            // Base64 step or allowing wrapping changes the bytes it gets.
            PublicKey publicKey = RsaUtils.getPublicKey(ServerConstants.PUBLIC_KEY);
            byte[] base64Buf = Base64.encode(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            String encryptBs = RsaUtils.encrypt(base64Buf, publicKey);
            String jStr = encryptBs;
            jsonObject2.put(ServerConstants.ENCRYPTED_KEY, jStr);

            // Only the encrypted wrapper is logged, so the plain password held in jsonObject never
            // reaches the verbose log.
            LogUtil2.verbose(LOG_TAG, "http request:" + jsonObject2.toString());

            // The URL is looked up when the call is made, so switching the current server
            // configuration redirects later calls without touching this class. This method returns
            // 0 as soon as post returns, before any reply has arrived.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getLogInUrl(), jsonObject2.toString(), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // The whole reply text is mapped onto LoginRet. Its resultCode decides the
                    // branch below, and the same parsed object reaches the callback on both the
                    // success and the server-failure branch.
                    LoginRet ret = JSON.parseObject(result, LoginRet.class);


                    // Only the exact string "10000" counts as success. Every other code, including
                    // decryption and parameter errors, takes the else branch.
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            // The LoginRet is handed over as is. This method stores nothing from
                            // it, so keeping the returned session data is up to the callback or
                            // other code.
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    // A transport or HTTP failure reaches the caller as onResult(false, null). The
                    // null second argument is what separates it from a server-reported failure,
                    // which always carries a parsed Ret. statusCode is not passed on.
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or encrypting the body ends here, including one raised
            // while RsaUtils loads the key. Nothing was sent and the callback is never invoked, so
            // -1 is the caller's only signal.
            return -1;
        }
        return 0;
    }


    /**
     * 获取云服务器（升级版）门禁设备列表
     *
     * @param callBack 返回结果回调，正常返回{@link MachineListRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getDeviceList(final ICloudServerRequestCallBack callBack) {
        // The body is a bare UserTokenRequest holding the logged-in user's id and token and
        // nothing else. getHouseList sends the same body.
        try {
            // If getLoginInfoBean returns null, the getter calls below throw NullPointerException.
            // The catch turns that into -1 with nothing sent.
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UserTokenRequest userTokenRequest = new UserTokenRequest();
            userTokenRequest.setUserId(loginInfoBean.getUserId());
            userTokenRequest.setToken(loginInfoBean.getToken());

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(userTokenRequest));

            // The request is serialized twice, once for the log and once for the body. No field
            // changes between the two calls, so the logged text is exactly what is posted.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getDeviceListUrl(), JSON.toJSONString(userTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // MachineListRet is the parse target here, and the same type reaches the
                    // callback on the success and server-failure branches. Callers reading the
                    // result should expect it.
                    MachineListRet ret = JSON.parseObject(result, MachineListRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取用户的组织单位和门禁列表
     *
     * @param callBack 返回结果回调，正常返回{@link UserHouseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getHouseList(final ICloudServerRequestCallBack callBack) {
        // Same body as getDeviceList. Only the URL (getAllHouseListUrl) and the reply type differ.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UserTokenRequest userTokenRequest = new UserTokenRequest();
            userTokenRequest.setUserId(loginInfoBean.getUserId());
            userTokenRequest.setToken(loginInfoBean.getToken());

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(userTokenRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getAllHouseListUrl(), JSON.toJSONString(userTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // UserHouseRet is also the reply type of requestHouseListByDevice. Both house
                    // lists therefore arrive in one shape, differing only in which houses the
                    // server includes.
                    UserHouseRet ret = JSON.parseObject(result, UserHouseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            // As in every method here, the catch covers only the synchronous part: building the
            // body, reading the configuration and handing off to HttpClient. Errors inside
            // onSuccess happen later and are not turned into -1.
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 删除用户设备
     *
     * @param deviceUserId 用户设备关联ID（门禁设备列表deviceUserId字段）
     * @param callBack    返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int deleteDevice(String deviceUserId, final ICloudServerRequestCallBack callBack) {
        // deviceUserId is the id of the link between user and device, not the device serial used
        // by bindDevice. It is sent as given with no local check, so validation rests with the
        // resultCode of the reply.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            DeleteDeviceRequest deleteDeviceRequest = new DeleteDeviceRequest();
            deleteDeviceRequest.setUserId(loginInfoBean.getUserId());
            deleteDeviceRequest.setToken(loginInfoBean.getToken());
            deleteDeviceRequest.setDeviceUserId(deviceUserId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(deleteDeviceRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getDeleteDeviceUrl(), JSON.toJSONString(deleteDeviceRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // Parsed as the generic BaseRet, so success is judged purely by resultCode.
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 绑定设备
     *
     * @param deviceId 设备ID，指定要绑定的门禁设备的唯一ID,对应SN码
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int bindDevice(String deviceId, final ICloudServerRequestCallBack callBack) {
        // Binds by the device serial in deviceId, while deleteDevice undoes a bind by the link id
        // deviceUserId. Removing a binding therefore needs the link id from the device list, not
        // the serial passed here.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            BindDeviceRequest bindDeviceRequest = new BindDeviceRequest();
            bindDeviceRequest.setUserId(loginInfoBean.getUserId());
            bindDeviceRequest.setToken(loginInfoBean.getToken());
            bindDeviceRequest.setDeviceId(deviceId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(bindDeviceRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getBindDeviceUrl(), JSON.toJSONString(bindDeviceRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取指定门禁设备的详细信息
     *
     * @param deviceId    设备ID，指定门禁设备的唯一ID,对应SN码
     * @param callBack    返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getDeviceInfo(String deviceId, final ICloudServerRequestCallBack callBack) {
        // DeviceTokenRequest carries the serial in deviceId alongside the session fields. logout
        // reuses the same request type with deviceId left unset.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            DeviceTokenRequest deviceTokenRequest = new DeviceTokenRequest();
            deviceTokenRequest.setUserId(loginInfoBean.getUserId());
            deviceTokenRequest.setToken(loginInfoBean.getToken());
            deviceTokenRequest.setDeviceId(deviceId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(deviceTokenRequest));

            // getDeviceInfoByIdUrl selects the single-device query. The reply is still parsed only
            // as BaseRet, so the callback gets that type on every branch.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getDeviceInfoByIdUrl(), JSON.toJSONString(deviceTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 退出登陆
     *
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int logout(final ICloudServerRequestCallBack callBack) {
        // Sends the current user id and token so the server can end that session. This method
        // leaves CloudServerManage's login info untouched. On any non-OK reply, including an
        // expired token, handleTokenOverdue still runs after the callback.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            // deviceId is never set on this request. fastjson's default serialization omits null
            // fields, so the body holds only userId and token.
            DeviceTokenRequest deviceTokenRequest = new DeviceTokenRequest();
            deviceTokenRequest.setUserId(loginInfoBean.getUserId());
            deviceTokenRequest.setToken(loginInfoBean.getToken());

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(deviceTokenRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getLoginOutUrl(), JSON.toJSONString(deviceTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 注册接口
     *
     * @param phoneNo  手机号码
     * @param passWd  密码
     * @param verifyCode  验证码
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int register(String phoneNo, String passWd ,String verifyCode, final ICloudServerRequestCallBack callBack) {
        // Phone registration. The credentials travel only inside the encrypted authorize string,
        // which goes to the same authorize URL as changePassword. No session token is added.
        try {
            CloudServerManage.getInstance().getLoginInfoBean();
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setPhoneNo(phoneNo);
            registerRequest.setPassword(passWd);
            registerRequest.setVerifyCode(verifyCode);
            // Type "0" marks this RegisterRequest as a registration. changePassword sends the same
            // request type with "1" to the same URL, so this value is the only thing telling the
            // two apart.
            registerRequest.setType("0");

            AuthorizeRequest authorizeRequest = new AuthorizeRequest();

            PublicKey publicKey = RsaUtils.getPublicKey(ServerConstants.PUBLIC_KEY);

            // Calling toString on the String fastjson returns changes nothing. The steps that
            // follow repeat login's sequence: default-charset bytes, Base64 with NO_WRAP, then
            // RsaUtils.encrypt with the same public key.
            String jStr = JSON.toJSONString(registerRequest).toString();
            byte[] base64Buf = Base64.encode(jStr.getBytes(), Base64.NO_WRAP);
            String encryptBs = RsaUtils.encrypt(base64Buf, publicKey);

            // The encrypted text is the only field of AuthorizeRequest, so the posted body carries
            // the phone number, password and code solely in that ciphertext.
            authorizeRequest.setAuthorize(encryptBs);

            // Logging the wrapper keeps the phone number, password and verification code out of
            // the log.
            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(authorizeRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getAuthorizeUrl(), JSON.toJSONString(authorizeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 邮箱注册接口
     *
     * @param type  1:用户协管; 3:注册APP用户 5:邮箱注册; 6:获取邮箱验证码
     * @param email  登陆邮箱
     * @param passWd  密码
     * @param code  验证码
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int emailRegister(final int type, String email, String passWd , String code, final ICloudServerRequestCallBack callBack) {
        // No login info is read and no token is sent. The int type chooses the server action from
        // the Javadoc table and is turned into text with type+"", so 5 becomes "5".
        try {
            EmailRegisterRequest emailRegisterRequest = new EmailRegisterRequest();
            emailRegisterRequest.setEmail(email);
            emailRegisterRequest.setPassword(passWd);
            emailRegisterRequest.setCode(code);
            emailRegisterRequest.setType(type+"");
            // Encryption here is one call to RsaUtils.encryptString on the JSON text. register
            // instead performs the explicit Base64 NO_WRAP plus RsaUtils.encrypt steps, so these
            // two endpoints receive payloads produced by different helpers.
            String str = RsaUtils.encryptString(JSON.toJSONString(emailRegisterRequest));
            AuthorizeRequest authorizeRequest = new AuthorizeRequest();
            authorizeRequest.setAuthorize(str);
            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(authorizeRequest));
            // The target is the email registration URL, not the authorize URL used by register and
            // changePassword.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getEmailRegistUrl(), JSON.toJSONString(authorizeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * APP用户注册接口
     *
     * @param appId  APP应用Id
     * @param mobile  手机号码
     * @param email  电子邮箱
     * @param appSecret  APP密钥
     * @param callBack 返回结果回调，正常返回{@link RegisterAppUserRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int registerAppUser(String appId, String appSecret, String mobile, String email, final ICloudServerRequestCallBack callBack) {
        // Signed rather than encrypted. appSecret never appears in the body and serves only as the
        // tail of the signing input.
        try {
            // Millisecond time as decimal text. The same string is both signed and sent, so anyone
            // holding the secret can rebuild the exact signing input from appId, this field and
            // the secret.
            String timestamp = System.currentTimeMillis()+"";
            RegisterAppUserRequest registerRequest = new RegisterAppUserRequest();
            registerRequest.setAppId(appId);
            // The signing input is plain concatenation with no separators. appId "a1", timestamp
            // "1234" and secret "s" give "a11234s", which SignUtils.sign turns into the sign
            // field.
            registerRequest.setSign(SignUtils.sign(appId + timestamp +appSecret));
            registerRequest.setTimestamp(timestamp);
            // TextUtils.isEmpty is true for both null and "". An absent email leaves the field
            // unset, and fastjson leaves unset null fields out of the body; mobile is handled the
            // same way.
            if(!TextUtils.isEmpty(email)){
                registerRequest.setEmail(email);
            }
            if(!TextUtils.isEmpty(mobile)){
                registerRequest.setMobile(mobile);
            }

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(registerRequest));
            // No token is involved. A non-OK reply still passes through handleTokenOverdue like
            // every other call.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getRegisterAppUser(), JSON.toJSONString(registerRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RegisterAppUserRet ret = JSON.parseObject(result, RegisterAppUserRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 登陆接口
     *
     * @param applyId  应用Id
     * @param customerId   用户id
     * @param customerPwd  用户密码
     * @param callBack 返回结果回调，正常返回{@link LoginRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int loginByAppId(String applyId, String customerId, String customerPwd, final ICloudServerRequestCallBack callBack) {
        // Unlike login, the app id and customer credentials go as plain fields of a JSON body with
        // no RsaUtils step. The reply still uses LoginRet, the same type as login.
        try {
            AppLoginRequest appLoginRequest = new AppLoginRequest();
            appLoginRequest.setAppId(applyId);
            appLoginRequest.setCustomerId(customerId);
            appLoginRequest.setCustomerPwd(customerPwd);
            // 不记录密码
            LogUtil2.verbose(LOG_TAG, "http request: appId=" + applyId + ", customerId=" + customerId);
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getLoginByAppId(), JSON.toJSONString(appLoginRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // Both login paths hand the caller a LoginRet, so one result handler can serve
                    // either.
                    LoginRet ret = JSON.parseObject(result, LoginRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 修改密码接口
     *
     * @param phoneNo  手机号码
     * @param passWd  新密码
     * @param verifyCode  验证码
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int changePassword(String phoneNo, String passWd , String verifyCode, final ICloudServerRequestCallBack callBack) {
        // Password reset by phone. It uses the same RegisterRequest, encoding steps and authorize
        // URL as register. The verification code is passed through without a local check.
        try {
            CloudServerManage.getInstance().getLoginInfoBean();
            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.setPhoneNo(phoneNo);
            registerRequest.setPassword(passWd);
            registerRequest.setVerifyCode(verifyCode);
            // Type "1" is the only difference from the body register builds with type "0".
            registerRequest.setType("1");

            AuthorizeRequest authorizeRequest = new AuthorizeRequest();

            PublicKey publicKey = RsaUtils.getPublicKey(ServerConstants.PUBLIC_KEY);

            String jStr = JSON.toJSONString(registerRequest).toString();
            // NO_WRAP keeps the Base64 output on a single line, so the encryptor sees one unbroken
            // ASCII run whatever the JSON length.
            byte[] base64Buf = Base64.encode(jStr.getBytes(), Base64.NO_WRAP);
            String encryptBs = RsaUtils.encrypt(base64Buf, publicKey);

            authorizeRequest.setAuthorize(encryptBs);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(authorizeRequest));

            // Shares getAuthorizeUrl with register. A reply code such as
            // RESULT_CODE_VERIFICODE_ERROR comes back through onResult(false, ret) for the caller
            // to inspect.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getAuthorizeUrl(), JSON.toJSONString(authorizeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取校验码
     *
     * @param callBack 返回结果回调，正常返回{@link ClockRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestVerifiCode(final ICloudServerRequestCallBack callBack) {
        try {
            CloudServerManage.getInstance().getLoginInfoBean();
            // No setter is called, so the body is the serialization of a fresh UserTokenRequest.
            // No user id or token from the session goes into it.
            UserTokenRequest userTokenRequest = new UserTokenRequest();

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(userTokenRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getClockUrl(), JSON.toJSONString(userTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // Parsed into ClockRet. A non-OK code still runs handleTokenOverdue, although
                    // this request carried no token.
                    ClockRet ret = JSON.parseObject(result, ClockRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 发送短信
     *
     * @param phoneNo  手机号码
     * @param clock  获取到的手机校验码
     * @param type  发送短信类型，1:协同注册短信；2:重置密码短信；
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int sendSmsMessage(String phoneNo, String clock , String type, final ICloudServerRequestCallBack callBack) {
        // phoneNo, clock and type go into an SmsRequest, which gets the same Base64 and
        // RsaUtils.encrypt treatment as register before becoming the authorize field. Per the
        // Javadoc, type "1" asks for the co-registration SMS and "2" for the password reset SMS.
        try {
            CloudServerManage.getInstance().getLoginInfoBean();

            SmsRequest smsRequest = new SmsRequest();
            smsRequest.setType(type);
            smsRequest.setClock(clock);
            smsRequest.setPhoneNo(phoneNo);

            AuthorizeRequest authorizeRequest = new AuthorizeRequest();

            PublicKey publicKey = RsaUtils.getPublicKey(ServerConstants.PUBLIC_KEY);

            String jStr = JSON.toJSONString(smsRequest).toString();
            byte[] base64Buf = Base64.encode(jStr.getBytes(), Base64.NO_WRAP);
            String encryptBs = RsaUtils.encrypt(base64Buf, publicKey);

            authorizeRequest.setAuthorize(encryptBs);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(authorizeRequest));

            // The prefixed overload posts to the same getSendRegisterSMSUrl, so both SMS forms
            // reach one endpoint and differ only in the fields they fill.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSendRegisterSMSUrl(), JSON.toJSONString(authorizeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 发送短信
     *
     * @param prefix  手机号码前缀
     * @param phoneNo  手机号码
     * @param clock  获取到的手机校验码
     * @param type  发送短信类型，1:协同注册短信；2:重置密码短信；
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int sendSmsMessage(String prefix, String phoneNo, String clock , String type, final ICloudServerRequestCallBack callBack) {
        try {
            CloudServerManage.getInstance().getLoginInfoBean();

            // The full number is plain concatenation of prefix and phoneNo, for example "+86" and
            // "1234" give "+861234".
            String phone = prefix+phoneNo;

            SmsRequest smsRequest = new SmsRequest();
            smsRequest.setType(type);
            smsRequest.setClock(clock);
            // The body carries three forms of the number: the prefix alone, the bare number in
            // phoneNo_t, and the joined number in phoneNo. phoneNo is the same field the
            // four-argument overload fills with its unprefixed input.
            smsRequest.setPrefix(prefix);
            smsRequest.setPhoneNo_t(phoneNo);
            smsRequest.setPhoneNo(phone);

            AuthorizeRequest authorizeRequest = new AuthorizeRequest();

            PublicKey publicKey = RsaUtils.getPublicKey(ServerConstants.PUBLIC_KEY);

            String jStr = JSON.toJSONString(smsRequest).toString();
            byte[] base64Buf = Base64.encode(jStr.getBytes(), Base64.NO_WRAP);
            // Same encryption path as the four-argument overload. The extra prefix and phoneNo_t
            // fields sit inside the ciphertext, not beside it.
            String encryptBs = RsaUtils.encrypt(base64Buf, publicKey);

            authorizeRequest.setAuthorize(encryptBs);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(authorizeRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSendRegisterSMSUrl(), JSON.toJSONString(authorizeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 发送短信邮箱
     *
     * @param email  邮箱
     * @param callBack 返回结果回调，正常返回{@link BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int sendEmailSmsMessage(String email, final ICloudServerRequestCallBack callBack) {
        // Sends only the email address, as clear JSON with no token and no RsaUtils step, to the
        // verify-code URL.
        try {
            EmailVerifyCodeRequest emailVerifyCodeRequest = new EmailVerifyCodeRequest();
            emailVerifyCodeRequest.setEmail(email);
            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(emailVerifyCodeRequest));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getVerifyCodeUrl(), JSON.toJSONString(emailVerifyCodeRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // A plain BaseRet is all that comes back. Whatever code the email delivers is
                    // not part of the reply.
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 请求查询用户指定时间段的通话记录
     *
     * @param startDate   起始时间
     * @param endDate     结束时间
     * @param callBack    返回结果回调，正常返回{@link cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestCallRecord(String startDate, String endDate, final ICloudServerRequestCallBack callBack) {
        // Date-range log query. TalkLogRequest carries the user id, token, the login account as
        // appAccount, and both bounds exactly as given. There is no format or order check here, so
        // an end before the start is sent unchanged.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            TalkLogRequest talkLogRequest = new TalkLogRequest();
            talkLogRequest.setUserId(loginInfoBean.getUserId());
            talkLogRequest.setToken(loginInfoBean.getToken());
            talkLogRequest.setAppAccount(loginInfoBean.getAccount());
            talkLogRequest.setStartDate(startDate);
            talkLogRequest.setEndDate(endDate);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(talkLogRequest));

            // requestUnlockRecord and requestAlarmRecord send this identical body. Only this URL,
            // getTalkLogListUrl, makes the query about call records.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getTalkLogListUrl(), JSON.toJSONString(talkLogRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // All three log queries parse into RecodeRet, so one reader handles call,
                    // unlock and alarm records alike.
                    RecodeRet ret = JSON.parseObject(result, RecodeRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 请求查询用户指定时间段的开锁记录
     *
     * @param startDate   起始时间
     * @param endDate     结束时间
     * @param callBack    返回结果回调，正常返回{@link RecodeRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestUnlockRecord(String startDate, String endDate, final ICloudServerRequestCallBack callBack) {
        // Builds exactly the TalkLogRequest of requestCallRecord. A field added to one of the
        // three log methods must be added to all of them to keep the bodies alike.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            TalkLogRequest talkLogRequest = new TalkLogRequest();
            talkLogRequest.setUserId(loginInfoBean.getUserId());
            talkLogRequest.setToken(loginInfoBean.getToken());
            talkLogRequest.setAppAccount(loginInfoBean.getAccount());
            talkLogRequest.setStartDate(startDate);
            talkLogRequest.setEndDate(endDate);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(talkLogRequest));

            // getUnlockLogListUrl is the only thing selecting unlock records. Result handling
            // matches the other log queries.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getUnlockLogListUrl(), JSON.toJSONString(talkLogRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RecodeRet ret = JSON.parseObject(result, RecodeRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 请求查询用户指定时间段的报警记录
     *
     * @param startDate   起始时间
     * @param endDate     结束时间
     * @param callBack    返回结果回调，正常返回{@link cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecodeRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestAlarmRecord(String startDate, String endDate, final ICloudServerRequestCallBack callBack) {
        // A third copy of the log query, sent to getWarnLogListUrl for alarm records.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            TalkLogRequest talkLogRequest = new TalkLogRequest();
            talkLogRequest.setUserId(loginInfoBean.getUserId());
            talkLogRequest.setToken(loginInfoBean.getToken());
            talkLogRequest.setAppAccount(loginInfoBean.getAccount());
            talkLogRequest.setStartDate(startDate);
            talkLogRequest.setEndDate(endDate);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(talkLogRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getWarnLogListUrl(), JSON.toJSONString(talkLogRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RecodeRet ret = JSON.parseObject(result, RecodeRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 生成指定门禁设备的指定门牌（房屋）的二维码
     *
     * @param deviceId     绑定的设备ID
     * @param limitCount   此参数用于限制密码和二维码使用次数
     * @param date         二维码使用的日期
     * @param houseId      门牌ID
     * @param callBack     返回结果回调，正常返回{@link  UnlockPwdRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestUnlockQRCode(String deviceId, String limitCount, String date,  String houseId,
                                          final ICloudServerRequestCallBack callBack) {
        // Shares UnlockPwdRequest and getSaveRandomPwdUrl with requestRandomPassword. The
        // unlockType of "1" below is what asks for a QR code rather than a numeric password.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UnlockPwdRequest unlockPwdRequest = new UnlockPwdRequest();
            unlockPwdRequest.setUserId(loginInfoBean.getUserId());
            unlockPwdRequest.setToken(loginInfoBean.getToken());
            unlockPwdRequest.setDeviceId(deviceId);
            unlockPwdRequest.setHouseId(houseId);
            // limitCount and date are forwarded as strings without parsing, with date landing in
            // startDate. A limitCount of "3" is sent as "3", and any range check is left to the
            // server.
            unlockPwdRequest.setLimitCount(limitCount);
            unlockPwdRequest.setStartDate(date);
            unlockPwdRequest.setUnlockType("1");

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(unlockPwdRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSaveRandomPwdUrl(), JSON.toJSONString(unlockPwdRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // Both unlock types parse into UnlockPwdRet, so the caller distinguishes them
                    // only by which method it called.
                    UnlockPwdRet ret = JSON.parseObject(result, UnlockPwdRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 请求（随机）开锁密码
     *
     * @param deviceId     绑定的设备ID
     * @param limitCount   此参数用于限制密码和二维码使用次数
     * @param date         密码使用的日期
     * @param houseId      门牌ID
     * @param callBack     返回结果回调，正常返回{@link  UnlockPwdRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestRandomPassword(String deviceId, String limitCount, String date,  String houseId, final ICloudServerRequestCallBack callBack) {
        // Identical to requestUnlockQRCode except for unlockType. Changes to the request fields
        // should be made in both methods together.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UnlockPwdRequest unlockPwdRequest = new UnlockPwdRequest();
            unlockPwdRequest.setUserId(loginInfoBean.getUserId());
            unlockPwdRequest.setToken(loginInfoBean.getToken());
            unlockPwdRequest.setDeviceId(deviceId);
            unlockPwdRequest.setHouseId(houseId);
            unlockPwdRequest.setLimitCount(limitCount);
            unlockPwdRequest.setStartDate(date);
            // "0" selects the random password at the shared save URL, where "1" would request a QR
            // code.
            unlockPwdRequest.setUnlockType("0");

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(unlockPwdRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSaveRandomPwdUrl(), JSON.toJSONString(unlockPwdRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    UnlockPwdRet ret = JSON.parseObject(result, UnlockPwdRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取用户指定门禁设备关联的所有（绑定的状态）门牌和用户的用户信息
     * 用户开锁密码时获取
     *
     * @param deviceId     绑定的设备ID
     * @param callBack     返回结果回调，正常返回{@link  UserHouseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int requestHouseListByDevice(String deviceId, final ICloudServerRequestCallBack callBack) {
        // The body holds the session fields plus one deviceId. The reply has the same UserHouseRet
        // type as getHouseList, narrowed by the server to houses linked to that device.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            DeviceHouseListRequest deviceHouseListRequest = new DeviceHouseListRequest();
            deviceHouseListRequest.setUserId(loginInfoBean.getUserId());
            deviceHouseListRequest.setToken(loginInfoBean.getToken());
            deviceHouseListRequest.setDeviceId(deviceId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(deviceHouseListRequest));

            // getHouseListForPwdUrl is used only by this device-filtered query.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getHouseListForPwdUrl(), JSON.toJSONString(deviceHouseListRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    UserHouseRet ret = JSON.parseObject(result, UserHouseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 用户绑定门牌
     *
     * @param houseId    门牌标识
     * @param userName   用户名字
     * @param cardId     身份证
     * @param phoneNo    用户手机号
     * @param userTypeId 用户类别，0:普通用户,1:业主，2；租户
     * @param bindFlag  绑定或解绑，1:绑定；0:解绑
     * @param callBack   返回结果回调，正常返回{@link BaseRet} 对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int bindHouse(String houseId, String userName, String cardId, String phoneNo, String userTypeId, String bindFlag,
                                final ICloudServerRequestCallBack callBack) {
        // bindFlag decides binding ("1") or unbinding ("0") on the same URL, so one method serves
        // both directions. The occupant fields are strings passed through unchanged.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            BindHouseRequest bindHouseRequest = new BindHouseRequest();
            bindHouseRequest.setUserId(loginInfoBean.getUserId());
            bindHouseRequest.setToken(loginInfoBean.getToken());

            // The order of these setters has no effect on the body. fastjson writes fields by its
            // own ordering, not by the order of setter calls.
            bindHouseRequest.setBindFlag(bindFlag);
            bindHouseRequest.setCardId(cardId);
            bindHouseRequest.setHouseId(houseId);
            bindHouseRequest.setPhoneNo(phoneNo);
            bindHouseRequest.setUserName(userName);
            bindHouseRequest.setUserTypeId(userTypeId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(bindHouseRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getBindHouseUrl(), JSON.toJSONString(bindHouseRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取分组下的组织单位
     *
     * @param id       组织单位ID
     * @param callBack 返回结果回调，正常返回{@link CommunityRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getGroupCommunityList(String id, final ICloudServerRequestCallBack callBack) {
        // id names the parent unit whose member units are listed. The reply arrives as
        // CommunityRet.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            CommunityListRequest communityListRequest = new CommunityListRequest();
            communityListRequest.setUserId(loginInfoBean.getUserId());
            communityListRequest.setToken(loginInfoBean.getToken());
            communityListRequest.setId(id);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(communityListRequest));

            // getGroupHouseListUrl is the endpoint for this grouped listing. Failures follow the
            // usual three-way callback pattern.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getGroupHouseListUrl(), JSON.toJSONString(communityListRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    CommunityRet ret = JSON.parseObject(result, CommunityRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 删除房屋绑定门牌
     *
     * @param houseUserId 用户房屋关联ID
     * @param callBack   返回结果回调，正常返回{@link BaseRet} 对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int deleteHouse(String houseUserId, final ICloudServerRequestCallBack callBack) {
        // Removes a user-house link by houseUserId, in the same way deleteDevice uses
        // deviceUserId. The house id itself is not sent.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            DeleteHouseRequest deleteHouseRequest = new DeleteHouseRequest();
            deleteHouseRequest.setUserId(loginInfoBean.getUserId());
            deleteHouseRequest.setToken(loginInfoBean.getToken());
            deleteHouseRequest.setHouseUserId(houseUserId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(deleteHouseRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getDeleteHouseUrl(), JSON.toJSONString(deleteHouseRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 修改房屋信息
     *
     * @param houseId    门牌标识
     * @param houseUserId    关联ID
     * @param userName   用户名字
     * @param cardId     身份证
     * @param phoneNo    用户手机号
     * @param userTypeId 用户类别，0:普通用户,1:业主，2；租户
     * @param callBack   返回结果回调，正常返回{@link BaseRet} 对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int updateHouseInfo(String houseId, String houseUserId, String userName, String cardId, String phoneNo, String userTypeId,
                                      final ICloudServerRequestCallBack callBack) {
        // Edits an existing occupant record. Unlike bindHouse, it also sends houseUserId and posts
        // to the save URL rather than the bind URL.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            SaveHouseRequest saveHouseRequest = new SaveHouseRequest();
            saveHouseRequest.setUserId(loginInfoBean.getUserId());
            saveHouseRequest.setToken(loginInfoBean.getToken());
            // bindFlag is fixed to "0" for every update, so callers cannot pass a flag through
            // this method.
            saveHouseRequest.setBindFlag("0");

            saveHouseRequest.setCardId(cardId);
            saveHouseRequest.setHouseId(houseId);

            // houseUserId names the existing user-house link being edited, the same id that
            // deleteHouse takes.
            saveHouseRequest.setHouseUserId(houseUserId);
            saveHouseRequest.setPhoneNo(phoneNo);
            saveHouseRequest.setUserName(userName);
            saveHouseRequest.setUserTypeId(userTypeId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(saveHouseRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSaveHouseUrl(), JSON.toJSONString(saveHouseRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }


    /**
     * 获取当前用户和下级关联的门禁信息
     *
     * @param userId 用户ID
     * @param callBack 返回结果回调，正常返回{@link  UserDeviceRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getUserDevInfo(String userId, final ICloudServerRequestCallBack callBack) {
        // Unlike the other token calls, the user id comes from the argument while the token is
        // still the logged-in user's. A query can therefore target another user id under the
        // current session.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UserTokenRequest userTokenRequest = new UserTokenRequest();
            userTokenRequest.setUserId(userId);
            userTokenRequest.setToken(loginInfoBean.getToken());

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(userTokenRequest));

            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getDeviceInfoByUserIdUrl(), JSON.toJSONString(userTokenRequest), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // UserDeviceRet is the reply type for this per-user device query.
                    UserDeviceRet ret = JSON.parseObject(result, UserDeviceRet.class);
                    if (ret.getResultCode().equals(RESULT_CODE_OK)) {
                        if (callBack != null) {
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取开锁记录的图片或视频
     *
     * @param unlockLogId 开锁记录Id
     * @param type   1视频 0图片
     * @param is_delete   0不删除 1删除
     * @param callBack 返回结果回调，正常返回{@link  RecordSnapRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getRecordSnapInfo(String unlockLogId, String type, int is_delete, final ICloudServerRequestCallBack callBack) {
        // The request uses snake_case field names: type goes into file_type, is_delete into
        // is_delete, and unlockLogId into unlock_log_id. is_delete is forwarded as the int it
        // arrives as.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            RecordSnapRequest request = new RecordSnapRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setFile_type(type);
            request.setIs_delete(is_delete);
            request.setUnlock_log_id(unlockLogId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            // getGetFileUrl is the file lookup endpoint. The same configuration's getBaseUrl is
            // used below to build the download addresses.
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getGetFileUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RecordSnapRet ret = JSON.parseObject(result, RecordSnapRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            // The path rewrite runs only on the success branch and only when a
                            // callback exists. Failure replies reach the caller with their paths
                            // untouched.
                            if(ret != null && ret.getListFile() != null){
                                // 把返回的相对文件路径补全为下载地址
                                for (int i = 0; i < ret.getListFile().size(); i++) {
                                    // Each path becomes base URL + "/file/" + path, e.g. base "B"
                                    // and path "a/1.jpg" give "B/file/a/1.jpg". Entries are
                                    // changed in place inside the RecordSnapRet, so the callback
                                    // receives full addresses. A path that already starts with a
                                    // slash would produce a double slash.
                                    String url= ConfigManage.getInstance().getCurrentServerConfig().getBaseUrl() + "/file/"+ret.getListFile().get(i).getFile_path();
                                    ret.getListFile().get(i).setFile_path(url);
                                }
                            }
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 云函数接口
     *
     * @param timestamp 时间戳
     * @param code 功能指令
     * @param value 指令参数值
     * @param queueNames 队列名称集合
     * @param brocastFlag 广播标识   1表示广播；0表示非广播
     * @param callBack    返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int mqFunction(long timestamp, String code, String value, List<String> queueNames, String brocastFlag,
                                 final ICloudServerRequestCallBack callBack) {
        // Generic message-queue command. code names the function, value holds its argument text,
        // and queueNames lists the target queues. remoteUnlock builds its unlock command on this
        // method.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            MqFunctionRequest request = new MqFunctionRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCode(code);
            request.setValue(value);
            // The list is set as given and serialized as a JSON array, so an empty list sends an
            // empty array.
            request.setQueueName(queueNames);
            request.setBrocastFlag(brocastFlag);
            // The long timestamp is sent as decimal text, e.g. 1234L becomes "1234".
            request.setTimestamp(timestamp+"");

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getFunctionUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 远程开锁接口
     *
     * @param deviceId 目标设备的队列名称
     * @param op 远程开锁操作指令：0：设备开锁成功返回；1：设备开锁失败返回
     * @param roomNumber 门口机号
     * @param appAccount app账号
     * @param lockNo 远程开锁锁号（0：单锁，1：双锁（主锁），2：双锁（次锁））
     * @param callBack    返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int remoteUnlock(String deviceId, String op, String roomNumber, String appAccount, String lockNo,
                                   final ICloudServerRequestCallBack callBack) {

        // The current time in milliseconds becomes the command's timestamp in mqFunction.
        long timestamp = System.currentTimeMillis();
        // The unlock parameters are collected in a nested JSONObject with keys op, roomNumber,
        // appAccount and lockNo. Its text becomes mqFunction's value, so they travel as a JSON
        // string inside the outer request.
        JSONObject object = new JSONObject();
        List<String> list = new ArrayList<String>();
        // The device id doubles as the queue name, wrapped in a one-element list, so the command
        // is addressed to that device's queue only.
        list.add(deviceId);
        try {
                object.put("op", op);
                object.put("roomNumber", roomNumber);
                object.put("appAccount", appAccount);
                object.put("lockNo", lockNo);
                } catch (JSONException e) {
                        e.printStackTrace();
                        // Only JSONException from put can land here. Nothing is sent, the callback
                        // is not called, and -1 matches the failure value of the other methods.
                        return -1;
                }
               // Delegates with code "unlock" and broadcast flag "0". Both the return value and
               // the callback come from mqFunction, so a build failure there also gives -1.
               return mqFunction(timestamp, "unlock", object.toString(), list, "0", callBack);
    }


    /**
     * 获取楼栋信息
     *
     * @param communitieId 小区id
     * @param callBack 返回结果回调，正常返回{@link  BuildInfoRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getBuildInfo(String communitieId, final ICloudServerRequestCallBack callBack) {
        // First level of a community, building, unit, house lookup. getUnitInfo and getHouseInfo
        // repeat communitieId and add buildId and then unitId.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            BuildInfoRequest request = new BuildInfoRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunitieId(communitieId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getBuildInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // Buildings arrive as BuildInfoRet through the usual three-way callback.
                    BuildInfoRet ret = JSON.parseObject(result, BuildInfoRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取单元信息
     *
     * @param communitieId 小区id
     * @param buildId 楼栋id
     * @param callBack 返回结果回调，正常返回{@link  UnitInfoRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getUnitInfo(String communitieId, String buildId, final ICloudServerRequestCallBack callBack) {
        // Needs both the community id and a building id. The reply is UnitInfoRet.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            UnitInfoRequest request = new UnitInfoRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunitieId(communitieId);
            request.setBuildId(buildId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getUnitInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    UnitInfoRet ret = JSON.parseObject(result, UnitInfoRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取门牌信息
     *
     * @param communitieId 小区Id
     * @param buildId 楼栋Id
     * @param unitId 单元id
     * @param callBack 返回结果回调，正常返回{@link  HouseInfoRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getHouseInfo(String communitieId, String buildId, String unitId, final ICloudServerRequestCallBack callBack) {
        // The deepest level of the lookup, keyed by community, building and unit ids. HouseInfoRet
        // is the reply.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            HouseInfoRequest request = new HouseInfoRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunitieId(communitieId);
            request.setBuildId(buildId);
            request.setUnitId(unitId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getHouseInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    HouseInfoRet ret = JSON.parseObject(result, HouseInfoRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取公告列表
     *
     * @param isDeleted 是否已删除 0正常 1删除
     * @param communityId 小区Id
     * @param pageSize 页大小
     * @param pageIndex 页索引
     * @param callBack 返回结果回调，正常返回{@link  NoticeBean}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getNoticeInfo(String isDeleted, String communityId, String pageSize, String pageIndex, final ICloudServerRequestCallBack callBack) {
        // Paged query where pageSize and pageIndex stay strings. Whether pages count from 0 or 1
        // is decided by the server, not here. isDeleted chooses normal or deleted notices.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            NoticeListRequest request = new NoticeListRequest();
            request.setIsDeleted(isDeleted);
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setPageIndex(pageIndex);
            request.setCommunityId(communityId);
            request.setPageSize(pageSize);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getAppNoticeListUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // The reply maps onto NoticeBean, which carries the resultCode that the branch
                    // below checks.
                    NoticeBean ret = JSON.parseObject(result, NoticeBean.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    // From here on, the failure handlers also log the status code at error level
                    // before reporting a null result.
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取缴纳的物业费列表
     *
     * @param communityId 小区id
     * @param state 缴费状态 1未缴费 2已缴费
     * @param pageIndex 页号
     * @param pageSize 页大小
     * @param callBack 返回结果回调，正常返回{@link  PaymentRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getPaymentInfo(String communityId, String state, String pageIndex, String pageSize, final ICloudServerRequestCallBack callBack) {
        // The page arguments come in the order pageIndex, pageSize, the reverse of getNoticeInfo's
        // pageSize, pageIndex. Swapping them would silently request the wrong page.
        try {

            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            PaymentListRequest request = new PaymentListRequest();
            request.setToken(loginInfoBean.getToken());
            request.setCommunityId(communityId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setUserId(loginInfoBean.getUserId());
            request.setState(state);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getPaymentInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    // PaymentRet is the reply. The state filter has already been applied by the
                    // server before this point.
                    PaymentRet ret = JSON.parseObject(result, PaymentRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 建议Add
     *
     * @param communityId 小区id
     * @param houseId 门牌id
     * @param name 名字
     * @param phoneNumber 电话
     * @param type 类型 1建议 2投诉
     * @param info 内容
     * @param callBack 返回结果回调，正常返回{@link  AddSuggestionRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int addSuggestion(String communityId, String houseId, String name, String phoneNumber, String type, String info, final ICloudServerRequestCallBack callBack) {
        // Creates a suggestion or complaint, chosen by type, tied to one community and house and
        // carrying the contact name and phone. The reply is AddSuggestionRet.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            AddSuggestionRequest request = new AddSuggestionRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setHouseId(houseId);
            request.setName(name);
            request.setPhoneNumber(phoneNumber);
            request.setType(type);
            request.setInfo(info);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getAddSuggestionInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    AddSuggestionRet ret = JSON.parseObject(result, AddSuggestionRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 建议列表
     *
     * @param communityId 小区Id
     * @param type 类型  1建议  2投诉
     * @param pageIndex  页索引
     * @param pageSize  页大小
     * @param callBack 返回结果回调，正常返回{@link  SuggestionBean}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int suggestionList(String communityId, String type, String pageIndex, String pageSize, final ICloudServerRequestCallBack callBack) {
        // Pages through suggestions of one type in a community. SuggestionBean is the reply and is
        // checked for resultCode like the Ret types.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            SuggestionListRequest request = new SuggestionListRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setType(type);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSuggestionListUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    SuggestionBean ret = JSON.parseObject(result, SuggestionBean.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 提交建议回复
     *
     * @param communityId 小区id
     * @param suggestionId 建议记录id
     * @param info 回复内容
     * @param callBack 返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int submitSuggestionReply(String communityId, String suggestionId, String info, final ICloudServerRequestCallBack callBack) {
        // Posts a reply text against an existing suggestionId in a community.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            SubmitSuggestionReplyRequest request = new SubmitSuggestionReplyRequest();
            // Role is fixed at "1" for every reply sent from here. submitRepairProcess sends the
            // same fixed role.
            request.setRole("1");
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setInfo(info);
            request.setSuggestionId(suggestionId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSubmitSuggestionReplyUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取建议回复列表
     *
     * @param communityId 小区id
     * @param suggestionId 建议id
     * @param pageIndex  页索引
     * @param pageSize  页大小
     * @param callBack 返回结果回调，正常返回{@link  SuggestionReplyInfoRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getSuggestionReplyInfo(String communityId, String suggestionId, String pageIndex, String pageSize
            , final ICloudServerRequestCallBack callBack) {
        // Paged list of replies for one suggestionId, the same id submitSuggestionReply posts
        // against.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            SuggestionReplyInfoRequest request = new SuggestionReplyInfoRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setSuggestionId(suggestionId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSuggestionReplyInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    SuggestionReplyInfoRet ret = JSON.parseObject(result, SuggestionReplyInfoRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取报修列表
     *
     * @param communityId 小区Id
     * @param state 类型
     * @param pageIndex  页索引
     * @param pageSize  页大小
     * @param callBack 返回结果回调，正常返回{@link  RepairListRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getRepairList(String communityId, String state, String pageIndex, String pageSize, final ICloudServerRequestCallBack callBack) {
        // Paged repair orders of a community filtered by state. RepairListRet is the reply.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            RepairListRequest request = new RepairListRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);
            request.setState(state);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getRepairListUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RepairListRet ret = JSON.parseObject(result, RepairListRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 提交报修备注
     *
     * @param communityId 小区id
     * @param repairId 报修单id
     * @param repairInfo 备注
     * @param callBack 返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int submitRepairProcess(String communityId, String repairId, String repairInfo, final ICloudServerRequestCallBack callBack) {
        // Adds a note to a repair order. The role is fixed at "1", as in submitSuggestionReply.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            SubmitRepairProcessRequest request = new SubmitRepairProcessRequest();
            request.setRole("1");
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setRepairInfo(repairInfo);
            request.setRepairId(repairId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSubmitRepairProcessUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 获取报修的备注列表
     *
     * @param communityId 小区id
     * @param repairId 报修单id
     * @param pageIndex  页索引
     * @param pageSize  页大小
     * @param callBack 返回结果回调，正常返回{@link  RepairInfoRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int getRepairReplyInfo(String communityId, String repairId, String pageIndex, String pageSize, final ICloudServerRequestCallBack callBack) {
        // Paged notes of one repair order, the same list submitRepairProcess adds to.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            RepairReplyRequest request = new RepairReplyRequest();
            request.setToken(loginInfoBean.getToken());
            request.setUserId(loginInfoBean.getUserId());
            request.setCommunityId(communityId);
            request.setRepairId(repairId);
            request.setPageIndex(pageIndex);
            request.setPageSize(pageSize);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getRepairReplyInfoUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    RepairInfoRet ret = JSON.parseObject(result, RepairInfoRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * 报修完成
     *
     * @param communityId 小区id
     * @param repairId 报修单id
     * @param callBack 返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int submitRepairFinish(String communityId, String repairId, final ICloudServerRequestCallBack callBack) {
        // Marks a repair order finished. Unlike the note calls, it sends no role field, only the
        // session fields, community and repair id.
        try {
            LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
            RepairFinishRequest request = new RepairFinishRequest();
            request.setUserId(loginInfoBean.getUserId());
            request.setToken(loginInfoBean.getToken());
            request.setCommunityId(communityId);
            request.setRepairId(repairId);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(request));
            HttpClient.post(ConfigManage.getInstance().getCurrentServerConfig().getSubmitRepairFinishUrl(), JSON.toJSONString(request), new HttpCallback2() {
                @Override
                public void onSuccess(String result) {
                    LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                    BaseRet ret = JSON.parseObject(result, BaseRet.class);
                    if(ret.getResultCode().equals(RESULT_CODE_OK)){
                        if(callBack != null){
                            callBack.onResult(true, ret);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResult(false, ret);
                        }
                        CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                    }
                }

                @Override
                public void onFailure(int statusCode) {
                    LogUtil2.error(LOG_TAG,"server reply:"+ statusCode);
                    if (callBack != null) {
                        callBack.onResult(false, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * add报修
     *
     * @param communityId 小区id
     * @param name 联系人
     * @param phoneNumber 手机号
     * @param houseId 门牌
     * @param area  区域
     * @param info  内容
     * @param picPaths  图片文件路径
     * @param callBack 返回结果回调，正常返回{@link  BaseRet}对象
     * @return 函数返回值，为0，即启动了http调用，具体结果根据callBack的result进行判断，为-1，即没启动http调用，具体错误在函数内部处理
     */
    public static int addRepairInfo(String communityId, String name, String phoneNumber, String houseId, String area, String info, List<String> picPaths, final ICloudServerRequestCallBack callBack) {

        // A new OkHttpClient is built on every call. This upload bypasses HttpClient so it can
        // send a multipart form with image files.
        OkHttpClient client = new OkHttpClient();
        // Read before the try, so an exception thrown by getLoginInfoBean itself goes to the
        // caller instead of becoming -1. A null bean, by contrast, fails inside the try at
        // getToken and does return -1.
        LoginInfoBean loginInfoBean = CloudServerManage.getInstance().getLoginInfoBean();
        try {

            //设置类型
            MediaType MEDIA_TYPE_JPG = MediaType.parse("multipart/form-data; charset=utf-8");

            // FORM type makes the body multipart/form-data. Each text value becomes a part named
            // exactly as listed here: token, userId, communityId, name, phoneNumber, houseId, area
            // and info.
            MultipartBuilder mbulder = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("token", loginInfoBean.getToken())
                    .addFormDataPart("userId", loginInfoBean.getUserId())
                    .addFormDataPart("communityId", communityId)
                    .addFormDataPart("name", name)
                    .addFormDataPart("phoneNumber", phoneNumber)
                    .addFormDataPart("houseId", houseId)
                    .addFormDataPart("area", area)
                    .addFormDataPart("info", info);

            LogUtil2.verbose(LOG_TAG, "http request:" + JSON.toJSONString(mbulder.toString()));

            // picPaths must not be null: size() would throw, and the catch then returns -1. Each
            // existing file becomes part "pic" + (index + 1), and missing files are skipped
            // without renumbering. For example, paths [a, missing, c] yield only pic1 and pic3,
            // and an empty list posts the text fields alone.
            for(int i=0;i<picPaths.size();i++){
                File file = new File(picPaths.get(i));
                if(file.exists()){
                    // Every file part is declared with MEDIA_TYPE_JPG, the multipart/form-data
                    // type, whatever the file's real format. RequestBody.create reads the file
                    // when the request body is written, not at this point.
                    mbulder.addFormDataPart("pic"+(i+1), file.getName(), RequestBody.create(MEDIA_TYPE_JPG, file));
                }
            }


            RequestBody imgBody = mbulder.build();

            Request request = new Request.Builder()
                    .url(ConfigManage.getInstance().getCurrentServerConfig().getAddRepairInfoUrl())
                    .post(imgBody)
                    .build();

            // enqueue returns at once, so 0 is returned before the upload happens. OkHttp runs
            // these callbacks on its own background threads, so onResult is not routed through
            // HttpClient here and may arrive off the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    //上传失败
                    if (callBack != null) {
                        // I/O failures such as no network or a refused connection arrive here. As
                        // in the HttpClient methods, they surface as onResult(false, null).
                        callBack.onResult(false, null);
                    }
                }
                @Override
                public void onResponse(Response response) throws IOException {
                    //返回结果
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so it can be called only
                        // once per response.
                        String result = response.body().string();
                        LogUtil2.verbose(LOG_TAG, "server reply:" + result);
                        BaseRet ret = JSON.parseObject(result, BaseRet.class);
                        if(ret.getResultCode().equals(RESULT_CODE_OK)){
                            if(callBack != null){
                                callBack.onResult(true, ret);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onResult(false, ret);
                            }
                            CloudServerRequest.handleTokenOverdue(ret.getResultCode());
                        }
                    } else {
                        // A non-2xx response skips parsing. The code is logged, the body is closed
                        // explicitly because string() was never called, and the caller gets a null
                        // result as for a transport failure.
                        LogUtil2.error(LOG_TAG, "server reply:" + response.code());
                        response.body().close();
                        if (callBack != null) {
                            callBack.onResult(false, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures while building the form or request, such as a null picPaths or a
            // missing configuration. Nothing has been enqueued when this runs.
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

}
