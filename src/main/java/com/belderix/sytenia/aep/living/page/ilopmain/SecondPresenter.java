/*
 * Runs the second page's network requests and its login switch. Each request follows the same
 * chain: build a body, call the ApiUtls service at the BG base URL, unwrap the response data, and
 * pass the result or the handled error to postEvent under a paired success or failure action
 * string for the view to match. authCodeLogin reports through an ILoginCallback instead. In one
 * branch it chains changeHome, logout, a Qualerix notification and relogin, and writes the new
 * token and home values into the "share_data" preferences only after login succeeds.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.sytenia.smarthome.zl_bg_project.bean.body.ChangeHomeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.GetAuthCodeBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.SearchZoneListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.ChangeHomeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.GetAuthCodeInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ReceivedMessageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.utils.OpenAccountUtils;
import com.sytenia.smarthome.zl_bg_project.utils.QualerixMobileUtils;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.sdk.EnvConfigure;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;

import library.base.mvp.presenter.BasePresenter;
import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.exception.RxExceptionHandler;

public class SecondPresenter extends BasePresenter implements ISecondContract.IPresenter {

    /**
     * Action keys passed with postEvent. Each request posts either one success key or its matching
     * failure key, so a receiver must compare against these exact strings.
     */
    public static final String ACTION_GET_SECOND_COMMON_SUCCESS =
            "action_get_second_common_success";

    public static final String ACTION_RECYCLELIST_SUCCESS = "action_recyclelist_success";

    public static final String ACTION_ZONELIST_SUCCESS = "action_zonelist_success";


    public static final String ACTION_GET_SECOND_COMMON_FAILD = "action_getsecondcommon_faild";

    public static final String ACTION_RECYCLELIST_FAILD = "action_recyclelist_faild";

    public static final String ACTION_ZONELIST_FAILD = "action_zonelist_faild";

    public static final String ACTION_RECEIVED_MESSAGEINFO_SUCCESS = "action_received_messageinfo_success";

    public static final String ACTION_RECEIVED_MESSAGEINFO_ANNOUNCEMENT_SUCCESS = "action_received_messageinfo_announcement_success";

    public static final String ACTION_RECEIVED_MESSAGEINFO_FAILD = "action_received_messageinfo_faild";

    public static final String ACTION_RECEIVED_MESSAGEINFO_NNOUNCEMENT_FAILD = "action_received_messageinfo_nnouncement_faild";


    /**
     * Fetches notice messages for body and posts them together with refreshType. retryWhen lets
     * RetryWithTime decide whether to resubscribe before an error reaches doError.
     */
    @Override
    public void receivedNoticeMessageList(RefreshType refreshType, FirstFragmentBody body) {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .receivedMessage(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ReceivedMessageInfo>() {
                    @Override
                    public void onNext(ReceivedMessageInfo receivedMessageInfo) {
                        // Only this success event carries the refresh type; the failure event does
                        // not.
                        postEvent(receivedMessageInfo, refreshType, ACTION_RECEIVED_MESSAGEINFO_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable throwabe) {
                        LogPlus.i("getFirstData doError : "+throwabe.getMessage());
                        // The raw throwable is converted by RxExceptionHandler before posting, so
                        // failure receivers get its converted form, not the Throwable itself.
                        postEvent(RxExceptionHandler.handleException(throwabe),ACTION_RECEIVED_MESSAGEINFO_FAILD);
                    }
                });
    }

    /**
     * Calls the same receivedMessage endpoint as receivedNoticeMessageList, so which messages come
     * back depends only on body. The type argument is not passed on to the posted event.
     */
    @Override
    public void receivedAnnouncementMessageList(RefreshType type, FirstFragmentBody body) {
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .receivedMessage(body)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<ReceivedMessageInfo>() {
                    @Override
                    public void onNext(ReceivedMessageInfo receivedMessageInfo) {
                        postEvent(receivedMessageInfo, ACTION_RECEIVED_MESSAGEINFO_ANNOUNCEMENT_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable throwabe) {
                        LogPlus.i("getFirstData doError : "+throwabe.getMessage());
                        postEvent(RxExceptionHandler.handleException(throwabe),ACTION_RECEIVED_MESSAGEINFO_NNOUNCEMENT_FAILD);
                    }
                });
    }

    /**
     * Requests the app plugin list with a freshly built AppPluginBody that sets no fields here,
     * then posts the AppPluginInfo under ACTION_RECYCLELIST_SUCCESS.
     */
    @Override
    public void getRecycleListData() {
        AppPluginBody appPluginBody = new AppPluginBody();
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getAppPlugin(appPluginBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<AppPluginInfo>() {
                    @Override
                    public void onNext(AppPluginInfo appPluginInfo) {
                        postEvent(appPluginInfo, ACTION_RECYCLELIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable throwabe) {
                        LogPlus.i("getFirstData doError : "+throwabe.getMessage());
                        postEvent(RxExceptionHandler.handleException(throwabe),ACTION_RECYCLELIST_FAILD);
                    }
                });
    }

    /**
     * Same chain as getRecycleListData, using a new SecondCommonBody. On failure it prints the
     * stack trace before posting the handled error.
     */
    @Override
    public void getSecondCommon() {
        SecondCommonBody appPluginBody = new SecondCommonBody();
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getSecondCommon(appPluginBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SecondCommonInfo>() {
                    @Override
                    public void onNext(SecondCommonInfo secondCommonInfo) {
                        LogPlus.e("onNext Second  : "+secondCommonInfo.toString());
                        postEvent(secondCommonInfo, ACTION_GET_SECOND_COMMON_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable throwabe) {
                        LogPlus.e("doError Second  : " );
                        throwabe.printStackTrace();
                        postEvent(RxExceptionHandler.handleException(throwabe),ACTION_GET_SECOND_COMMON_FAILD);
                    }
                });
    }

    /**
     * Logs in by one of two paths chosen by SecondCommonInfo.getProjectType(). When true, it
     * switches to the stored home with changeHome and logs in again with the returned authCode.
     * Otherwise it requests an authCode for the app key and logs in with it directly. Results
     * reach loginCallback, which may be null.
     */
    @Override
    public void authCodeLogin(final Context context, String proId,final ILoginCallback loginCallback) {
        if(SecondCommonInfo.getProjectType()){
            // 正常逻辑
            String currentHomeProjectid = SharedPrefsUtil.getInstance().getValue("share_data", "homeid","");
            LogPlus.i("是正常 当前家项目id ： "+currentHomeProjectid);
            // With no stored home id, nothing is requested and loginCallback is never called, so
            // the caller receives no result.
            if(!TextUtils.isEmpty(currentHomeProjectid)){
                ChangeHomeBody changeHomeBody = new ChangeHomeBody(currentHomeProjectid);
                // Unlike the list requests, changeHome and getAuthCode have no retryWhen, so the
                // first error goes straight to doError.
                RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                        .create(ApiUtls.class)
                        .changeHome(changeHomeBody)
                        .compose(RxSchedulers.response_data())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new ImplRxObserver<ChangeHomeInfo>() {
                            @Override
                            public void onNext(ChangeHomeInfo changeHomeInfo) {
                                // All five values come from the single changeHome response. They
                                // are captured by the logout callbacks below and passed to
                                // relogin.
                                String homeId = changeHomeInfo.homeId;
                                String token = changeHomeInfo.token;
                                String randomkey = changeHomeInfo.randomKey;
                                String authcode = changeHomeInfo.authCode;
                                String baseuserid = changeHomeInfo.baseUserId;
                                // The manager is created and initialised once, then shared by both
                                // logout callbacks, each of which clears the local token through
                                // it.
                                ManageLocal manageLocal = new ManageLocal(context);
                                manageLocal.initmanager();
                                // Login proceeds whether logout succeeds or fails.
                                OpenAccountUtils.getInstance().loginOut(new ILogoutCallback() {
                                    @Override
                                    public void onLogoutSuccess() {
                                        LogPlus.i("login3success onLogoutSuccess");
                                        manageLocal.clearTokenSph();// 清空本地 token
                                        // 登出成功之后，通知罗科尔更新 homeID 数据。
                                        QualerixMobileUtils.getInstance().QualerixThirdLogin(homeId,baseuserid,null);
                                        // 然后调用自己的login方法。
                                        relogin(context,homeId,baseuserid,token,randomkey,authcode,loginCallback);
                                    }

                                    @Override
                                    public void onLogoutFailed(int i, String s) {
                                        // A failed logout still clears the token and calls
                                        // relogin, but it skips the QualerixThirdLogin home update
                                        // that the success path makes.
                                        LogPlus.i("login3success onLogoutFailed  code : " + i +" error : " + s);
                                        manageLocal.clearTokenSph();// 清空本地 token
                                        // 然后调用自己的login方法。
                                        relogin(context,homeId,baseuserid,token,randomkey,authcode,loginCallback);
                                    }
                                });
                            }

                            @Override
                            protected void doError(Throwable throwabe) {
                                // Any changeHome failure is reported as code -1 with the
                                // throwable's message.
                                LogPlus.e("doError Second  : "+"" +throwabe.getMessage() );
                                throwabe.printStackTrace();
                                if(loginCallback!= null){
                                    loginCallback.onLoginFailed(-1,throwabe.getMessage());
                                }
                            }
                        });
            }

        }else{
            LogPlus.i("是智慧用电 项目ID ： "+proId);
            // The app key is read from EnvConfigure.envArgs under KEY_APPKEY and wrapped in the
            // auth-code request body.
            String openIdAppKey = EnvConfigure.envArgs.get("KEY_APPKEY");

            LogPlus.i(" NewLogin  openIdAppKey : "+ openIdAppKey+" proId : "+proId);

            GetAuthCodeBody getAuthCodeBody = new GetAuthCodeBody(new GetAuthCodeBody.AuthParamBean(openIdAppKey));
            RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                    .create(ApiUtls.class)
                    .getAuthCode(getAuthCodeBody)
                    .compose(RxSchedulers.response_data())
                    .compose(RxSchedulers.io_main()).subscribe(new ImplRxObserver<GetAuthCodeInfo>() {
                @Override
                public void onNext(GetAuthCodeInfo getAuthCodeInfo) {
                    LogPlus.i(" 获取 autoCode 成功 "+getAuthCodeInfo.toString());
                    String authCode = getAuthCodeInfo.authCode;
                    // If a successful response carries an empty authCode, the flow ends here
                    // without calling loginCallback.
                    if(!TextUtils.isEmpty(authCode)){
                        aLLogin(context,authCode,loginCallback);
                    }
                }

                @Override
                protected void doError(Throwable throwabe) {
                    LogPlus.e("doError Second  : "+"" +throwabe.getMessage() );
                    throwabe.printStackTrace();
                    if(loginCallback!= null){
                        loginCallback.onLoginFailed(-1,throwabe.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Both login paths end here, passing the authCode and callback to OpenAccountUtils.
     */
    private void aLLogin(Context context,String authCode,ILoginCallback loginCallback) {
        OpenAccountUtils.getInstance().authCodeLogin(context,authCode,loginCallback);
    }


    /**
     *   relogin : 用 authcode 重新登陆，成功后保存 token、randomkey、homeId 和 baseUserId。
     */
    private void relogin(Context context,String homeId,String baseuserid,String token,String randomkey,String authcode,ILoginCallback loginCallback) {
        // loginCallback is wrapped so the preferences are written before the caller's
        // onLoginSuccess runs. On failure nothing is stored, and the code and message pass through
        // unchanged.
        LogPlus.i("login3success #########","  开始登陆重新 homeId ： " + homeId +" baseUserId  ; "+baseuserid);
        // 自己的登陆。
        aLLogin(context,authcode, new ILoginCallback() {
            @Override
            public void onLoginSuccess() {


                // 登陆成功之后，重新的赋值
                SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
                SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", randomkey);
                // An empty homeId leaves the previously stored "homeid" in place, while the token,
                // random key and base user id are overwritten on every success.
                if(!TextUtils.isEmpty(homeId)){
                    SharedPrefsUtil.getInstance().putValue("share_data","homeid",homeId);
                }
                SharedPrefsUtil.getInstance().putValue("share_data","mbaseUserId",baseuserid);
                // 登陆之后获取身份信息
                UserDeviceServer.getInstance().getIdentyInfo();
                LogPlus.i("login3success#########","auth授权登录 成功 ");
                // The caller hears of success only after all preference writes and the
                // getIdentyInfo call.
                if(loginCallback!= null){
                    loginCallback.onLoginSuccess();
                }
            }

            @Override
            public void onLoginFailed(int i, String s) {
                LogPlus.i("login3faild#########","auth授权登录 失败 code = "+i+" message = "+s);
                if(loginCallback!= null){
                    loginCallback.onLoginFailed(i,s);
                }
            }
        });
    }

    /**
     * Loads the zone list for the project stored under "projectid_id". If none is stored, the body
     * is built with the default empty value.
     */
    @Override
    public void searchZoneList() {
        String selectedId =  SharedPrefsUtil.getInstance().getValue("share_data","projectid_id","");
        SearchZoneListBody searchZoneListBody = new SearchZoneListBody(selectedId);
        LogPlus.i("已经选择id 开始切换空间 : "+searchZoneListBody.toString());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .searchZoneList(searchZoneListBody)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<SearchZoneListInfo>() {
                    @Override
                    public void onNext(SearchZoneListInfo searchZoneListInfo) {
                        postEvent(searchZoneListInfo, ACTION_ZONELIST_SUCCESS);
                    }

                    @Override
                    protected void doError(Throwable throwabe) {
                        LogPlus.e("doError Second  : "+ throwabe.getMessage() );
                        throwabe.printStackTrace();
                        // Errors reach this point only after RetryWithTime stops resubscribing.
                        postEvent(RxExceptionHandler.handleException(throwabe),ACTION_ZONELIST_FAILD);
                    }
                });


    }

}
