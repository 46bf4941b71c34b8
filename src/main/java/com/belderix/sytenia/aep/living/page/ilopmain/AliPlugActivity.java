/*
 * Relays a routed page's result to the rest of the app: it opens the page named by the "path"
 * extra through the Router for a result, republishes that result on the default EventBus as an
 * EventActivityResult, and finishes. An EventNeedFinishAliPlug event whose isNeedFinish() is true
 * also closes it. Every teardown starts MainActivity.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.iot.aep.component.router.Router;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.EventActivityResult;
import com.belderix.sytenia.aep.utils.EventNeedFinishAliPlug;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AliPlugActivity extends Activity {
    /**
     * Points at the newest instance. onDestroy clears it only while it still refers to the dying
     * instance, so an older instance that is destroyed late does not wipe out a newer one.
     */
    public static AliPlugActivity activity;
    private String TAG = "AliPlugActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String path = intent.getStringExtra("path");
        // Request code 1 is the code subscribers receive in EventActivityResult. All incoming
        // extras, including "path" itself, are passed on to the routed page.
        Router.getInstance().toUrlForResult(this, path, 1, bundle);

    }

    //页面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "out activity:" + requestCode + resultCode + data);
        EventBus.getDefault().post(new EventActivityResult(requestCode, resultCode, data));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNeedFinishAliPlug event) {
        LogUtils.i(TAG, "get event:" + event.isNeedFinish());
        if (event.isNeedFinish()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().unregister(this);
        if (activity == this) {
            activity = null;
        }
        LogUtils.i(TAG, "destryo");
    }
}
