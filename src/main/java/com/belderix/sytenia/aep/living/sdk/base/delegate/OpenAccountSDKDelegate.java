/*
 * Sets up OpenAccount login and authenticated IoT API calls when the SDK framework calls init. It
 * fixes the environment and captcha-image options on the shared ConfigManager. It then builds a
 * login adapter from the map values, hands it to LoginBusiness, and registers a credential
 * provider on the API client.
 */
package com.belderix.sytenia.aep.living.sdk.base.delegate;

import android.app.Application;

import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.alibaba.sdk.android.openaccount.Environment;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.credential.IoTCredentialProviderImpl;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SimpleSDKDelegateImp;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.belderix.sytenia.aep.living.sdk.base.delegate.adapter.OALoginAdapter;
import com.belderix.sytenia.aep.utils.GetAppKeyImg;

import io.synevia.sdk.fog.mxchipfile.PublicOpenAData;

import java.util.Map;

public final class OpenAccountSDKDelegate extends SimpleSDKDelegateImp {

    /**
     * Map key under which the caller supplies the OpenAccount host that init passes to the
     * adapter.
     */
    public static final String ENV_KEY_OPEN_ACCOUNT_HOST = "ENV_KEY_OPEN_ACCOUNT_HOST";

    private static final String TAG = "OpenAccountSDKDelegate";

    /**
     * Holds the PublicOpenAData singleton; it is only set and used inside init.
     */
    private PublicOpenAData mPublicOpenAData;



    @Override
    public int init(Application application, SDKConfigure sdkConfigure, Map<String, String> map) {
        //环境
        ConfigManager.getInstance().setEnvironment(Environment.ONLINE);
        mPublicOpenAData = PublicOpenAData.getInstance();
        // This key from GetAppKeyImg serves both as the captcha image postfix here and as the
        // adapter key further down.
        String post = GetAppKeyImg.getKey(application);
        ConfigManager.getInstance().setSecGuardImagePostfix(post);
        //阿里安全图片后缀
        mPublicOpenAData.setSecGuardImagePost(post);
        //单独的验证码图片
        ConfigManager.getInstance().setUseSingleImage(true);
        ConfigManager.getInstance().setAPIGateway(true);

        ALog.i(TAG, "init OpenAccount -- isDebug :" + (null != map && "true".equals(map.get("KEY_IS_DEBUG"))) + " env is:" + (null == map ? null : map.get("KEY_API_CLIENT_API_ENV")));
        // A null map yields an empty string, but a map without the key yields null, so the adapter
        // can receive either.
        String apiEnv = (null == map) ? "" : map.get("KEY_API_CLIENT_API_ENV");
        String oaHost = (null == map) ? "" : map.get(ENV_KEY_OPEN_ACCOUNT_HOST);
        OALoginAdapter oaLoginAdapter = new OALoginAdapter(application);
        oaLoginAdapter.setDefaultOAHost(oaHost);
        oaLoginAdapter.setDefaultLoginClass(LoginActivity.class);
        oaLoginAdapter.init(apiEnv, GetAppKeyImg.getKey(application));
        // The adapter already has its host, login activity and key when it is handed to
        // LoginBusiness here.
        LoginBusiness.init(application, oaLoginAdapter, apiEnv);
        //Credential管理器初始化
        IoTCredentialManageImpl.init(null == map ? null : map.get("KEY_APPKEY"));

        //为api client注册auth保护插件
        IoTCredentialProviderImpl iotCredentialProvider =
                new IoTCredentialProviderImpl(IoTCredentialManageImpl.getInstance(application));

        // The credential manager is initialized with the app key before getInstance feeds the
        // provider, and a null map passes null as that key.
        IoTAPIClientImpl.getInstance().registerIoTAuthProvider("iotAuth", iotCredentialProvider);
        return 0;
    }
}
