/*
 * Holds process-wide app setup and tracks live activities. init() sets up a set of libraries in
 * every process, then returns early in any process other than the main one. Only the main process
 * goes on to set API environment arguments, the local database, the HTTP client and Retrofit base
 * URL, BLE and the floating layer. The object is registered as the activity lifecycle callbacks,
 * so the static store stack and the activityCount counter follow activity creation, start, stop
 * and destruction. getCurrentActivity, killAllActivity and finishActivity read that stack, so
 * init() must run before them because store is created there.
 */
package com.belderix.sytenia.aep.living;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.extbone.BoneAddDeviceBiz;
import com.aliyun.alink.business.devicecenter.extbone.BoneHotspotHelper;
import com.aliyun.alink.business.devicecenter.extbone.BoneLocalDeviceMgr;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.alink.sdk.jsbridge.BonePluginRegistry;
import com.aliyun.iot.aep.component.router.IUrlHandler;
import com.aliyun.iot.aep.sdk.connectchannel.BoneChannel;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.bundle.PageConfigure;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.baidu.mapapi.SDKInitializer;
import com.clj.fastble.BleManager;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.lorlara.module.login.view.activity.RegisterAndResetPasswordActivity;
import com.lorlara.module.login.view.activity.ShowHtmlActivity;
import com.lorlara.whitelist.ScanSupport;
import com.sytenia.smarthome.zl_bg_project.gen.DaoMaster;
import com.sytenia.smarthome.zl_bg_project.gen.genhelper.MySQLiteOpenHelper;
import com.sytenia.smarthome.zl_bg_project.interceptors.RxHeardsInterceptor;
import com.sytenia.smarthome.zl_bg_project.views.activitys.OnlineServiceBananH5Activity;
import com.sytenia.smarthome.zl_bg_project.widgets.TestImageLoader;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.ZoomMediaLoader;
import com.belderix.sytenia.aep.TouchProxyManager;
import com.belderix.sytenia.aep.living.interceotor.RequestEncryptInterceptor;
import com.belderix.sytenia.aep.living.page.helpandfeedback.HelpActivity;
import com.belderix.sytenia.aep.living.page.login3rd.LoginActivity;
import com.belderix.sytenia.aep.living.page.main.SplashActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.sdk.AlibabaPushManager;
import com.belderix.sytenia.aep.living.sdk.EnvConfigure;
import com.belderix.sytenia.aep.living.service.UserService;
import com.belderix.sytenia.aep.living.utils.HYSupport;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.SystemParams;
import com.belderix.sytenia.aep.living.utils.logtofile.CrashHandler;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.my.mymvvm.base.BaseApplication;
import com.my.mymvvm.common.proxy.TouchProxyHelperKt;
import com.smart.lock.MyBaseApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;

import library.base.mvp.v.activity.BaseFragmentActivity;
import library.common.other.SharedPrefsUtil;
import library.common.util.NetWorkMonitorManager;
import library.common.view.FloatingLayer;
import library.common.view.cockroach.Cockroach;
import library.common.view.cockroach.ExceptionHandler;
import library.multiple_pictures_selector.ImagePicker;
import library.multiple_pictures_selector.constant.AppConstant;
import library.multiple_pictures_selector.glide.GlideImageLoader;
import library.multiple_pictures_selector.view.CropImageView;
import library.net.RxRetrofitUtils;
import library.net.retrofit.cache.RxCacheProvider;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.cookie.PersistentCookieJar;
import library.net.retrofit.cookie.cache.SetCookieCache;
import library.net.retrofit.cookie.holder.SharedPrefsCookieHolder;
import library.net.retrofit.interceptor.EndParamsInterceptor;
import library.net.retrofit.okhttp.RxOkHttpBuilder;

import okhttp3.OkHttpClient;

