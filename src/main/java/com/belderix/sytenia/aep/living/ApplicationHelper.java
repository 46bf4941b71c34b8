/*
 * Runs the app's one-time SDK startup, and only in the process whose name equals the package name.
 * Inside init, logging is configured first and the local-address manager is created. The base SDKs
 * are then initialized and their results recorded in SDKManager's result holder. The file logger
 * starts if storage permission is already granted. SDKManager's own init runs next, followed by
 * the remaining third-party SDKs, and finally the plugin and LivingSupport singletons.
 * mManagerLocalAdress is the only instance state: init creates it, and the log-to-file step reads
 * it later.
 */
package com.belderix.sytenia.aep.living;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SDKManager;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.lechange.demo.business.Business;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.sdk.EnvConfigure;
import com.belderix.sytenia.aep.living.sdk.base.delegate.APIGatewaySDKDelegate;
import com.belderix.sytenia.aep.living.sdk.base.delegate.OpenAccountSDKDelegate;
import com.belderix.sytenia.aep.living.sdk.delegate.DownstreamConnectorSDKDelegate;
import com.belderix.sytenia.aep.living.sdk.delegate.RNContainerComponentDelegate;
import com.belderix.sytenia.aep.living.sdk.delegate.ThingModuleSDKDelegate;
import com.belderix.sytenia.aep.living.utils.CloudTalkUtils;
import com.belderix.sytenia.aep.living.utils.ManagerLocalAdress;
import com.belderix.sytenia.aep.living.utils.PluginManager;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.utils.GetTyAppKey;
import com.tuya.smart.android.common.utils.log.ILogInterception;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.camera.TuyaCameraPanelSDK;
import com.tuya.smart.framework.RedirectServiceImpl;
import com.tuya.smart.framework.SchemeServiceImpl;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import io.synevia.sdk.fog.mxchipfile.LivingSupport;

import java.util.List;

import library.common.log.FLogger;
import library.common.other.SharedPrefsUtil;

public class ApplicationHelper {


    private static String TAG = "ApplicationHelper";

    /**
     * Assigned in init before _initOtherSdk runs, because _initLogtofile reads the log directory
     * from it. Any reordering must keep this construction ahead of that call.
     */
    private ManagerLocalAdress mManagerLocalAdress;


    /**
     * Secondary processes of the app, whose names differ from the package name, return without
     * initializing anything. If getProcessName cannot resolve a name it returns null, equals(null)
     * is false, and init is skipped as well.
     */
    public void onCreate(AApplication application) {
        String processName = getProcessName(application, android.os.Process.myPid());
        if (!application.getPackageName().equals(processName)) {
            return;
        }
        init(application);
    }


    /**
     * The steps run in sequence on the calling thread. Base SDK delegates are initialized and
     * registered before SDKManager's prepare and init calls in _initOtherSdk.
     */
    private void init(AApplication application) {
        initALog(application);

        mManagerLocalAdress = new ManagerLocalAdress(application);
        // ================
        // base sdk
        // ================
        _initBaseSdk(application);
        // The file logger starts only if the permission is already granted at this point. Nothing
        // here requests the permission or tries again later.
        if (ActivityCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FLogger.getInstance().init(application);
        }
        _initOtherSdk(application);

        _initInstants(application);
    }

    /**
     * Two different ALog classes are configured, the framework one and the linksdk one, each with
     * its own level.
     */
    private void initALog(Application application) {
        ALog.configALog(application, "");
        ALog.setLevel((byte) 2);
        com.aliyun.alink.linksdk.tools.ALog.setLevel((byte) 1);
    }


    private void _initInstants(Application application) {
        // plugin
        PluginManager.getInstance().init(application);
        LivingSupport.getInstance().init(application);
    }


