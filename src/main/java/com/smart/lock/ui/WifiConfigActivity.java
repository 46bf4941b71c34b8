/*
 * Collects the password for a Wi-Fi network picked earlier and forwards the network name,
 * access-point MAC and password to NetworkSettingActivity. The ScanResult arrives as the "wifi"
 * extra, and without it the screen closes at once. A toggle switches the password field between
 * plain and masked text. When the started activity returns, this one finishes as well.
 */
package com.smart.lock.ui;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sytenia.smarthome.R;
import com.smart.lock.entity.WifiModel;
import com.smart.lock.utils.UiUtil;

public class WifiConfigActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = WifiConfigActivity.class.getSimpleName();

    private ToggleButton mTogglePwd;
    private EditText mPwdEt;
    private Button mNextBtn;
    private TextView mTitleTv;
    private ScanResult mWifi;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one onClick uses; any result from network setting, whatever its
        // resultCode, ends this screen with RESULT_CANCELED.
        if (requestCode == 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_config);
        mWifi = getIntent().getParcelableExtra("wifi");
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(findViewById(R.id.tool_title));
        UiUtil.setBackImage(this);
        mTogglePwd = (ToggleButton) findViewById(R.id.togglePwd);
        mTogglePwd.setOnCheckedChangeListener(this);
        mPwdEt = (EditText) findViewById(R.id.etPayPwd);
        mNextBtn = (Button) findViewById(R.id.next_btn);
        mNextBtn.setOnClickListener(this);
        mTitleTv = (TextView) findViewById(com.my.module.home.R.id.tv_title);
        // A missing extra finishes the screen, leaving the title unset.
        if (mWifi != null) {
            mTitleTv.setText(mWifi.SSID);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_btn) {
            WifiModel wifiModel = new WifiModel();
            wifiModel.setSsid(mWifi.SSID);
            // Surrounding whitespace is trimmed, and an empty password is still forwarded.
            String password = mPwdEt.getText().toString().trim();
            wifiModel.setApMac(mWifi.BSSID);
            wifiModel.setPassword(password);
            Intent intent = new Intent(this, NetworkSettingActivity.class);
            intent.putExtra("wifiModel", wifiModel);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.togglePwd) {

            // Checked shows the password as plain text; unchecked masks it again.
            if (isChecked) {
                mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {

                mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