public class DemoApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Log tag used by the log calls in this class, including those in the crash handlers.
     */
    private static String TAG = "DemoApplication";

    /**
     * Static, so getInstance() can hand out the application without an instance of this class.
     */
    private static BaseApplication INSTANCE;

    /**
     * Session over the database chosen in initGreenDao(); null on this instance until that method
     * runs.
     */
    private DaoMaster daoMaster;

    /**
     * Created lazily by getDemoInstance().
     */
    private static DemoApplication mInstance;

    /**
     * Client built by initNetworkConfig() and also handed to Retrofit there; null on this instance
     * until that method runs.
     */
    private OkHttpClient rxOkHttpBuilder;

    /**
     * Activities in creation order, with the newest last. onActivityCreated pushes entries, and
     * onActivityDestroyed and killAllActivity take them out. It is static and created in init(),
     * so any use before init() finds null.
     */
    public static Stack<Activity> store;

    /**
     * Order matters in this method. The stack is created before the lifecycle callbacks are
     * registered, preferences are set up before the flag is written, and the notification channel
     * is created before push setup. Everything after the process check runs only in the main
     * process.
     */
    public void init() {

        //利用setToucherProxyManager，把自定义的TouchProxyManager添加进去
        TouchProxyHelperKt.setTouchProxyManager(new TouchProxyManager());

        INSTANCE = BaseApplication.application;

        // Must exist before registerActivityLifecycleCallbacks below, because onActivityCreated
        // pushes into it.
        store = new Stack<>();

        NetWorkMonitorManager.getInstance().init(BaseApplication.application);

        ZoomMediaLoader.getInstance().init(new TestImageLoader());

        // From here on, every activity lifecycle event of the app reaches this object.
        BaseApplication.application.registerActivityLifecycleCallbacks(this);

        SystemUtil.getsetAppversion(BaseApplication.application);
        SystemUtil.getsetAppversionCode(BaseApplication.application);

        /**
         * 二维码扫描 初始化
         */
        ScanSupport.getInstance().init(BaseApplication.application);

        SystemParams.init(BaseApplication.application);

        // Must run before the putBooleanValue call further down, which writes through the same
        // preferences helper.
        SharedPrefsUtil.getInstance().initPreferences(BaseApplication.application);

        // 安卓 8.0 以上 通知 适配
        creatNotificationChannel();

        /**
         * 推送
         */
        AlibabaPushManager.getInstance().init(BaseApplication.application);

        HYSupport.getInstance().init(BaseApplication.application);
        CrashHandler.instance().init(BaseApplication.application);

        MyBaseApplication.getInstance(BaseApplication.application);

        //初始化一个boolean值，
        SharedPrefsUtil.getInstance().putBooleanValue("share_data", "neddRefresh", true);

        /**
         * 只在主进程中继续初始化
         */
        if (!(BaseApplication.application.getPackageName().equals(ThreadTools.getProcessName(BaseApplication.application, android.os.Process.myPid())))) {
            // Every step above runs in each process of the app. A process whose name differs from
            // the package name stops here; on Android the package name is the default name of the
            // main process.
            return;
        }

        //default api env
        EnvConfigure.putEnvArg("KEY_API_CLIENT_API_ENV", "RELEASE");

        // All of these arguments are stored before EnvConfigure.init is called below.
        EnvConfigure.putEnvArg("KEY_API_CLIENT_DEFAULT_HOST", "api.link.aliyun.com");

        EnvConfigure.putEnvArg("ENV_KEY_OPEN_ACCOUNT_HOST", null);

        EnvConfigure.putEnvArg("ENV_KEY_MQTT_HOST", null);

        EnvConfigure.putEnvArg("ENV_KEY_MQTT_AUTO_HOST", "false");

        EnvConfigure.putEnvArg("ENV_KEY_MQTT_CHECK_ROOT_CRT", "true");

        EnvConfigure.putEnvArg("KEY_RN_CONTAINER_PLUGIN_ENV", "release");

        /**
         * 设置语言
         */
        EnvConfigure.putEnvArg("language", "zh-CN");

        /**
         * 初始化 `EnvConfigure`
         */
        HashSet<String> ipcList = new HashSet<>();
        // Runs after every putEnvArg above and is passed an empty set.
        EnvConfigure.init(BaseApplication.application, ipcList);

        // Starts only after EnvConfigure has been initialised.
        new ApplicationHelper().onCreate(BaseApplication.application);

        AppMessage.getInstance(BaseApplication.application).getPackageNameAndAppName(BaseApplication.application);

        /**
         * 注册一些标准组件
         */
        BonePluginRegistry.register("BoneAddDeviceBiz", BoneAddDeviceBiz.class);
        BonePluginRegistry.register("BoneLocalDeviceMgr", BoneLocalDeviceMgr.class);
        BonePluginRegistry.register("BoneHotspotHelper", BoneHotspotHelper.class);
        BonePluginRegistry.register("BoneChannel", BoneChannel.class);

        // Both run only in the main process. initGreenDao opens the database file synchronously on
        // this thread.
        initGreenDao();
        initNetworkConfig();

        //初始化微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(BaseApplication.application, null, false);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WX_APP_ID");
        //初始化图片框架
        //使用流式的JPEG
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(BaseApplication.application)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        initImagePicker();
        BleManager.getInstance().init(BaseApplication.application);
        // FastBle settings: one reconnect attempt after 5000 ms, and both the connect timeout and
        // the operation timeout at 20000 ms (20 s).
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(20000);
        // The layer is shown in onActivityResumed and closed in onActivityPaused for every
        // activity. The classes listed here are handed to it as its black class list.
        FloatingLayer instance = FloatingLayer.getInstance();
        instance.init(BaseApplication.application);
        instance.setBlackClassList(
                SplashActivity.class,
                HelpActivity.class
                , ShowHtmlActivity.class
                , LoginActivity.class
                , OnlineServiceBananH5Activity.class
                , com.lorlara.module.login.view.activity.LoginActivity.class
                , RegisterAndResetPasswordActivity.class);

    }

    /**
     * Installs the Cockroach handler. It keeps the default handler that was in place before, so
     * onMayBeBlackScreen can still pass a black-screen report to that handler. The callbacks only
     * log, except the black-screen path, which also reports to Bugly.
     */
    private void install() {

        // Captured before Cockroach.install, so the handler in place before the install stays
        // reachable from the callbacks.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread
                .getDefaultUncaughtExceptionHandler();

        Cockroach.install(BaseApplication.application, new ExceptionHandler() {

            // handle the exception which thrown from spectific thread
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                // Logged at once, then logged again from the main looper with the same thread and
                // throwable.
                LogPlus.i(TAG, "--->捕获到导致崩溃的异常:" + thread + "<---", throwable);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LogPlus.i(TAG, " 捕获到导致崩溃的异常--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                    }
                });
            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
                LogPlus.i(TAG, "--->错误错误错误错误错误:<---", throwable);
                String data;
                String message;
                Throwable cause;
                StackTraceElement[] stackTrace;
                // The details line is written only when the throwable, its localized message, its
                // cause, its message and its stack trace are all non-null. Otherwise only the two
                // lines above are written.
                if (throwable != null && throwable.getLocalizedMessage() != null && throwable.getCause() != null && throwable.getMessage() != null && throwable.getStackTrace() != null) {
                    data = throwable.getLocalizedMessage();
                    message = throwable.getMessage();
                    cause = throwable.getCause();
                    stackTrace = throwable.getStackTrace();
                    LogPlus.i(TAG, "XXXXXXXXXXX 错误错误错误错误错误   onBandageExceptionHappened  crash ####data:" + data + "  $$$$message:" + message + "  @@@@cause:" + cause + "  %%%%stackTrace:" + stackTrace);

                }
            }

            @Override
            protected void onEnterSafeMode() {
                LogPlus.i(TAG, " 已经进入安全模式 Worked");
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                Thread thread = Looper.getMainLooper().getThread();
                // Hands the main thread and a new RuntimeException to the handler captured before
                // the install, before any logging happens.
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
                LogPlus.i(TAG, " 黑屏黑屏黑屏黑屏黑屏--->onMayBeBlackScreen:" + thread + "<---", e);
                String data;
                String message;
                Throwable cause;
                StackTraceElement[] stackTrace;

                // Same rule as in onBandageExceptionHappened: nothing below runs unless the
                // message, cause and stack trace are all present.
                if (e != null && e.getLocalizedMessage() != null && e.getCause() != null && e.getMessage() != null && e.getStackTrace() != null) {
                    data = e.getLocalizedMessage();
                    message = e.getMessage();
                    cause = e.getCause();
                    stackTrace = e.getStackTrace();
                    String sss = "XXXXXXXXXXX  黑屏黑屏黑屏黑屏黑屏  onMayBeBlackScreen crash ####data:" + data + "  $$$$message:" + message + "  @@@@cause:" + cause + "  %%%%stackTrace:" + stackTrace;
                    LogPlus.i(TAG, sss);

                    // bugly 跟踪反馈
                    try {
                        // The username stored in preferences and the logged text become the
                        // message of a new Throwable, which is sent to Bugly as a caught
                        // exception. Any exception raised here is printed and swallowed.
                        String s = " phone : " + SharedPrefsUtil.getInstance().getValue("share_data", "mUsername", "") + " \n 黑屏数据 : " + sss;
                        Throwable blackScreen = new Throwable(s);
                        CrashReport.postCatchedException(blackScreen);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Returns null until init() or initNetworkConfig() has run.
     */
    public static BaseApplication getInstance() {
        return INSTANCE;
    }


    /*返回实例*/
    public static synchronized DemoApplication getDemoInstance() {
        // Synchronized, so concurrent first calls share one object. Note that daoMaster and
        // rxOkHttpBuilder belong to this object, while store and INSTANCE are static.
        if (mInstance == null) {
            mInstance = new DemoApplication();
        }
        return mInstance;
    }

    /**
     * 获取用户凭证
     */
    public IoTCredentialData getIoTCredentialData() {
        LogPlusMult.i(TAG, " ioTCredentialData 开始去获取 用户凭证 ");
        // Returns whatever credential the manager holds, or null when no manager is obtained.
        IoTCredentialManage ioTCredential = IoTCredentialManageImpl.getInstance(BaseApplication.application);
        if (ioTCredential != null) {
            return ioTCredential.getIoTCredential();
        } else {
            return null;
        }
    }


    //初始化百度地图
    public void initBaiduMap() {
        SDKInitializer.initialize(BaseApplication.application);//初始化百度地图
    }

    /**
     * 网络请求框架配置
     */

    public void initNetworkConfig() {
        // the interceptors below read the application from getInstance()
        INSTANCE = BaseApplication.application;

        // Network interceptors are registered in this order: common headers, end parameters, then
        // request encryption. Cookies persist through shared preferences, and responses use the
        // app cache.
        rxOkHttpBuilder = new RxOkHttpBuilder()
                .cache(RxCacheProvider.cache(BaseApplication.application))
                //添加通用请求头拦截器
                .netInterceptor(new RxHeardsInterceptor())
                //添加请求通用参数拦截器
                .netInterceptor(new EndParamsInterceptor())
                .netInterceptor(new RequestEncryptInterceptor())
                //认证公用cookie拦截器
               .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookieHolder(BaseApplication.application)))
                .build();


        // The same client stored in rxOkHttpBuilder is given to Retrofit, together with the base
        // URL from NetContract.
        RxRetrofitUtils.getInstance()
                .baseUrl(NetContract.getBGBaseUrl())
                .httpClient(rxOkHttpBuilder)
                .init(BaseApplication.application);
    }

    /**
     * Null until initNetworkConfig() has run on this same instance.
     */
    public OkHttpClient getRxOkHttpBuilder() {
        return rxOkHttpBuilder;
    }

    //图片选择器配置
    private void initImagePicker() {
        // Configures the shared picker singleton, so every later use of the picker inherits these
        // settings.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(AppConstant.MAXIMGCOUNT);  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1300);                        //裁剪框的宽度
        imagePicker.setFocusHeight(800);                       //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //保存文件的宽度
        imagePicker.setOutPutY(1000);                         //保存文件的高度
    }


    /**
     * greenDao 切换数据库
     */
    public void initGreenDao() {
        // Index i of PackageNameList selects SQ_NAME[i], for indexes 0 to 3 only. For example, a
        // match at index 2 opens SQ_NAME[2] + "_Lock". When nothing matches, dbName keeps its
        // initial value and only the suffix is added to it.
        String packageNameAndAppName = AppMessage.getInstance(BaseApplication.application).getPackageNameAndAppName(BaseApplication.application);
        String dbName = "";
        if (packageNameAndAppName.equals(MultData.PackageNameList[0])) {
            dbName = MultData.SQ_NAME[0];
        } else if (packageNameAndAppName.equals(MultData.PackageNameList[1])) {
            dbName = MultData.SQ_NAME[1];
        } else if (packageNameAndAppName.equals(MultData.PackageNameList[2])) {
            dbName = MultData.SQ_NAME[2];
        } else if (packageNameAndAppName.equals(MultData.PackageNameList[3])) {
            dbName = MultData.SQ_NAME[3];
        }


        // getWritableDatabase creates or opens the file on the calling thread. The DaoMaster built
        // on it replaces any earlier one.
        MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(BaseApplication.application, dbName + "_Lock", null);
        SQLiteDatabase writableDatabase = mySQLiteOpenHelper.getWritableDatabase();
        setDaoMaster(new DaoMaster(writableDatabase));
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public void setDaoMaster(DaoMaster daoMaster) {
        this.daoMaster = daoMaster;
    }

    // 安卓 8.0 以上 通知 适配
    private void creatNotificationChannel() {
        //适配安卓 8.0 以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获得系统的通知服务
            NotificationManager manager = (NotificationManager) BaseApplication.application.getSystemService(Context.NOTIFICATION_SERVICE);
            //创建一个通道
            NotificationChannel mChannel = new NotificationChannel("1", "智+通知", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("SmartHome");//设置通道描述
            mChannel.enableLights(true);    //设置闪光灯开关
            mChannel.setLightColor(Color.RED);    // 设置闪光颜色
            mChannel.enableVibration(true);    //设置是否开启震动
            // Android reads the pattern as alternating wait and vibrate times in milliseconds:
            // wait 100, vibrate 200, wait 300, vibrate 400, and so on.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});    //设置震动模式
            // Registering again with the same id "1" updates the existing channel rather than
            // adding a second one. Below API 26 this method does nothing.
            manager.createNotificationChannel(mChannel);    //在系统注册该通道
            LogPlusMult.i(TAG,  "PushReceiver createNotificationChannel " + "  创建通知  ");

        }
    }


    /**
     * 获取最前端的activity
     *
     * @return
     */
    public Activity getCurrentActivity() {
        // Returns the most recently created activity that has not been destroyed or killed, which
        // is not always the visible one. Returns null when no activity is tracked.
        if (store.size() > 0) {
            return store.lastElement();
        }
        return null;
    }

    /**
     * 结束所有界面
     */
    public void killAllActivity() {
        LogPlus.i("准备  killAllActivity ");
        // Each activity is popped before finish(), so the later removal in onActivityDestroyed
        // finds nothing to remove.
        while (!store.empty()) {
            Activity activity = store.pop();
            if (activity != null) {
                activity.finish();
                LogPlus.i( "准备  killAllActivity " + activity.getLocalClassName());
            }
        }
    }

    /**
     * 强制结束某个Activity
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        // Matches the exact class only, not subclasses, and finishes every instance of it. Entries
        // leave the stack later, in onActivityDestroyed, so this loop does not modify the stack
        // while it iterates.
        Iterator<Activity> iterator = store.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next.getClass().equals(cls)) {
                next.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Presenters are registered here and unregistered in onActivityDestroyed.
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).registerPresenter();
            LogPlusMult.i(TAG,  " onActivityCreated : " + activity.getLocalClassName());
        }
        if (activity instanceof Activity) {
            // Every created activity is pushed, so the stack order is creation order.
            store.add(activity);
        }
        LogPlus.i(  "\n ++++++++++++++++++++++++++++++++ 创建界面 : " + activity.getLocalClassName() + " 剩余： " + store.size() + " ++++++++++++++++++++++++++++\n" );

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Holds started minus stopped activities; a value above zero means at least one activity
        // is visible.
        activityCount++;
        if (activityCount > 0) {
            LogPlusMult.i( "设备 处于前台 activityCount： " + activityCount);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Show and close are paired with resume and pause, so the layer follows whichever activity
        // is in front.
        FloatingLayer.getInstance().show(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        FloatingLayer.getInstance().close();
    }

    /**
     * Changed only from lifecycle callbacks, which Android delivers on the main thread.
     */
    private int activityCount = 0;

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // Reaching zero outside a configuration change means no activity is visible. The user
        // service is then shut down and the log file is closed, on every move to the background.
        if (activityCount == 0 && !activity.isChangingConfigurations()) {
            LogPlus.i("BaseAsyncTaskToDoImpl 设备 处于后台 关闭虚拟机");
            UserService.getInstance().onUserServiceDestroy();
            LogUtils.close();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) activity).unregisterPresenter();
        }
        // Does nothing when killAllActivity has already popped this activity.
        store.remove(activity);
        LogPlus.i( "\n ---------------------------- 移除界面 : " + activity.getLocalClassName() + " 剩余： " + store.size() + "---------------------------\n" );

    }

    /**
     * Turns a routed URL into an implicit intent with the configured action and category. It then
     * starts the intent according to the caller's context and the result flag.
     */
    private static final class NativeUrlHandler implements IUrlHandler {

        private final String TAG = "ApplicationHelper$NativeUrlHandler";

        private final PageConfigure.NavigationConfigure navigationConfigure;

        NativeUrlHandler(PageConfigure.NavigationConfigure navigationConfigure) {
            this.navigationConfigure = navigationConfigure;
        }

        @Override
        public void onUrlHandle(Context context, String url, Bundle extraBundle, boolean startActForResult, int reqCode) {
            ALog.d(TAG, "onUrlHandle: url: " + url);

            // Nothing happens for a null context, or for a null or empty URL.
            if (context == null) {
                return;
            }

            if (null == url || url.isEmpty()) {
                return;
            }

            Intent intent = new Intent();
            intent.setData(Uri.parse(url));

            // The URL always becomes the intent data. Action and category are applied only when
            // they are configured.
            if (null != navigationConfigure.navigationIntentAction) {
                intent.setAction(navigationConfigure.navigationIntentAction);
            }

            if (null != navigationConfigure.navigationIntentCategory) {
                intent.addCategory(navigationConfigure.navigationIntentCategory);
            }

            // Logs the configured navigation URL, not the URL being opened.
            ALog.d(TAG, "startActivity(): url: " + navigationConfigure.navigationIntentUrl + ", startActForResult: " + startActForResult
                    + ", reqCode: " + reqCode);

            startActivity(context, intent, extraBundle, startActForResult, reqCode);
        }

        /**
         * 起Activity的核心流程
         */
        private void startActivity(Context context, Intent intent, Bundle extraBundle, boolean startActForResult, int reqCode) {
            if (context == null || null == intent) {
                return;
            }

            if (null != extraBundle) {
                intent.putExtras(extraBundle);
            }

            // For a result, the context must be an Activity; any other context returns without
            // starting anything.
            if (startActForResult) { // 使用startActivityForResult()方式
                if (!(context instanceof Activity)) {
                    return;
                }

                ((Activity) context).startActivityForResult(intent, reqCode);
            } else { // 使用startActivity()方式
                // An application or service context has no task of its own, so the activity must
                // be started in a new task.
                if (context instanceof Application || context instanceof Service) { // 说明当前使用的是applicationContext
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (context instanceof Activity) {
                    // A context that is neither an Application, a Service nor an Activity starts
                    // nothing.
                    context.startActivity(intent);
                }
            }
        }
    }
}
