/*
 * Turns the core library's init result into the SDK's init callback. On success it creates each
 * public manager in the QualerixMobileSDK static fields and starts an SDKEventDispatcher that
 * bridges library events to SDK events. It then records an init UT event and uploads an init log,
 * and only after that calls onInitSuccess. On failure it passes the code and message through
 * unchanged.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.callback.SDKInitCompletedCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

final class InitCompletedAdapter implements VoidCallback {

    final SDKInitCompletedCallback callback;

    InitCompletedAdapter(SDKInitCompletedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(String code, String message) {
        // On failure no managers are created; the QualerixMobileSDK fields keep whatever they held.
        callback.onInitFailed(code, message);
    }

    @Override
    public void onSucceed() {
        Logger.d("QualerixMobileSDK init success ");
        Logger.d("QualerixMobileSDK account init success ");
        // All managers are assigned before onInitSuccess, so the caller can use the QualerixMobileSDK
        // fields as soon as it is notified.
        QualerixMobileSDK.account = new SDKAccountManager();
        Logger.d("QualerixMobileSDK device init success ");
        QualerixMobileSDK.device = new SDKDeviceManager();
        Logger.d("QualerixMobileSDK binder init success ");
        QualerixMobileSDK.binder = new SDKBinderManager();
        Logger.d("QualerixMobileSDK vui init success ");
        QualerixMobileSDK.vui = new SDKVuiManager();
        Logger.d("QualerixMobileSDK skill init success ");
        // Creating the skill manager also creates its remind helper, which registers itself on the
        // default EventBus.
        QualerixMobileSDK.skill = new SDKSkillManager();
        Logger.d("QualerixMobileSDK media init success ");
        QualerixMobileSDK.media = new SDKMediaManager();
        QualerixMobileSDK.thirdAuth = new SDKThirdAuthHelper();
        Logger.d("QualerixMobileSDK thirdAuth init success ");

        // The dispatcher is not stored; its constructor registers it on the default EventBus,
        // which keeps it reachable and subscribed.
        new SDKEventDispatcher();

        SDKUTCenter.sdkInit();

        LogCenter.Companion.getInstance().upload(LogTopic.SDK, "init", "sdk init success.");

        callback.onInitSuccess();
    }
}
