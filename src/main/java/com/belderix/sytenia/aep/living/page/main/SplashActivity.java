/*
 * Runs the app's start screen: it builds the shared request header, loads error codes, refreshes
 * the stored token and then sends the user either to MainActivity or to login. The token request
 * passes through a login check inside flatMap; when LoginBusiness reports no login, refreshfaild
 * clears local data and opens login. On success the refreshed values are saved, a third-party
 * token request is fired without being awaited, and toMainActivity fetches user info before
 * opening the main screen. Any error in either request also ends in refreshfaild. The splash image
 * and name visibility are chosen by matching the package name against MultData.PackageNameList.
 */
package com.belderix.sytenia.aep.living.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.bumptech.glide.Glide;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.lorlara.module.login.bean.AuthenticationRes;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.RefreshTokenInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.belderix.sytenia.aep.living.page.ilopmain.LoginUserBody;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.PlatformTokenCallBack;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.my.mymvvm.common.helper.ARouterJumperHelperKt;
import com.my.mymvvm.common.proxy.TouchProxyHelper;
import com.my.mymvvm.common.proxy.old_smart.LoginUserInfo;
import com.quarobex.OldSmartTouchHelper;

import io.synevia.sdk.fog.mxchipfile.HeaderBean;
import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import library.common.other.SharedPrefsUtil;
import library.common.util.RetryWithTime;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.observer.RxObserver;
import library.net.retrofit.response.RxBaseResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;


public class SplashActivity extends BaseActivity {
    /**
     * Assigned in onCreate from PublicOpenAData.getInstance(); initHeadinfo stores the built
     * header on it, so it must be set before that call.
     */
    private PublicOpenAData mPublicOpenAData;
    private Handler mH = new Handler();
    private String TAG = "SplashActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        mPublicOpenAData = PublicOpenAData.getInstance();

        // Runs before RefreshToken, so the header object is already stored on mPublicOpenAData
        // when the token request starts.
        initHeadinfo();
        //获取报错码的集合
        getErrorCodeMessage();
        //刷新淘情的token
        RefreshToken();

