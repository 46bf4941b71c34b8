/*
 * Lets the user pick a gender for their account and saves it to the server. The incoming
 * "user_sex" extra decides which of two check marks shows. Tapping the man or woman row updates
 * user_sex and the marks. Save turns the choice into a numeric code, encodes it with userId, signs
 * it with the stored random key and sends it through fog.updateUserInfo. The network callback
 * posts a success or failure code to handler, which shows a toast and, on success, notifies the
 * mine-refresh listeners and finishes with result code 400 carrying the chosen value.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.OnMineRefreshManager;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;

import java.lang.ref.WeakReference;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGenderActivity extends Activity implements View.OnClickListener {

    private Fog fog;
    private String token;
    private String userid;
    private String randomkey;
    /**
     * Holds the display string "男" (male) or "女" (female), or whatever the caller passed; it is
     * both the starting selection and the value returned on success.
     */
    private String user_sex;
    private MD5Util mMD5Util;
    private BaseBean baseBean;
    private LinearLayout actionbar_back;
    private RelativeLayout relative_man;
    private RelativeLayout relative_woman;
    private TextView actionbar_right, actionbar_title;
    private ImageView img_man, img_woman;
    private Base64SecurityAction mBase64SecurityAction;

    /**
     * The two message codes only need to differ from each other; handleMessage ignores any other
     * value.
     */
    private final static int UPDATE_USER_GENDER_SUCCESS = 100;
    private final static int UPDATE_USER_GENDER_FAIL = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gender);
        fog = new Fog(this);
        // The token defaults to null while randomkey and userid default to an empty string; all
        // three are read once from the "share_data" preferences, so values stored after this
        // screen opens are not seen.
        token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", null);
        user_sex = getIntent().getStringExtra("user_sex");
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        initView();
    }

    private void initView() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("性别");
        actionbar_right = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right.setText("保存");
        actionbar_right.setOnClickListener(this);
        relative_man = (RelativeLayout) findViewById(R.id.relative_man);
        relative_man.setOnClickListener(this);
        relative_woman = (RelativeLayout) findViewById(R.id.relative_woman);
        relative_woman.setOnClickListener(this);
        img_man = (ImageView) findViewById(R.id.img_man);
        img_woman = (ImageView) findViewById(R.id.img_woman);
        // Any other value, including a missing extra, leaves both marks hidden until a row is
        // tapped.
        if ("男".equals(user_sex)) {
            img_man.setVisibility(View.VISIBLE);
            img_woman.setVisibility(View.INVISIBLE);
        } else if ("女".equals(user_sex)) {
            img_man.setVisibility(View.INVISIBLE);
            img_woman.setVisibility(View.VISIBLE);
        } else {
            img_man.setVisibility(View.INVISIBLE);
            img_woman.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.relative_man:
                //选择男
                if (!"男".equals(user_sex)) {
                    img_man.setVisibility(View.VISIBLE);
                    img_woman.setVisibility(View.INVISIBLE);
                    user_sex = "男";
                }
                break;
            case R.id.relative_woman:
                //选择女
                if (!"女".equals(user_sex)) {
                    img_man.setVisibility(View.INVISIBLE);
                    img_woman.setVisibility(View.VISIBLE);
                    user_sex = "女";
                }
                break;
            case com.my.module.home.R.id.actionbar_right:
                //保存
                toSubmit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears any success or failure message still queued, so it is not handled after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * The handler is bound to the looper of the thread that builds the activity, the main thread,
     * so its callback can show toasts and finish the activity whatever thread the fog callback
     * runs on.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_USER_GENDER_SUCCESS:
                    BaseUtils.showShortToast(UserGenderActivity.this, "修改成功");
                    OnMineRefreshManager.getInstance().doOnMineRefreshListener();
                    Intent intent = new Intent();
                    intent.putExtra("user_sex", user_sex);
                    // The caller receives result code 400 with the "user_sex" extra; the extra
                    // holds the display string, not the numeric code sent to the server.
                    UserGenderActivity.this.setResult(400, intent);
                    UserGenderActivity.this.finish();
                    break;
                case UPDATE_USER_GENDER_FAIL:
                    BaseUtils.showShortToast(UserGenderActivity.this, "修改失败");
                    break;
            }
            return true;
        }
    }).get());

    private void toSubmit() {
        String Gender;
        // "男" maps to "1" and anything else maps to "2", so a save with no selection made
        // (user_sex null or unknown) sends "2".
        if ("男".equals(user_sex)) {
            Gender = "1";
        } else {
            Gender = "2";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userid);
            jsonObject.put("gender", Gender);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestData = mBase64SecurityAction.doAction(jsonObject.toString());
        // The signature covers the encoded payload followed by randomkey, in that order, so the
        // requestData passed to updateUserInfo must be exactly the string that was signed.
        String signature = mMD5Util.encrypt(requestData + randomkey);
        fog.updateUserInfo(token, signature, requestData, new FogCallBack() {
            @Override
            public void onSuccess(int code, String msg) {
                LogPlus.i("###onSuccess", msg);
                // Only code 200 counts as success; any other code reported through onSuccess takes
                // the failure path and keeps the screen open.
                if (code == 200) {
                    BaseUtils.sendMessage(handler, UPDATE_USER_GENDER_SUCCESS, "");
                } else {
                    BaseUtils.sendMessage(handler, UPDATE_USER_GENDER_FAIL, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LogPlus.i("###onFailure", msg);
                BaseUtils.sendMessage(handler, UPDATE_USER_GENDER_FAIL, "");
            }
        });
    }
}
