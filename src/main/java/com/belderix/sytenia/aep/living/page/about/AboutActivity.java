/*
 * Shows the about screen: the action bar title carries the app name, a text view shows the
 * version, and an image view shows a QR code for a URL carrying the app key, with a centre icon
 * picked by which of four package identities this build reports. Taps on the version text or the
 * QR image both go to click_version, a rapid-tap counter that opens TestActivity once enough quick
 * taps arrive. The static activity field points at the live instance from initView until that same
 * instance is destroyed.
 */
package com.belderix.sytenia.aep.living.page.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.utils.QrCodeEncoder.QRCodeEncoder;
import com.belderix.sytenia.aep.utils.BaseUtils;

public class AboutActivity extends Activity implements View.OnClickListener{
    /**
     * Set in initView and cleared in onDestroy, but only by the instance it still points to.
     */
    public static AboutActivity activity;
    private LinearLayout actionbar_back;
    private TextView actionbar_title,version;
    private QRCodeEncoder qrCodeEncoder;
    private ImageView appQrImage;

    private long mLastClickTime;
    /**
     * Two taps count as quick when their uptime gap is under this many milliseconds.
     */
    private static final long MIN_CLICK_INTERVAL = 600;
    //需要点击的次数
    private final int needClickTimes = 4;
    //点击次数统计
    private int mSecretNumber = 0;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Created before initView, because initView draws the QR code with it.
        qrCodeEncoder=new QRCodeEncoder(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the reference in its own initView, so this
        // check keeps an older instance's destroy from clearing it.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void initView(){
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("关于" + AppMessage.getInstance(this).getAppName(this));

        version = findViewById(R.id.version);
        version.setText("版本号 " + BaseUtils.getVersion(this));
        version.setOnClickListener(this);

        appQrImage=findViewById(R.id.appQrImage);
        appQrImage.setOnClickListener(this);
        activity = this;

        String uri = "https://app.qr-portal.example/?appKey=" + AppInfoConstans.getAPPKEY(this);
        String appPackage = AppMessage.getInstance(this).getPackageNameAndAppName(this);
        // If the package matches none of the four entries, no QR code is drawn into appQrImage.
        if (appPackage.equals(MultData.PackageNameList[0])) {
            qrCodeEncoder.createQrCode2ImageView(uri, appQrImage, R.mipmap.hongyan_app_launcher);
        }else if (appPackage.equals(MultData.PackageNameList[1])) {
            qrCodeEncoder.createQrCode2ImageView(uri, appQrImage, R.mipmap.bg_app_launcher);
        } else if(appPackage.equals(MultData.PackageNameList[2])){
            qrCodeEncoder.createQrCode2ImageView(uri, appQrImage, R.mipmap.share_app_launcher);
        }else if(appPackage.equals(MultData.PackageNameList[3])){
            qrCodeEncoder.createQrCode2ImageView(uri, appQrImage, R.mipmap.ayla_app_launcher);
        }
        LogPlusMult.e("多渠道打包 关于我们 appPackage : " + appPackage);
    }

    private void click_version(){
        long currentTime = SystemClock.uptimeMillis();
        long elapsedTime = currentTime - mLastClickTime;
        mLastClickTime = currentTime;
        // Example: taps at 1000, 1300, 1600, 1900 and 2200 ms give gaps of 300 each, so the count
        // goes 1, 2, 3, 4 and the fifth tap opens TestActivity. Because mLastClickTime starts at
        // 0, the first tap normally counts as slow and resets the count.
        if (elapsedTime<MIN_CLICK_INTERVAL){
            mSecretNumber++;
            // The equality test fires only when the count is exactly 4, and the count is not reset
            // after launching, so further quick taps push it past 4 until a slow tap starts it
            // over.
            if (needClickTimes==mSecretNumber){
                try {
                    Intent intent = new Intent(AboutActivity.this, TestActivity.class);
                    startActivity(intent);
                    BaseUtils.showShortToast(this,"进入开发者模式");
                } catch (Exception e) {
                }
            }
        }else{
            mSecretNumber=0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.version:
                click_version();
                break;
            // The QR image shares the counter with the version text, so quick taps that alternate
            // between the two still add up.
            case R.id.appQrImage:
                click_version();
                break;
        }
    }
}
