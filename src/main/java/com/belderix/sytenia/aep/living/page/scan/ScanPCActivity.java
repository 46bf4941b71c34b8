/*
 * Confirms or rejects a login that was started by scanning a QR code, using the code key passed in
 * the CODEKEY intent extra. Confirm and cancel both send the key to
 * UserDeviceServer.scanQrcodeLogin, with true or false, and they share one callback. On success
 * the callback closes the screen; on failure it switches the page to an expired-code message with
 * a re-scan button. Cancel closes the screen right after sending, without waiting for the reply.
 * The failure UI work is posted through mHandler.
 */
package com.belderix.sytenia.aep.living.page.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.utils.UserDeviceServer;
import com.belderix.sytenia.aep.living.utils.UserDeviceServerCallBack;

public class ScanPCActivity extends BaseActivity implements View.OnClickListener {
    private Button sure_to_load;
    private Button sure_re_load;
    private Button cancle_to_load;
    private TextView pc_text;
    private TextView actionbar_title;
    private TextView pc_msg;
    private LinearLayout actionbarBack;
    private ImageView pc_img;
    private RelativeLayout load_faild_page;
    /**
     * This is the intent extra key under which the caller puts the scanned code key.
     */
    public static String CODEKEY = "CODEKEY";
    /**
     * This is null or empty when the extra is absent, so confirm and cancel check it before
     * calling the server.
     */
    String codekey;
    public static String TAG = "ScanPCActivity";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanpc);
        codekey = getIntent().getStringExtra(CODEKEY);
        load_faild_page = findViewById(R.id.load_faild_page);
        actionbarBack = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbarBack.setOnClickListener(this);
        pc_img = findViewById(R.id.pc_img);
        pc_text = findViewById(R.id.pc_text);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);

        pc_msg = findViewById(R.id.pc_msg);
        sure_to_load = findViewById(R.id.sure_to_load);
        sure_to_load.setOnClickListener(this);
        sure_re_load = findViewById(R.id.sure_re_load);
        sure_re_load.setOnClickListener(this);
        cancle_to_load = findViewById(R.id.cancle_to_load);
        cancle_to_load.setOnClickListener(this);
        actionbar_title.setText("扫码登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.sure_to_load:
                // Without a key nothing is sent, and the screen stays open so the user can go
                // back.
                if (TextUtils.isEmpty(codekey)) {
                    Toast.makeText(ScanPCActivity.this,"参数错误，请退出重试!",Toast.LENGTH_SHORT).show();
                    return;
                }
                LogPlus.i(TAG ,"点击按钮 确认登录");
                UserDeviceServer.getInstance().scanQrcodeLogin(codekey,true, serverCallBack);
                break;
            case R.id.cancle_to_load:
                if (TextUtils.isEmpty(codekey)) {
                    Toast.makeText(ScanPCActivity.this,"参数错误，请退出重试!",Toast.LENGTH_SHORT).show();
                    return;
                }
                LogPlus.i(TAG ,"点击按钮 取消登录");
                UserDeviceServer.getInstance().scanQrcodeLogin(codekey, false, serverCallBack);
                // The screen closes here without waiting for the server's reply to the cancel
                // request.
                finish();
                break;
            case R.id.sure_re_load:
                // Re-scan opens ScanActivity with TextShow set to false and closes this page, so
                // pressing back does not return to the expired code.
                Intent intent = new Intent(ScanPCActivity.this, ScanActivity.class);
                intent.putExtra("TextShow",false);
                startActivity(intent);
                finish();
                break;
        }
    }
    public UserDeviceServerCallBack serverCallBack = new UserDeviceServerCallBack() {
        @Override
        public void reqsuccess(int code, final String data) {
            LogPlus.i(TAG,"登录成功 或者取消成功 code: "+code +" data : "+data);
            finish();
        }

        @Override
        public void reqfaild(int code, final String message) {
            // The view changes are posted to mHandler instead of being made directly in the
            // callback. Each change is guarded by a null check on its view.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogPlus.i(TAG,"登录失败 或者取消失败 code: "+code +" message : "+message);
                    if(sure_re_load != null){
                        sure_re_load.setVisibility(View.VISIBLE);
                    }
                    if(pc_img != null){
                        pc_img.setImageResource(R.mipmap.login_timeout);
                    }
                    if(pc_text != null){
                        pc_text.setText("二维码已失效");
                    }
                    if(pc_msg != null){
                        pc_msg.setText("请返回重新扫描");
                        pc_msg.setTextColor(getResources().getColor(R.color.text_normal_color));
                    }
                }
            });


        }
    };



    /**
     * This handler does no message handling of its own. It exists so that reqfaild can post
     * Runnables to the thread that created the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    };


}