        //多渠道打包 修改启动页的图标和名称
        TextView mAppNameText = findViewById(R.id.mAppName);
        ImageView mSplashIconImage = findViewById(R.id.mSplashIcon);
        //获取应用名称以及获取包名称
        String mAppName = AppMessage.getInstance(this).getAppName(this);
        // The package name is compared against the first four entries of MultData.PackageNameList
        // in order; a package matching none keeps the layout's default icon and the name text's
        // default visibility.
        String appPackage = AppMessage.getInstance(this).getPackageNameAndAppName(this);
        //设置应用名
        mAppNameText.setText(mAppName);
        //自动获取应用包名称 确定是否修改 图片
        if (appPackage.equals(MultData.PackageNameList[0])){
            // Only the first package in the list makes the app name text visible.
            mAppNameText.setVisibility(View.VISIBLE);
            mSplashIconImage.setImageResource(R.mipmap.lorlara_splash_logo);
        }else if (appPackage.equals(MultData.PackageNameList[1])) {
            mSplashIconImage.setImageResource(R.mipmap.bg_splash_logo);
        } else if (appPackage.equals(MultData.PackageNameList[2])) {
            mSplashIconImage.setImageResource(R.mipmap.living_splash_logo);
        } else if (appPackage.equals(MultData.PackageNameList[3])) {
            // This branch loads the logo through Glide with load_circle as an error image, while
            // the other branches set the resource directly.
            Glide.with(this)
                    .load(Integer.valueOf(R.mipmap.ayla_splash_logo))
                    .error(R.mipmap.load_circle)
                    .fitCenter()
                    .into(mSplashIconImage);
        }
        //多渠道打包 日志信息
        LogPlusMult.e("多渠道打包 启动页 appPackage : "+appPackage+" mAppNameText : "+mAppName);


    }

    private void initHeadinfo() {
        String mPlatform = "";
        mPlatform = SharedPrefsUtil.getInstance().getValue("share_data", "Position", mPlatform);
        //初始化请求头
        HeaderBean headerBean = new HeaderBean();
        headerBean.setPosition(mPlatform);
        // Brand, model and SDK version are joined with "|", so a device yields a value shaped like
        // "Brand|Model|30".
        headerBean.setPhoneModel(SystemUtil.getDeviceBrand() + "|" + SystemUtil.getSystemModel() + "|" + SystemUtil.getSdkVersion());
        headerBean.setAppVersion(SystemUtil.getAppVersionCode());
        headerBean.setClientId(SystemUtil.getIMEI(this));
        headerBean.setClientIdyype("IMEI");

        mPublicOpenAData.setmHeaderBean(headerBean);

    }

    //获取报错码的集合
    private void getErrorCodeMessage() {
        //        处理常见的错误码
        TouchProxyHelper.Companion.getOldSmartProxy().putErrorCode();
    }

    /**
     * Reads mbaseUserId and mToken from the share_data preferences and sends both as text/plain
     * request bodies. The login check in flatMap decides whether any item reaches the subscriber.
     */
    private void RefreshToken() {

        String mbaseUserId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        String mToken = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");


        RequestBody mbaseUserId2 = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), mbaseUserId);
        RequestBody mToken2 = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), mToken);

        // The timeout sits after retryWhen, so the 20 seconds cover the first attempt and all
        // retries together rather than each attempt.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .refreshToken(mbaseUserId2, mToken2)
                .flatMap(new Function<RxBaseResponse<RefreshTokenInfo>, ObservableSource<RxBaseResponse<RefreshTokenInfo>>>() {
                    @Override
                    public ObservableSource<RxBaseResponse<RefreshTokenInfo>> apply(final RxBaseResponse<RefreshTokenInfo> refreshTokenInfoRxBaseResponse) throws Exception {

                        // When the user is not logged in, this source emits nothing and
                        // completes at once. refreshfaild has already sent the user to login.
                        return Observable.create(new ObservableOnSubscribe<RxBaseResponse<RefreshTokenInfo>>() {
                            @Override
                            public void subscribe(ObservableEmitter<RxBaseResponse<RefreshTokenInfo>> e) throws Exception {
                                if (!LoginBusiness.isLogin()) {
                                    refreshfaild();
                                    LogPlus.e("SplashActivity  LoginBusiness 没有登录 重新去登录 ");
                                    e.onComplete();
                                } else {
                                    LogPlus.e("SplashActivity  LoginBusiness 已经登录 跳转到 MainActivity: ");
                                    e.onNext(refreshTokenInfoRxBaseResponse);
                                    e.onComplete();
                                }


                            }
                        });
                    }
                })
                .retryWhen(new RetryWithTime())
                .timeout(20L, TimeUnit.SECONDS)
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<RefreshTokenInfo>() {
                    @Override
                    public void onNext(RefreshTokenInfo refreshTokenInfo) {
                        // A null payload saves nothing and does not navigate, so the splash screen
                        // stays open.
                        if (refreshTokenInfo != null) {
                            // The si flag, the new token and the random key are written to
                            // share_data so later requests read the refreshed values.
                            SharedPrefsUtil.getInstance().putBooleanValue("share_data", "mSi", refreshTokenInfo.si);

                            SharedPrefsUtil.getInstance().putValue("share_data", "mToken", refreshTokenInfo.token);

                            textServer();

                            SharedPrefsUtil.getInstance().putValue("share_data", "mrandomKey", refreshTokenInfo.randomKey);

                            AuthenticationRes res=new AuthenticationRes();
                            res.setToken(refreshTokenInfo.token);
                            res.setRandomKey(refreshTokenInfo.randomKey);

                            // The request for platform "3" runs asynchronously and is not awaited.
                            // toMainActivity is called right after it, so lechangetoken may be
                            // saved after the main screen has already opened.
                            UserDeviceServer.getInstance().getOtherPlatformToken("3", new PlatformTokenCallBack() {
                                @Override
                                public void getPlatformTokenSuccess(String msg, ExternalTokenInfo externalTokenInfo) {
                                    // Only a non-empty token is stored. If the token is empty, any
                                    // earlier lechangetoken value is kept.
                                    if (externalTokenInfo != null&&!TextUtils.isEmpty(externalTokenInfo.token)) {
                                        String token = externalTokenInfo.token;
                                        LogPlus.i("AddScanA 网络中 获取第三方token 成功");
                                        SharedPrefsUtil.getInstance().putValue("share_data", "lechangetoken", token);
                                    }
                                }
                            });

                            toMainActivity();
                        }
                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.e("doError Second  : e: " + e.getMessage() + " e.toString() ： " + e.toString());
                        e.printStackTrace();
                        // This runs once RetryWithTime stops retrying or the 20-second timeout
                        // fires. Local data is cleared and the user is sent to login.
                        refreshfaild();
                    }

                    @Override
                    protected void doTokenError(Throwable e) {
                        LogPlus.i("这个界面，不处理token异常");

                        // Token errors are handled the same way as other errors here, so an
                        // expired token also leads to the login screen.
                        refreshfaild();
                    }
                });


    }

    private void textServer() {
    }

    private void toMainActivity() {

        // An empty LoginUserBody is sent, so the request carries no fields set in this class.
        LoginUserBody mLoginUserBody = new LoginUserBody();

        // Here the 10-second timeout comes before retryWhen, so each attempt gets its own 10
        // seconds and a timeout is passed to RetryWithTime like any other error.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getLoginForBuildUser(mLoginUserBody)
                .timeout(10L, TimeUnit.SECONDS)
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<LoginUserInfo>() {

                    @Override
                    public void onNext(LoginUserInfo loginUserInfo) {

                        // A response whose array is null neither navigates nor finishes, so the
                        // splash screen remains.
                        if (loginUserInfo != null && loginUserInfo.array != null) {

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            // The user info is stored on OldSmartTouchHelper before MainActivity
                            // starts, so it is already in place when that screen is created.
                            OldSmartTouchHelper.Companion.getInstance().setLoginUserInfo(loginUserInfo);
                            startActivity(intent);
                            LogUtils.i("To main");
                            // Finishing the activity removes the splash screen from the back
                            // stack, so pressing back in MainActivity does not return here.
                            finish();

                        }

                    }

                    @Override
                    protected void doError(Throwable e) {
                        LogPlus.e("doError 园区  : ");
                        // The user sees a toast about the failed config load before being moved to
                        // login.
                        baseShowToast(getString(R.string.login_get_userconfig_faild));
                        refreshfaild();
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops any callbacks still queued on mHandler so none run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();

    }

    private void refreshfaild() {
        //如果失败了 重新去登录
        LogPlus.e("SplashActivity  refreshfaild 重新去登录 ");
        // Stored data is cleared before the jump to login, so the next start reads empty
        // preferences. finish then keeps the splash screen off the back stack.
        mManageLocal.clearAllSph();
        ARouterJumperHelperKt.JumpToLoginActivity();
        finish();
    }

    private Handler mHandler = new Handler();

}
