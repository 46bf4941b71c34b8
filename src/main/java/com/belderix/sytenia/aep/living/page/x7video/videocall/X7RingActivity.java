/*
 * Shows the incoming doorbell call screen: it displays a calling tip, starts the looping ringtone
 * and lets the user hang up or pick up. Picking up forwards the device id and open-door flag from
 * the launching intent to X7VideoActivity, then closes this screen. Every exit ends in onDestroy,
 * which pauses the ringtone.
 */
package com.belderix.sytenia.aep.living.page.x7video.videocall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.x7video.PlayRingUtils;

public class X7RingActivity extends BaseActivity {
    /**
     * Extra keys and values shared with callers: X7IotId and X7OpenDoorFlag are keys, and
     * X7NeedOpenDoor and X7NoNeedOpenDoor are the flag's "1" and "0" values.
     */
    public static String X7IotId = "iotId";
    public static String X7NeedOpenDoor = "1";
    public static String X7NoNeedOpenDoor = "0";
    public static String X7OpenDoorFlag = "X7OpenDoorFlag";
    private String needOpenDoor = X7NoNeedOpenDoor;
    private ImageView hungup;
    private ImageView pickup;
    private TextView ringTip;
    private String iotId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x7ring);
        hungup = findViewById(R.id.ring_hungup);
        pickup = findViewById(R.id.ring_accept);
        ringTip = findViewById(R.id.ring_tip);
        ringTip.setText("门铃呼叫中...");
        PlayRingUtils.getInstance().playRing();
        click();
    }

    private void click() {
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                iotId = b.getString(X7IotId);
                // Bundle.getString returns null for a missing key, so extras without the flag
                // replace the "0" default with null, which is then forwarded as it is.
                needOpenDoor = b.getString(X7OpenDoorFlag);
            }
        }
        findViewById(com.my.module.home.R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hungup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) (findViewById(com.my.module.home.R.id.actionbar_title))).setText("门铃呼叫");
        pickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a device id the video screen is not opened; the user gets a toast and
                // the ringtone keeps playing because the activity stays open.
                if (!TextUtils.isEmpty(iotId)) {
                    Intent i = new Intent(X7RingActivity.this, X7VideoActivity.class);
                    // The literal "iotId" equals the initial value of X7IotId.
                    i.putExtra("iotId", iotId);
                    i.putExtra(X7OpenDoorFlag, needOpenDoor);
                    startActivity(i);
                    finish();
                } else {
                    baseShowToast("呼叫信息缺少设备信息");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayRingUtils.getInstance().pauseRing();
    }
}
