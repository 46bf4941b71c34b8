/*
 * Runs account login and device requests against the backend and reports results through an
 * ITouchCallBack's success or faild. Login chains the login call and the project list, saves
 * tokens and the chosen project in the share_data preferences, then picks a path by project type.
 * Type "0" goes straight to OldLogin; other types go through NewLogin, which fetches a zone list
 * and an auth code before reaching OldLogin. OldLogin signs into the account SDK in AliOAlogin,
 * which answers the callback stored by login. Most other methods send one backend request and
 * answer on the main thread; scanHomeQrKey signs a payload with stored login values and sends it
 * through Fog.
 */
package com.quarobex

import android.text.TextUtils
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder
import com.aliyun.iot.aep.sdk.login.ILoginCallback
import com.aliyun.iot.aep.sdk.login.LoginBusiness
import com.lorlara.module.login.bean.AuthenticationRes
import com.sytenia.smarthome.zl_bg_project.bean.body.AaddGroupIotBody
import com.sytenia.smarthome.zl_bg_project.bean.body.DevicePropertiesBody
import com.sytenia.smarthome.zl_bg_project.bean.body.GetAuthCodeBody
import com.sytenia.smarthome.zl_bg_project.bean.body.GetDevicePropertiesBody
import com.sytenia.smarthome.zl_bg_project.bean.body.LoginBody
import com.sytenia.smarthome.zl_bg_project.bean.body.RegisterReqDeviceBody
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchZoneListBody
import com.sytenia.smarthome.zl_bg_project.bean.body.SetDeviceNickNameIotBody
import com.sytenia.smarthome.zl_bg_project.bean.body.UpdateGroupIotBody
import com.sytenia.smarthome.zl_bg_project.bean.info.AaddGroupIotInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.DevicePropertiesInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAuthCodeInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.GetDevicePropertiesInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.LoginSuccessInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo
import com.sytenia.smarthome.zl_bg_project.bean.info.SetDeviceNickNameInfo
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils
import com.belderix.sytenia.aep.living.net.Fog
import com.belderix.sytenia.aep.living.page.deviceconfig.RegisterResultBean
import com.belderix.sytenia.aep.living.page.ilopmain.LoginUserBody
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonBody
import com.belderix.sytenia.aep.living.page.ilopmain.SysProCommonInfo
import com.belderix.sytenia.aep.living.page.utils.LogPlus
import com.belderix.sytenia.aep.living.sdk.EnvConfigure
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction
import com.belderix.sytenia.aep.living.utils.ManageLocal
import com.belderix.sytenia.aep.living.utils.ManageLocalCallBack
import com.belderix.sytenia.aep.living.utils.UserDeviceServer
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.DataJsonParse
import com.my.mymvvm.common.proxy.ITouchCallBack
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateNickNameCallback
import com.qualerix.mobile.sdk.QualerixMobileSDK
import io.synevia.sdk.fog.callback.FogCallBack
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import library.common.other.SharedPrefsUtil
import library.common.util.GsonUtils
import library.common.util.RetryWithTime
import library.net.RxRetrofitUtils
import library.net.retrofit.RxSchedulers
import library.net.retrofit.contract.NetContract
import library.net.retrofit.exception.RxExceptionHandler
import library.net.retrofit.util.MD5Util
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Used as a singleton through instance. Building it needs BaseApplication.application to be set
 * already, because init builds ManageLocal and Fog from it and reads stored login values.
 */
class OldSmartTouchHelper {

    var loginUserInfo: LoginUserInfo? = null
    /**
     * Set by login and read by OldLogin, AliOAlogin and NewLogin's error path. A later login call
     * replaces it, so only the most recent caller hears how a login ended.
     */
    private var loginCallBack: ITouchCallBack<Boolean>? = null
    /**
     * The four lateinit fields below are all assigned in init, so they are ready before any method
     * of the instance runs.
     */
    lateinit var mManageLocal: ManageLocal
    protected lateinit var fog: Fog
    protected lateinit var mMD5Util: MD5Util
    protected lateinit var mBase64SecurityAction: Base64SecurityAction
    /**
     * Hold the random key and base user id last read from preferences, defaulting to empty when
     * nothing is stored.
     */
    var randomkey: String? = ""
    var userid: String? = ""


    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread creates the
         * one helper and runs init once.
         */
        val instance: OldSmartTouchHelper by lazy {
            OldSmartTouchHelper()
        }

