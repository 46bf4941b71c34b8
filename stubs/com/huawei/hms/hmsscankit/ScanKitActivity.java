// Stand-in for HMS ScanKit's default scan screen: a RemoteView whose first code is returned as SCAN_RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanKitActivity extends Activity {
    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this activity feeds frames to remoteView, so a result only arrives when other
        // code calls onFrame.
        remoteView = new RemoteView.Builder().setContext(this).build();
        remoteView.onCreate(savedInstanceState);
        remoteView.setOnResultCallback(results -> {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, results[0]));
            finish();
        });
        setContentView(remoteView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
