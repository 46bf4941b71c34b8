/*
 * Lets the user edit their display name and save it to the server. The incoming "user_name" extra
 * fills the edit box, and the delete icon clears it. Save trims the text and rejects an empty
 * result; otherwise it encodes userId and nickName, signs the encoded string with the stored
 * random key and sends it through fog.updateUserInfo. On code 200 the trimmed name is kept in
 * savedUserName and a success message goes to handler, which shows a toast, notifies the
 * mine-refresh listeners and finishes with result code 300 carrying that name. Any other outcome
 * only shows a toast.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.secretutils.Base64SecurityAction;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.OnMineRefreshManager;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;

import java.lang.ref.WeakReference;

import library.common.other.SharedPrefsUtil;
import library.net.retrofit.util.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNameActivity extends Activity implements View.OnClickListener {

    private String TAG = "UserNameActivity";
    private Fog fog;
    private String token;
    private String userName;
    private String userid;
    private String randomkey;
    private MD5Util mMD5Util;
    private BaseBean baseBean;
    private LinearLayout actionbar_back;
    private TextView actionbar_right, actionbar_title;
    private EditText etUserName;
    private Base64SecurityAction mBase64SecurityAction;
    private ImageView delete;
    /**
     * Set only when the server reports code 200, just before the success message is posted, so the
     * handler returns the name that was sent rather than the current edit text.
     */
    private String savedUserName;

    private final static int UPDATE_USER_NAME_SUCCESS = 100;
    private final static int UPDATE_USER_NAME_FAIL = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name);
        fog = new Fog(this);
        token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", null);
        // The "user_name" extra must be present, because initView calls length() on it and a null
        // would throw there.
        userName = getIntent().getStringExtra("user_name");
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        mBase64SecurityAction = new Base64SecurityAction();
        mMD5Util = new MD5Util();
        randomkey = SharedPrefsUtil.getInstance().getValue("share_data", "mrandomKey", "");
        initView();
    }

    private void initView() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("用户名");
        actionbar_right = (TextView) findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right.setText("保存");
        actionbar_right.setOnClickListener(this);
        etUserName = (EditText) findViewById(R.id.etUserName);
        etUserName.setText(userName);
        // Puts the cursor after the last character, so typing appends to the existing name.
        etUserName.setSelection(userName.length());
        // The delete icon's id comes from another module's R class, so this layout must contain a
        // view with that id for the click listener to be set.
        delete = (ImageView) findViewById(com.tuya.smart.map.R.id.delete);
        delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case com.tuya.smart.map.R.id.delete:
                // Only clears the box; nothing is sent until save, and saving an empty box is
                // rejected.
                etUserName.setText("");
                break;
            case com.my.module.home.R.id.actionbar_right:
                toSubmit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes any queued result message so the toast or finish is not handled after the
        // activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Bound to the main thread's looper, so the callback can touch the UI and finish the activity
     * whatever thread the network callback posts from.
     */
    private Handler handler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_USER_NAME_SUCCESS:
                    BaseUtils.showShortToast(UserNameActivity.this, "修改用户名成功");
                    OnMineRefreshManager.getInstance().doOnMineRefreshListener();
                    Intent intent = new Intent();
                    // The trimmed value that was sent and saved.
                    intent.putExtra("user_name", savedUserName);
                    // The caller receives result code 300 with the "user_name" extra; the gender
                    // screen uses 400 for its result.
                    UserNameActivity.this.setResult(300, intent);
                    UserNameActivity.this.finish();
                    break;
                case UPDATE_USER_NAME_FAIL:
                    BaseUtils.showShortToast(UserNameActivity.this, "修改失败");
                    break;
            }
            return true;
        }
    }).get());

    private void toSubmit() {
        // Whitespace-only input trims to length 0 and is rejected with a toast; otherwise, for
        // example, "  Ann " is sent as "Ann".
        if (etUserName.getText().toString().trim().length() > 0) {
            // The name is final so the anonymous callback can capture it and store it in
            // savedUserName on success.
            final String nickName = etUserName.getText().toString().trim();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", userid);
                jsonObject.put("nickName", nickName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String requestData = mBase64SecurityAction.doAction(jsonObject.toString());
            // The signature is computed over the encoded payload followed by randomkey, so the
            // requestData sent must be the same string that was signed.
            String signature = mMD5Util.encrypt(requestData + randomkey);
            LogUtils.i(TAG, "####object:" + requestData + "#####sign:" + signature);
            fog.updateUserInfo(token, signature, requestData, new FogCallBack() {
                @Override
                public void onSuccess(int code, String msg) {
                    // Only code 200 is success; any other code is handled like a transport failure
                    // and leaves the screen open for another try.
                    if (code == 200) {
                        savedUserName = nickName;
                        BaseUtils.sendMessage(handler, UPDATE_USER_NAME_SUCCESS, "");
                    } else {
                        BaseUtils.sendMessage(handler, UPDATE_USER_NAME_FAIL, "");
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    BaseUtils.sendMessage(handler, UPDATE_USER_NAME_FAIL, "");
                }
            });
        } else {
            BaseUtils.showShortToast(this, "用户名不能为空");
        }
    }
}
