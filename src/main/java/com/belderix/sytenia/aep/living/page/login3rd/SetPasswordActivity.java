/*
 * Lets a signed-in phone user set or reset a login password, or skip that step. The screen reads
 * its mode flag, phone and token from the launching intent. The confirm button checks the two
 * inputs and calls Fog.setPassword with the token. The network callback posts a result code to a
 * Handler, which shows a toast and, on success, saves username, token and login flag to shared
 * preferences. It then closes the login-flow activities, opening MainActivity unless the flag is
 * "2".
 */
package com.belderix.sytenia.aep.living.page.login3rd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.belderix.sytenia.aep.living.utils.ErrorCodeUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.DateJsonParseStatic;

public class SetPasswordActivity extends Activity implements View.OnClickListener {

    /**
     * Message "what" codes that the setPassword callback posts to the handler; SET_PASSWORD_FAIL
     * messages carry the toast text in obj.
     */
    private static final int SET_PASSWORD_SUCCESS = 100;
    private static final int SET_PASSWORD_FAIL = 200;
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private TextView actionbar_right;
    private TextView text_hint;
    private RelativeLayout relative_next;
    private EditText password;
    private EditText password_again;
    private Fog fog;
    private String flag;
    private String phone;
    private String code;
    private String token;
    private String refresh_token;
    private String newPassword;
    private String againPassword;
    private BaseBean baseBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        fog = new Fog(this);
        // getStringExtra yields null when an extra is absent, and every flag test is written as
        // "0".equals(flag) or "2".equals(flag), so a missing flag falls into the else branches.
        flag = getIntent().getStringExtra("flag");
        //获取电话号码和验证码
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        token = getIntent().getStringExtra("token");
        refresh_token = getIntent().getStringExtra("refresh_token");

        initView();
    }

    /**
     * Results from the network callback are routed through this handler so that toasts, preference
     * writes and finish calls happen in handleMessage rather than inside the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SET_PASSWORD_SUCCESS:
                    //密码设置成功后保存登录信息
                    SharedPrefsUtil.getInstance().putValue("share_data",
                            "mUsername",
                            phone);
                    SharedPrefsUtil.getInstance().putValue("share_data",
                            "mToken",
                            token);
                    SharedPrefsUtil.getInstance().putValue("share_data", "mLoginFlag", "0");
                    BaseUtils.showShortToast(SetPasswordActivity.this, "密码设置成功");
                    // With flag "2" only the register screen and this one are closed, and no
                    // MainActivity is started.
                    if ("2".equals(flag)) {
                        RegisterActivity.activity.finish();
                        SetPasswordActivity.this.finish();
                    } else {
                        // Any other flag, including null, opens the main screen and closes the
                        // login, register and password screens.
                        Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                        LoginActivity.activity.finish();
                        RegisterActivity.activity.finish();
                        SetPasswordActivity.this.finish();
                    }
                    break;
                case SET_PASSWORD_FAIL:
                    BaseUtils.showShortToast(SetPasswordActivity.this, (String) msg.obj);
                    break;
            }
        }
    };

    private void initView() {
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        // Flag "0" uses the first-time title; every other value uses the reset title.
        if ("0".equals(flag)) {
            actionbar_title.setText("设置登录密码");
        } else {
            actionbar_title.setText("重新设置登录密码");
        }
        actionbar_right = findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right.setText("跳过");
        actionbar_right.setOnClickListener(this);
        // Skip is offered only when flag is "0"; INVISIBLE still keeps its space in the action
        // bar.
        if ("0".equals(flag)) {
            actionbar_right.setVisibility(View.VISIBLE);
        } else {
            actionbar_right.setVisibility(View.INVISIBLE);
        }
        text_hint = findViewById(R.id.text_hint);
        // The shared next-button label is reused here and set to the confirm text.
        text_hint.setText("确认");
        relative_next = findViewById(R.id.relative_next);
        relative_next.setOnClickListener(this);
        password = findViewById(R.id.password);
        password_again = findViewById(R.id.password_again);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == com.my.module.home.R.id.actionbar_right) {
            toSkip();
        } else if (id == R.id.relative_next) {
            toComplete();
        }
    }

    /**
     * Saves the same three preference values as a successful password set, without any server
     * call, then leaves for MainActivity.
     */
    private void toSkip() {
        SharedPrefsUtil.getInstance().putValue("share_data",
                "mUsername",
                phone);
        SharedPrefsUtil.getInstance().putValue("share_data",
                "mToken",
                token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mLoginFlag", "0");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        LoginActivity.activity.finish();
        RegisterActivity.activity.finish();
        SetPasswordActivity.this.finish();
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages stops a late callback result from showing a toast or finishing
        // activities after this screen is gone.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void toComplete() {
        // Both inputs are trimmed before checking and sending, so "  abc123 " and "abc123" count
        // as the same password.
        newPassword = password.getText().toString().trim();
        againPassword = password_again.getText().toString().trim();


        // Checks run in order: both fields filled, then equality, and only then the request.
        if (!BaseUtils.isNullString(newPassword) && !BaseUtils.isNullString(againPassword)) {
            if (newPassword.equals(againPassword)) {
                // The token from the intent is passed as the last argument to authorize the
                // request.
                fog.setPassword(newPassword, new FogCallBack() {
                    @Override
                    public void onSuccess(int statusCode, String bodyresult) {
                        Log.d("password", bodyresult);
                        baseBean = JSON.parseObject(bodyresult, BaseBean.class);
                        // A body code of 0 is treated as success; any other code goes down the
                        // failure path.
                        if (baseBean.getCode() == 0) {
                            BaseUtils.sendMessage(handler, SET_PASSWORD_SUCCESS, "");
                        } else {
                            // Code 10020 gets a fixed message about the 6 to 16 character length
                            // range.
                            if (baseBean.getCode() == 10020) {
                                BaseUtils.sendMessage(handler, SET_PASSWORD_FAIL, "请确认密码长度在6-16之间");
                            } else {
                                // Other codes take the body's message field and the HTTP status,
                                // and ErrorCodeUtils turns them into the toast text.
                                BaseUtils.sendMessage(handler, SET_PASSWORD_FAIL, ErrorCodeUtils.getErrorStrFromdb(statusCode, DateJsonParseStatic.getStringDate(JSON.parseObject(bodyresult).getString("message"), "message")));
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String bodyresult) {
                        // Transport or HTTP failures build their toast text the same way, from the
                        // status and the body's message field.
                        BaseUtils.sendMessage(handler, SET_PASSWORD_FAIL, ErrorCodeUtils.getErrorStrFromdb(statusCode, DateJsonParseStatic.getStringDate(JSON.parseObject(bodyresult).getString("message"), "message")));

                    }
                }, token);
            } else {
                BaseUtils.showShortToast(this, "两次输入的密码不一致");
            }
        } else {
            BaseUtils.showShortToast(this, "请填写密码");
        }
    }
}