    /**
     * Each block builds an SDKConfigure and calls the delegate's init directly. It stores the
     * returned code in a Result keyed by the delegate's class name. bInitialized is set to true
     * whatever code the delegate returns.
     */
    private void _initBaseSdk(AApplication application) {
        // API-Client sdk
        {
            SDKConfigure extInfo = new SDKConfigure("API-Client", "0.0.1", APIGatewaySDKDelegate.class.getName());
            SDKManager.Result result = new SDKManager.Result();
            result.sdkName = "APIGateway";
            result.sdkVer = "*";
            result.bInitialized = true;
            result.resultCode = new APIGatewaySDKDelegate().init(application, extInfo, EnvConfigure.envArgs);
            SDKManager.InitResultHolder.updateResult(APIGatewaySDKDelegate.class.getName(), result);
        }

        // OA sdk
        {
            SDKConfigure extInfo = new SDKConfigure("OpenAccount", "0.0.1", APIGatewaySDKDelegate.class.getName());
            SDKManager.Result result = new SDKManager.Result();
            result.sdkName = "OpenAccount";
            result.sdkVer = "*";
            result.bInitialized = true;
            result.resultCode = new OpenAccountSDKDelegate().init(application, extInfo, EnvConfigure.envArgs);
            SDKManager.InitResultHolder.updateResult(OpenAccountSDKDelegate.class.getName(), result);
        }

        // MessageCarrier sdk
        String channelSelected = SharedPrefsUtil.getInstance().getValue("share_data_test", "Channel", "iotChannel");
        // The channel preference defaults to "iotChannel" when unset. So a fresh install skips
        // DownstreamConnector, and only a stored value of exactly "livingChannel" initializes it.
        if (channelSelected.equals("livingChannel")) {
            SDKConfigure extInfo = new SDKConfigure("DownstreamConnector", "0.0.1", DownstreamConnectorSDKDelegate.class.getName());
            SDKManager.Result result = new SDKManager.Result();
            result.sdkName = "DownstreamConnector";
            result.sdkVer = "*";
            result.bInitialized = true;
            result.resultCode = new DownstreamConnectorSDKDelegate().init(application, extInfo, EnvConfigure.envArgs);
            SDKManager.InitResultHolder.updateResult(DownstreamConnectorSDKDelegate.class.getName(), result);
        }

        // rn container
        {
            SDKConfigure extInfo = new SDKConfigure("RNContainerComponent", "0.0.1", RNContainerComponentDelegate.class.getName());
            SDKManager.Result result = new SDKManager.Result();
            result.sdkName = "RNContainerComponent";
            result.sdkVer = "*";
            result.bInitialized = true;
            result.resultCode = new RNContainerComponentDelegate().init(application, extInfo, EnvConfigure.envArgs);
            SDKManager.InitResultHolder.updateResult(RNContainerComponentDelegate.class.getName(), result);
        }

        // thing module sdk
        {
            SDKConfigure extInfo = new SDKConfigure("ThingModuleSDK", "0.0.1", ThingModuleSDKDelegate.class.getName());
            SDKManager.Result result = new SDKManager.Result();
            result.sdkName = "ThingModuleSDK";
            result.sdkVer = "*";
            result.bInitialized = true;
            result.resultCode = new ThingModuleSDKDelegate().init(application, extInfo, EnvConfigure.envArgs);
            SDKManager.InitResultHolder.updateResult(ThingModuleSDKDelegate.class.getName(), result);
        }
    }

    /**
     * SDKManager is prepared first, then initialized off the UI thread and then on it. The direct
     * SDK inits follow in a fixed order, with _initLogtofile relying on mManagerLocalAdress from
     * init.
     */
    private void _initOtherSdk(AApplication application) {
        SDKManager.prepareForInitSdk(application);
        SDKManager.init_outOfUiThread(application);
        SDKManager.init_underUiThread(application);

        // fun sdk

        _initFunSDK(application);

        // lechange sdk
        _initLechange();

        _initLogtofile(application);
        _initTuya(application);
        //第三方SDK使用
        _initCloud(application);


    }


    /**
     * UserDeviceServer is initialized before the Tuya SDKs. The key and secret are read once and
     * passed to both TuyaSdk.init and TuyaPanelSDK.init, so both use the same credentials.
     */
    private void _initTuya(Application application) {
        UserDeviceServer userDeviceServer = UserDeviceServer.getInstance();
        userDeviceServer.init(application);

        String Appkey = GetTyAppKey.getAppKey(application);
        String Appsecret = GetTyAppKey.getAppSecret(application);
        LogPlus.i("_initTuya appkey : " + Appkey);
        TuyaSdk.init(application, Appkey, Appsecret);
        //关闭涂云SDK内部日志
        TuyaHomeSdk.setLogInterception(2, new ILogInterception() {
            @Override
            public void log(int level, String tag, String msg) {
            }
        });

        //涂云小程序
        TuyaWrapper.init(application);
        // the router (UrlRouter) hands its requests to the scheme service, which asks the redirect
        // service first
        MicroServiceManager.getInstance().registerService(SchemeService.class.getName(), new SchemeServiceImpl());
        MicroServiceManager.getInstance().registerService(RedirectService.class.getName(), new RedirectServiceImpl());

        //涂云摄像头
        TuyaCameraPanelSDK.init(application);

        //涂云APP开发面板
        TuyaPanelSDK.init(application, Appkey, Appsecret);

    }

    /**
     * The log directory is set whether or not logging is enabled. Both branches set the level to
     * DEBUG, so only the enable flag depends on the preference.
     */
    private void _initLogtofile(AApplication application) {
        //安卓日志写入本地

        LogUtils.setLogDir(mManagerLocalAdress.getLogaddress());
        String logstatus = SharedPrefsUtil.getInstance().getValue("share_data_test", "logstatus", "0");
        // Only the exact string "1" enables file logging. The default "0", an empty value or any
        // other string disables it.
        if ("1".equals(logstatus)) {
            LogUtils.setLogLevel(LogUtils.LogLevel.DEBUG);
            //开启日志记录功能
            LogUtils.setEnable(true);
        } else {
            //关闭日志记录功能
            LogUtils.setEnable(false);
            LogUtils.setLogLevel(LogUtils.LogLevel.DEBUG);
        }

    }

    /**
     * 初始化 乐橙 sdk
     */
    private void _initLechange() {
        // 需要开发者申请应用，然后填写下面属性
        Business.getInstance().init("YOUR_LECHANGE_APP_ID", "YOUR_LECHANGE_APP_SECRET", "openapi.lechange.cn:443");
    }

    private void _initFunSDK(AApplication application) {
        FunSupport.getInstance().init(application);
    }

    private void _initCloud(AApplication application) {
        CloudTalkUtils.getInstance().initCloud(application);
    }

    /**
     * Scans the running processes for the first entry whose pid matches and returns its name. It
     * returns null if the activity service is unavailable, if the process list is null, or if no
     * entry matches.
     */
    private static String getProcessName(Context context, int pid) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
