/*
 * Feedback form: the user types text, a counter shows its length out of 500, and submit sends it.
 * The text is sent through Fog.addFeedback with the stored token, the phone number from the local
 * user info and userid. It is prefixed with device and app details and followed by optional
 * product key and iotId parts. Network callbacks post to the handler, which shows a toast and
 * closes the screen on success, or shows the failure text.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.logtofile.SystemUtil;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;

import library.common.other.SharedPrefsUtil;
import library.common.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页面
 *
 */
public class FeedBackOldActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher {

    private SharedPrefsUtil sph;
    private String token;
    private Fog fog;
    private BaseBean baseBean;
    private EditText content;
    private String pk;
    private Intent intent;
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private TextView wordsNumber;
    private TextView submit;
    /**
     * Read from the "feedback_type" extra, and 1 when that extra is absent.
     */
    private int feedback_type = 1;
    private String iotId;

    /**
     * Built as a field while the activity is being created, so it runs on the main thread. The Fog
     * callbacks reach the UI only through messages to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADD_FEEDBACK_SUCCESS:
                    BaseUtils.showShortToast(FeedBackOldActivity.this, "已提交");
                    finish();
                    break;

                case ADD_FEEDBACK_FAIL:
                    BaseUtils.showShortToast(FeedBackOldActivity.this, msg.obj.toString());
                    break;
            }
        }
    };
    /**
     * The message codes used by the handler: 100 leads to a toast and finish, and 200 leads to a
     * toast of the message's text.
     */
    private static final int ADD_FEEDBACK_SUCCESS = 100;
    private static final int ADD_FEEDBACK_FAIL = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_old);
        intent = getIntent();
        feedback_type = intent.getIntExtra("feedback_type", 1);
        iotId = intent.getStringExtra("iotId");
        pk = intent.getStringExtra("pn");
        fog = new Fog(FeedBackOldActivity.this);
        sph = SharedPrefsUtil.getInstance();
        // The token is null when no "mToken" value is stored, and it is passed on to addFeedback
        // as it is.
        token = sph.getValue("share_data", "mToken",
                null);
        initview();
        initData();
    }

    public void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("意见反馈");
        content = (EditText) findViewById(R.id.content);
        content.addTextChangedListener(this);
        wordsNumber = (TextView) findViewById(R.id.wordsNumber);
        // The counter starts at 0/500, and onTextChanged keeps it current.
        wordsNumber.setText("0/500");
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (id == R.id.submit) {
            submitfeed();
        }
    }

    /**
     * 提交反馈内容
     */
    private void submitfeed() {
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected
        // below.
        String feedback_content = content.getText().toString().trim();
        String phone = null;
        JSONObject infos = null;
        try {
            // The phone number comes from the stored user info JSON. If parsing fails or there is
            // no "phone" key, it stays null and is still sent.
            infos = new JSONObject(mMyDatabaseManager.getSmarthomeData(userid, "UsrInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (infos != null) {
            try {
                phone = infos.getString("phone");
            } catch (JSONException e) {
                phone = null;
                e.printStackTrace();
            }
        }
        if (feedback_content.length() > 0) {
            // Example: brand B, model M, OS version 10, app version 2.1, text "hi", pk P and iotId
            // X give "B&M&10&2.1&hi&P&iotId:X".
            String feedInfo = SystemUtil.getDeviceBrand() + "&" + SystemUtil.getSystemModel() + "&"
                    + SystemUtil.getSystemVersion() + "&" + SystemUtil.getAppVersion() + "&" + feedback_content;
            if (BaseUtils.isNotNull(pk)) {
                feedInfo = feedInfo + "&" + pk;
            }
            if (BaseUtils.isNotNull(iotId)) {
                feedInfo = feedInfo + "&iotId:" + iotId;
            }
            fog.addFeedback(token, phone, feedInfo, userid, new FogCallBack() {
                @Override
                public void onSuccess(int status, String responseMsg) {
                    LogUtils.i("message", responseMsg);
                    mDateJsonParse.getIntDate(responseMsg, "code");
                    // Only status 200 counts as success. Any other status that reaches onSuccess
                    // is reported as "提交失败".
                    if (status == 200)
                        BaseUtils.sendMessage(handler, ADD_FEEDBACK_SUCCESS, "");
                    else {
                        BaseUtils.sendMessage(handler, ADD_FEEDBACK_FAIL, "提交失败");
                    }
                }

                @Override
                public void onFailure(int status, String responseMsg) {
                    LogUtils.i("message", responseMsg);
                    BaseUtils.sendMessage(handler, ADD_FEEDBACK_FAIL, "提交失败");
                }
            });
        } else {
            BaseUtils.showShortToast(FeedBackOldActivity.this, "意见反馈内容不能为空。");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current character count, for example 12 characters as "12/500".
        wordsNumber.setText(s.length() + "/500");
    }

    /**
     * 初始化数据
     */
    private void initData() {
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first, so a late callback cannot show a toast or call
        // finish on a destroyed screen.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