        /** The same helper, in the form the Kotlin callers ask for it (the JVM name keeps clear of instance's getter). */
        @JvmName("instanceOf")
        fun getInstance(): OldSmartTouchHelper = instance
    }

    /**
     * initmanager() runs right after the manager is built, before clearSP or OldLogin can use it.
     */
    init {
        mManageLocal = ManageLocal(BaseApplication.application)
        mManageLocal.initmanager()
        fog = Fog(BaseApplication.application)
        mMD5Util = MD5Util()
        mBase64SecurityAction = Base64SecurityAction()
        // Loaded here; login writes new values to preferences without updating these fields, so
        // scanHomeQrKey reads them again before signing.
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "")
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "")

    }

    /**
     * This chain does not report success itself. The stored callBack is answered later by
     * AliOAlogin, or by faild from any failing step, including the steps in NewLogin.
     */
    fun login(authType: Int, loginname: String?, password: String?, callBack: ITouchCallBack<Boolean>) {

        // Built here but not yet subscribed. sysProCommonObservable is only subscribed inside
        // flatMap, so the project list is requested after the login response has been stored.
        val responseObservable =
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
                .loginApi(LoginBody(authType.toString(), loginname, password))!!
                .compose(RxSchedulers.response_data())
        val sysProCommonObservable =
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
                .getSysProCommon(SysProCommonBody())
                .compose(RxSchedulers.response_data());

        // Carries the login response, then the project list, then (in NewLogin) the auth code, so
        // each later step can read what the earlier ones fetched.
        val successInfo = LoginSuccessInfo()

        loginCallBack = callBack
        LogPlus.i(
            " loginname "
                    + " : " + loginname
        )

        /**
         * 先登录，再获取项目列表
         */

        responseObservable.flatMap { info ->

            successInfo.userInfo = info
            LogPlus.i(" 获取 登录信息 成功 " + info)
            val homeId: String = info.homeId
            val baseUserId = info.baseUserId
            val randomKey = info.randomKey
            val token = info.token

            // These writes run on the io thread before the project list is requested.
            // scanHomeQrKey later reads mToken, mrandomKey and mbaseUserId, and AliOAlogin reports
            // mSi to the caller.
            SharedPrefsUtil.getInstance().putBooleanValue(
                "share_data",
                "mSi",
                info.si
            )
            SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token)
            SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", randomKey)
            SharedPrefsUtil.getInstance()
                .putValue("share_data", "mbaseUserId", baseUserId)
            SharedPrefsUtil.getInstance().putValue("share_data", "mUsername", loginname)
            SharedPrefsUtil.getInstance().putValue("share_data", "homeid", homeId)

            // mLoginFlag is written as soon as the login call succeeds, so it stays "1" even if
            // the project list or a later step fails.
            SharedPrefsUtil.getInstance()
                .putValue(
                    "share_data",
                    "mLoginFlag",
                    "1"
                )


            val authenticationRes = AuthenticationRes()
            authenticationRes.authCode = info.authCode
            authenticationRes.baseUserId = info.baseUserId
            authenticationRes.homeId = info.homeId
            authenticationRes.randomKey = info.randomKey
            authenticationRes.si = info.si
            authenticationRes.userId = info.userId
            authenticationRes.token = info.token

            return@flatMap sysProCommonObservable
        }
            .map { sysProCommonInfo ->

                successInfo.commonInfo = sysProCommonInfo

                // Defaults to "0", the old path. A null or empty project list keeps this value,
                // and projectid_id is cleared below.
                var mType = "0"
                if (sysProCommonInfo != null && sysProCommonInfo.array != null && sysProCommonInfo.array.size > 0) {
                    val proId =
                        SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "")
                    // The stored id is wrapped in an ArrayBean, so a match depends on how
                    // ArrayBean compares. On a match the loop takes the type of the entry whose id
                    // equals proId; there is no break, so if several entries match, the last one
                    // wins.
                    if (sysProCommonInfo.array.contains(SysProCommonInfo.ArrayBean(proId))) {
                        for (arrayBean in sysProCommonInfo.array) {

                            LogPlus.i("Constants.PROJECTID_ID 存在 项目列表 id： " + proId + " arrayBean.id ： " + arrayBean.id + " arrayBean.name： " + arrayBean.name + " arrayBean.type ：" + arrayBean.type)
                            if (proId == arrayBean.id) {
                                mType = arrayBean.type

                                LogPlus.i("Constants.PROJECTID_ID 存在 项目列表  mType： " + mType + " arrayBean : " + arrayBean)

                            }
                        }
                    } else {
                        //默认为第一个

                        LogPlus.i("Constants.PROJECTID_ID 不存在 项目列表  缓存默认值 Constants.PROJECTID_ID ： " + sysProCommonInfo.array[0])

                        // A stored id that is not in the list is replaced by the first entry.
                        // Example: for the list [A type "1", B type "0"] with stored id C, A's id
                        // is stored and "1" is returned, which sends login down the new path.
                        SharedPrefsUtil.getInstance()
                            .putValue("share_data", "projectid_id", sysProCommonInfo.array[0].id)

                        mType = sysProCommonInfo.array[0].type

                        LogPlus.i("Constants.PROJECTID_ID 项目列表  缓存默认值   mType：： " + mType)


                    }

                    // The whole list is cached as JSON under projectid_list on every non-empty
                    // response, replacing any earlier list.
                    val projectList = GsonUtils.gsonToString(sysProCommonInfo.array)

                    LogPlus.i("Constants.PROJECTID_ID 项目列表  projectList： " + projectList)

                    SharedPrefsUtil.getInstance().putValue(
                        "share_data",
                        "projectid_list",
                        projectList
                    )


                } else {

                    LogPlus.i(
                        "Constants.PROJECTID_ID  缓存值 " +
                                "Constants.PROJECTID_ID ：  "
                    )


                    // With no projects the id is cleared, and mType stays "0".
                    SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", "")
                }

                return@map mType
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                // authType here is the project type returned by map, not the login argument. "0"
                // takes the old path and any other value takes the new one.
                override fun onNext(authType: String) {
                    LogPlus.i("authType： $authType")

                    // The old path passes the auth code from the login response straight to
                    // OldLogin, and only when that response was stored in successInfo.
                    if ("0" == authType) {
                        //阿里
                        if (successInfo != null && successInfo.userInfo != null) OldLogin(
                            successInfo.userInfo!!.authCode
                        )
                    } else {
                        //新项目
                        val proId: String = SharedPrefsUtil.getInstance().getValue(
                            "share_data",
                            "projectid_id",
                            ""
                        )
                        LogPlus.i(" proId proId ： " + proId)
                        // projectid_id is read again after map may have replaced it, so the zone
                        // search uses the current project. The observable is handed to NewLogin
                        // without being subscribed.
                        val zoneListObservable =
                            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
                                .searchZoneList(SearchZoneListBody(proId))
                                .compose(RxSchedulers.response_data())
                        NewLogin(zoneListObservable, successInfo)
                    }
                }

                // Failures from the login or the project-list request end here. RxExceptionHandler
                // converts the Throwable into the code and message passed to faild, with an empty
                // message when it has none.
                override fun onError(e: Throwable) {
                    LogPlus.i(" 获取 onError " + e)
                    loginCallBack?.apply {
                        faild(
                            RxExceptionHandler.handleException(e).code,
                            RxExceptionHandler.handleException(e).message ?: ""
                        )
                    }

                }

                override fun onComplete() {}
            })


    }

    fun clearSP() {
        mManageLocal.clearAllSph()
    }

    /**
     * Common end point of both login paths. It is called from login's subscriber for type "0" and
     * from loginSuccessParmars after NewLogin.
     */
    internal fun OldLogin(authcode: String?) {



        // With a null or empty code the login callback is told the login failed.
        if (!TextUtils.isEmpty(authcode)) {
            // The account SDK login and the local user update start one after the other, and
            // neither waits for the other. The update's success and failure are both ignored, so
            // only AliOAlogin answers the callback.
            AliOAlogin(authcode)
            mManageLocal.queryAndUpdatalocaluser(object : ManageLocalCallBack {
                override fun updatafail(code: Int, message: String) {
                }

                override fun updatasuccess(code: Int, message: String) {
                }

            })

        } else {
            loginCallBack?.faild(-1, "authCode is empty")
        }

    }

    /**
     * Sends the body unchanged and, on success, hands the same body back rather than the server's
     * AaddGroupIotInfo. retryWhen sits before response_data, so it resubscribes only on errors
     * from the request itself, not on errors raised while response_data unwraps the reply.
     */
    fun addGroupIot(iotDeviceBody: AaddGroupIotBody, iTouchCallBack: ITouchCallBack<AaddGroupIotBody>) {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
            .addGroupIot(iotDeviceBody)
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<AaddGroupIotInfo>() {
                override fun onNext(statusInfo: AaddGroupIotInfo) {
                    LogPlus.i("AaddGroupIotInfo : " + statusInfo);
                    iTouchCallBack.success(iotDeviceBody)

                }

                override fun doError(e: Throwable) {
                    LogPlus.i("setPraiseStatus doError : " + e.message)
                    val responeThrowable = RxExceptionHandler.handleException(e)
                    iTouchCallBack.faild(responeThrowable.code, responeThrowable.message ?: "")

                }
            })
    }

    /**
     * Precondition: iotIdList must have at least one element, or indexing throws before any
     * request is sent. Only the first iotId is sent, paired with groupId, and further entries are
     * dropped. On success the caller's AaddGroupIotBody is returned, not the update body.
     */
    fun updateGroupIot(iotDeviceBody: AaddGroupIotBody, iTouchCallBack: ITouchCallBack<AaddGroupIotBody>) {

        val list = ArrayList<UpdateGroupIotBody.IotListBean>()
        list.add(
            UpdateGroupIotBody.IotListBean(
                iotDeviceBody.iotIdList[0].iotId,
                iotDeviceBody.groupId
            )
        )
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
            .updateGroupIot(UpdateGroupIotBody(list))
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<AaddGroupIotInfo>() {
                override fun onNext(statusInfo: AaddGroupIotInfo) {
                    LogPlus.i("AaddGroupIotInfo : " + statusInfo);
                    iTouchCallBack.success(iotDeviceBody)

                }

                override fun doError(e: Throwable) {
                    LogPlus.i("setPraiseStatus doError : " + e.message)
                    val responeThrowable = RxExceptionHandler.handleException(e)
                    iTouchCallBack.faild(responeThrowable.code, responeThrowable.message ?: "")

                }
            })
    }

    /**
     * Sends the same AaddGroupIotBody type used for adding and echoes it back on success. Retry
     * and error handling match addGroupIot.
     */
    fun deleteGroupIot(iotDeviceBody: AaddGroupIotBody, iTouchCallBack: ITouchCallBack<AaddGroupIotBody>) {

        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
            .deleteGroupIot(iotDeviceBody)
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<AaddGroupIotInfo>() {
                override fun onNext(statusInfo: AaddGroupIotInfo) {
                    LogPlus.i("AaddGroupIotInfo : " + statusInfo);
                    iTouchCallBack.success(iotDeviceBody)

                }

                override fun doError(e: Throwable) {
                    LogPlus.i("setPraiseStatus doError : " + e.message)
                    val responeThrowable = RxExceptionHandler.handleException(e)
                    iTouchCallBack.faild(responeThrowable.code, responeThrowable.message ?: "")

                }
            })
    }

    fun setDeviceNickName(
        iotDeviceBody: SetDeviceNickNameIotBody,
        platform: String,
        thingType: String,
        iTouchCallBack: ITouchCallBack<SetDeviceNickNameIotBody>
    ) {

        LogPlus.e("设置设备名称 setDeviceNickName : " + iotDeviceBody)

        // Renames in two steps. First, create renames on the device platform when platform is "1"
        // or "6" and thingType is not VIRTUAL; then flatMap sends the backend rename. Example:
        // platform "6" with thingType VIRTUAL skips the first step, so only the backend call runs.
        Observable
            .create<SetDeviceNickNameIotBody> { emitter ->

                if (("1" == platform || "6" == platform) && thingType != "VIRTUAL") {
                    // Platform "6" renames through the device SDK; platform "1" uses the IoT API
                    // request below.
                    if ("6" == platform) { // 若夕设备
                        // When the SDK has no device object, the body is emitted at once and only
                        // the backend rename happens.
                        if (QualerixMobileSDK.device != null)
                            QualerixMobileSDK.device?.updateNick(
                                iotDeviceBody.iotId,
                                iotDeviceBody.nickName,
                                object : IUpdateNickNameCallback {
                                    override fun onUpdateNickNameSucceed(nickName: String) {

                                        emitter.onNext(iotDeviceBody)
                                        emitter.onComplete()

                                    }

                                    override fun onUpdateNickNameFailed(
                                        errorCode: String,
                                        errorMsg: String
                                    ) {
                                        emitter.onNext(iotDeviceBody)
                                        emitter.onComplete()

                                    }

                                })
                        else {
                            emitter.onNext(iotDeviceBody)
                            emitter.onComplete()
                        }
                    } else {

                        // Platform "1" uses an IoT API call with iotId and nickName as parameters,
                        // sent through a new client from IoTAPIClientFactory.
                        val request = IoTRequestBuilder()
                            .setPath("/uc/setDeviceNickName")
                            .setApiVersion("1.0.2")
                            .setAuthType("iotAuth")
                            .setParams(HashMap<String, Any>().apply {
                                put("iotId", iotDeviceBody.iotId)
                                put("nickName", iotDeviceBody.nickName)
                            })
                            .build();
                        IoTAPIClientFactory().client.send(request, object : IoTCallback {
                            override fun onFailure(ioTRequest: IoTRequest, e: Exception) {

                                // A transport failure becomes an error of the Observable. flatMap
                                // then never runs, and doError reports the error once retries end.
                                emitter?.onError(Throwable("阿里修改名称失败: ${e.localizedMessage}"))
                                LogPlus.i("阿里修改名称失败: ${e.localizedMessage}");

                            }

                            override fun onResponse(ioTRequest: IoTRequest, response: IoTResponse) {
                                // 当前返回的code码
                                val code = response.code
                                val msg = response.message

                                // Only code 200 counts as success. Any other code becomes an error
                                // carrying the code and message, and the backend rename is
                                // skipped.
                                if (code == 200) {
                                    emitter?.let {
                                        it.onNext(iotDeviceBody)
                                        it.onComplete()
                                        LogPlus.i("阿里修改名称成功: ${msg}");
                                    }
                                } else {
                                    emitter?.onError(Throwable("阿里修改名称失败 code: $code msg : $msg"))
                                }


                            }

                        })
                    }
                } else {
                    // Any other platform, or a VIRTUAL thing, goes straight to the backend rename.
                    emitter.onNext(iotDeviceBody)
                    emitter.onComplete()
                }

            }
            .flatMap {
                // retryWhen is placed after this flatMap, so a retry resubscribes from create and
                // repeats the platform rename as well as the backend call.
                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
                    .setDeviceNickName(it)
            }
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<SetDeviceNickNameInfo>() {
                // Success reports the caller's own body, not the server's SetDeviceNickNameInfo.
                override fun onNext(statusInfo: SetDeviceNickNameInfo) {
                    LogPlus.i("SetDeviceNickNameInfo : " + statusInfo);
                    iTouchCallBack.success(iotDeviceBody)

                }

                override fun doError(e: Throwable) {
                    LogPlus.i("setPraiseStatus doError : " + e.message)
                    val responeThrowable = RxExceptionHandler.handleException(e)

                    iTouchCallBack.faild(responeThrowable.code, responeThrowable.message ?: "")

                }
            })
    }


    /**
     * Signs into the account SDK with the auth code. Success is reported at once; the third-party
     * token request started here finishes on its own and only fills preferences.
     */
    private fun AliOAlogin(authcode: String?) {

        OpenAccountUtils.getInstance().authCodeLogin(BaseApplication.application, authcode, object : ILoginCallback {
            override fun onLoginSuccess() {
                UserDeviceServer.getInstance().getOtherPlatformToken(
                    "3"
                ) { code, thirdToken ->
                    if (thirdToken != null && !TextUtils.isEmpty(thirdToken.token)) {
                        //存储乐橙token
                        val token = thirdToken.token
                        LogPlus.e("AddScanA 网络中 获取第三方token 成功")
                        // The token is stored only when the reply carries a non-empty one.
                        // Otherwise nothing is written and no failure is reported.
                        SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token)
                    }
                }

                // The value passed to success is the mSi flag saved by login, or false when it was
                // never stored.
                if (loginCallBack != null) loginCallBack!!.success(
                    SharedPrefsUtil.getInstance().getBooleanValue(
                        "share_data",
                        "mSi",
                        false
                    )
                )
                LogPlus.i(" 阿里账号授权成功 LoginBusiness.isLogin(): " + LoginBusiness.isLogin())
            }

            override fun onLoginFailed(code: Int, mMessage: String) {
                // SDK login failures pass their code and message unchanged to the stored callback.
                if (loginCallBack != null) loginCallBack!!.faild(code, mMessage)
            }
        })
    }

    /**
     * authCodeInfo must already be set, because !! throws otherwise. NewLogin assigns it just
     * before calling this.
     */
    internal fun loginSuccessParmars(loginSuccessInfo: LoginSuccessInfo) {
        OldLogin(loginSuccessInfo.authCodeInfo!!.authCode)

    }

    internal fun NewLogin(
        zoneListObservable: Observable<SearchZoneListInfo>,
        successInfo: LoginSuccessInfo
    ) {
        LogPlus.i(" NewLogin  ")
        // The zone list response is not used: flatMap only waits for it, then requests an auth
        // code with the app key from EnvConfigure.envArgs. The key is passed as is, even when it
        // is absent.
        zoneListObservable.flatMap(Function<SearchZoneListInfo, ObservableSource<GetAuthCodeInfo>> {

            val openIdAppKey = EnvConfigure.envArgs["KEY_APPKEY"]

            LogPlus.i(" NewLogin  openIdAppKey : " + openIdAppKey)

            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
                .getAuthCode(GetAuthCodeBody(GetAuthCodeBody.AuthParamBean(openIdAppKey)))
                .compose(RxSchedulers.response_data())
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<GetAuthCodeInfo> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(authCodeInfo: GetAuthCodeInfo) {
                    LogPlus.i(" 获取 autoCode 成功 " + authCodeInfo)
                    // Assigned before loginSuccessParmars, which reads it with !!.
                    successInfo.authCodeInfo = authCodeInfo
                    loginSuccessParmars(successInfo)
                }

                // Errors from the zone-list or auth-code request reach the callback saved by
                // login, converted the same way as in login.
                override fun onError(e: Throwable) {
                    LogPlus.i(" 获取 onError " + e)
                    loginCallBack?.apply {
                        faild(
                            RxExceptionHandler.handleException(e).code,
                            RxExceptionHandler.handleException(e).message ?: ""
                        )
                    }

                }

                override fun onComplete() {}
            })
    }


    /**
     * Unlike the group methods, success carries the server's RegisterResultBean.
     */
    fun registerDevice(iotDeviceBody: RegisterReqDeviceBody, iTouchCallBack: ITouchCallBack<RegisterResultBean>) {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
            .registerDevice(iotDeviceBody)
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<RegisterResultBean>() {
                override fun onNext(registerResult: RegisterResultBean) {
                    LogPlus.i("register device : " + registerResult);
                    iTouchCallBack.success(registerResult)
                }

                override fun doError(e: Throwable) {
                    LogPlus.i("setPraiseStatus doError : " + e.message)
                    val responeThrowable = RxExceptionHandler.handleException(e)
                    iTouchCallBack.faild(responeThrowable.code, responeThrowable.message ?: "")
                }
            })
    }


    fun sysMappNebu(callBack: ITouchCallBack<LoginUserInfo>) {
        val loginBody = LoginUserBody()


        // Sends an empty LoginUserBody. timeout sits before retryWhen, so each attempt gets 10
        // seconds and a timeout is retried like any other request error.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(
            ApiUtls::class.java
        )!!
            .getLoginForBuildUser(loginBody)
            .timeout(10, TimeUnit.SECONDS)
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<LoginUserInfo>() {
                override fun onNext(loginUserInfo: LoginUserInfo) {
                    callBack.success(loginUserInfo)

                }

                override fun doError(e: Throwable) {
                    LogPlus.e(
                        "doError 园区  : " + e.message
                    )
                    val responeThrowable = RxExceptionHandler.handleException(e)
                    // When the handled exception has no message, the fixed fallback text is sent
                    // instead.
                    callBack.faild(
                        responeThrowable.code,
                        responeThrowable.message ?: "获取动态Tab页失败"
                    )
                }
            })
    }

    fun scanHomeQrKey(qrKey: String?, callBack: ITouchCallBack<String?>){

        // Both values are read again on every call, so the signature uses the values from the
        // latest login rather than the ones loaded in init.
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "")
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "")
        var obj = JSONObject()
        try {
            // org.json's put removes the key for a null value, so a null qrKey or userid is left
            // out of the payload instead of being sent as null.
            obj.put("qrKey",qrKey)
            obj.put("userId",userid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The signature is the MD5 of the encoded payload with randomkey appended. Example:
        // payload "abc" and key "k" are signed as MD5 of "abck".
        val base64str = mBase64SecurityAction.doAction(obj.toString())
        val sign = MD5Util.encrypt("$base64str$randomkey")
        val token: String = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "")
        fog.bindbyshareqrcode(token, base64str, sign, 301, object : FogCallBack {
            override fun onSuccess(code: Int, message: String) {
                // Code 200 answers with the data field of the message. Any other code passes the
                // whole message to faild.
                if(code == 200){
                    callBack.success(DataJsonParse.getStringDate(message,"data"))
                }else{
                    callBack.faild(code,message)
                }
            }

            override fun onFailure(code: Int, message: String) {
                 // On failure only the message field of the reply is passed on.
                 callBack.faild(code,DataJsonParse.getStringDate(message,"message"))
            }

        })

    }


    /**
     * 获取设备属性值
     *
     * @param iotId 设备 iotId
     * @param attributeName 属性名 字段
     */
    fun <T> getDevicePropertie(platform: String,iotId:String, attributeName: String,iTouchCallBack: ITouchCallBack<T>) {

        // Requests all properties of iotId, without retry, and picks the one whose attribute
        // equals attributeName. The value is cast to T unchecked, so a wrong T shows up only where
        // the caller uses the value.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(ApiUtls::class.java)!!
            .getDeviceProperties(
                GetDevicePropertiesBody(
                    GetDevicePropertiesBody.RequestBean(platform),
                    GetDevicePropertiesBody.ParamsBean(iotId)
                )
            )
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<GetDevicePropertiesInfo>() {
                override fun onNext(properties: GetDevicePropertiesInfo) {
                    super.onNext(properties)
                    for(bean in properties.array){
                        if(bean.attribute == attributeName){
                            // return stops at the first match, so later entries with the same
                            // attribute are ignored.
                            iTouchCallBack.success(bean.value as T)
                            LogPlus.i("handler = getDevicePropertie success  = " + (bean.value))
                            return
                        }
                    }

                    // A missing attribute still counts as success and is delivered as null.
                    iTouchCallBack.success(null as T)

                }

                override fun doError(e: Throwable) {
                    LogPlus.i("handler = getDevicePropertie error  = " + e.message)
                    // Errors always carry code -1 and the raw message, not the code from
                    // RxExceptionHandler.
                    iTouchCallBack.faild(-1,e.message ?: "")

                }
            })

    }


    /**
     * itemsBean is typed Any and is placed into ParamsBean as given, beside the iotId, under a
     * RequestBean built from platform.
     */
    fun setDeviceProperties(platform:String,iotId:String, itemsBean:Any, iTouchCallBack: ITouchCallBack<DevicePropertiesInfo>) {

        val requestBean: DevicePropertiesBody.RequestBean = DevicePropertiesBody.RequestBean(platform)

        val paramsBean: DevicePropertiesBody.ParamsBean =
            DevicePropertiesBody.ParamsBean(
                iotId,
                itemsBean
            )

        val devicePropertiesBody = DevicePropertiesBody(requestBean, paramsBean)


        // The whole request body is logged as JSON before it is sent, which shows exactly what
        // went to the backend.
        LogUtils.i(
            "名字： DevicePropertiesInfo " +
                    "发送调用属性： " + GsonUtils.gsonToString(devicePropertiesBody)
        )

        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(
            ApiUtls::class.java
        )!!
            .setDeviceProperties(devicePropertiesBody)
            .retryWhen(RetryWithTime())
            .compose(RxSchedulers.response_data())
            .compose(RxSchedulers.io_main())
            .subscribe(object : ImplRxObserver<DevicePropertiesInfo>() {
                override fun onNext(manageInfo: DevicePropertiesInfo) {

                    iTouchCallBack.success(manageInfo)
                }

                override fun doError(e: Throwable) {

                    e.printStackTrace()

                    LogUtils.i(
                        "名字： doError getProjectManageList doError : " +
                                e.message
                    )
                    // As in getDevicePropertie, failures are reported with code -1 and the raw
                    // message once retries end.
                    iTouchCallBack.faild(-1, e.message ?: "")

                }
            });
    }
}
