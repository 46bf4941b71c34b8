/*
 * Receives the STS credential result that OssEngine requested. It either builds a new OSSClient
 * into the engine's shared mOssClient field or clears that field, then notifies the waiting
 * OssClientCallback. A client is built only when the STS bean is present and its access key id,
 * secret and token are all non-empty; otherwise the callback gets "FAILED". Clearing the field on
 * any failure makes the next getOSSClient call fetch credentials again.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.xbase.httpgw.bean.STSResult;
import com.qualerix.mobile.lib.xbase.httpgw.callback.IGetSTSInfoCallback;

class OssClientInitCallback implements IGetSTSInfoCallback {

    final OssEngine engine;
    final OssClientCallback callback;

    OssClientInitCallback(OssEngine engine, OssClientCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onFailed(String code, String msg) {
        // Clearing before notifying means neither the listener's failure path nor later requests
        // reuse a client built from earlier credentials.
        this.engine.mOssClient = null;
        this.callback.onFailed(code, msg);
    }

    @Override
    public void onSucceed(STSResult.StsInfoBean sStsInfoBean) {
        if (sStsInfoBean != null
                && !TextUtils.isEmpty(sStsInfoBean.getAccessKeyId())
                && !TextUtils.isEmpty(sStsInfoBean.getAccessKeySecret())
                && !TextUtils.isEmpty(sStsInfoBean.getToken())) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    sStsInfoBean.getAccessKeyId(),
                    sStsInfoBean.getAccessKeySecret(),
                    sStsInfoBean.getToken());
            ClientConfiguration conf = new ClientConfiguration();
            // Proxy settings come from JVM system properties. With no http.proxyPort the port
            // becomes -1, and the host may be null.
            String proxyHost = System.getProperty("http.proxyHost");
            String proxyPort = System.getProperty("http.proxyPort");
            int proxy = Integer.parseInt(proxyPort == null ? "-1" : proxyPort);

            conf.setProxyHost(proxyHost);
            conf.setProxyPort(proxy);
            // Connect and socket timeouts are 15000 ms each, with at most 5 concurrent requests
            // and up to 3 retries on error.
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(3);
            // the app's one URL setting (app.baseUrl) stands in for the OSS endpoint when it is set
            String cloudUrl = System.getProperty(BaseLibrary.CLOUD_URL_SETTING);
            // Trailing slashes are stripped from the configured URL, so a value ending in "//"
            // loses both. An empty setting falls back to the fixed Hangzhou endpoint.
            this.engine.mOssClient = new OSSClient(BaseLibrary.getInstance().getContext(),
                    TextUtils.isEmpty(cloudUrl) ? "https://oss-cn-hangzhou.aliyuncs.com" : cloudUrl.replaceAll("/+$", ""), credentialProvider, conf);

            // Called only after mOssClient is assigned, so the listener can use the client
            // immediately.
            this.callback.onSucceed();
        } else {
            this.engine.mOssClient = null;
            this.callback.onFailed("FAILED", "The stsInfo is empty.");
        }
    }
}
