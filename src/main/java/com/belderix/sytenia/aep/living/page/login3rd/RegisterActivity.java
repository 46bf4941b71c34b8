/*
 * Handles a phone-number form with a verification code, used either to register (flag "0") or to
 * reset the login password (any other flag). Both the get-code button and the next button check
 * the phone format and that the two passwords match, then call Fog. The Fog callbacks only parse
 * the reply and post messages to the handler, which shows toasts or changes views. A successful
 * register call passes the phone and the plain password on to LoginActivity. A 60-second timer
 * locks the code button between requests, and the agreement link depends on which app package is
 * running.
 */
package com.belderix.sytenia.aep.living.page.login3rd;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.net.Fog;
import com.belderix.sytenia.aep.living.page.utils.CustomUrlSpan;
import com.belderix.sytenia.aep.living.utils.DateJsonParse;
import com.belderix.sytenia.aep.living.utils.ManageLocal;
import com.belderix.sytenia.aep.living.utils.MyDatabaseManager;
import com.belderix.sytenia.aep.living.utils.RegularUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;

import io.synevia.sdk.fog.callback.FogCallBack;
import io.synevia.sdk.fog.mxchipfile.BaseBean;
import io.synevia.sdk.fog.mxchipfile.LoginBean;

import library.common.util.CommonDialogUtils;
import library.net.retrofit.util.DateJsonParseStatic;
import library.net.retrofit.util.MD5Util;

public class RegisterActivity extends FragmentActivity implements View.OnClickListener, TextWatcher {
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static RegisterActivity activity;
    private TextView actionbar_title;
    private RelativeLayout pasd_re;
    private View pasd_line;
    private RelativeLayout pasdagain_re;
    private View pasdagain_line;

    private LinearLayout actionbar_back;
    private TextView phone_number;

    private TextView passwd;
    private TextView passwd_again;
    private TextView code_number;
    private TextView get_code;
    private RelativeLayout relative_next;
    private TextView text_hint;
    private ProgressBar progressBar;
    private DateJsonParse mDataJsonParse;
    private ManageLocal mManageLocal;
    private MyDatabaseManager mMyDatabaseManager;
    /**
     * Screen mode from the launching intent: "0" registers, "1" and "2" reset the password, and
     * "2" also brings the phone number in the "photo" extra.
     */
    private String flag;
    private LoginBean loginBean;
    private boolean isSiUser;
    /**
     * Phone number passed in with flag "2"; initView uses it to fill and lock the phone field.
     */
    private String photo;
    private MD5Util mMD5Util;
    /**
     * Trimmed inputs are stored when a button is pressed, so the asynchronous callbacks and the
     * handler use the values that were sent.
     */
    private String etPhone, etCode, passdCode;
    private TextView tvUserAgreement;
    private String TAG = "RegisterActivity";

    /**
     * Agreement link target and title, chosen per app package in onCreate; they keep these
     * defaults when no package matches, which gives the link text 《》.
     */
    private String likeUrl = " ";
    private String likeName = "";

    private static final int CHECK_CODE_SUCCESS_REGISTER = 200;
    private static final int LOGIN_SUCCESS = 201;

    private Fog fog;
    private BaseBean baseBean;

    /**
     * Message codes for the handler; in the failure messages, obj carries the text to toast.
     */
    private static final int CHECK_CODE_SUCCESS = 300;
    private static final int CHECK_CODE_FAIL = 400;
    private static final int SEND_CODE_SUCCESS = 500;
    private static final int SEND_CODE_FAIL = 600;

    /**
     * Created while the activity is constructed, so it runs on that thread's looper; the Fog
     * callbacks send their UI work here as messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHECK_CODE_SUCCESS:

                    progressBar.setVisibility(View.GONE);
                    Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
                    intent.putExtra("flag", flag);
                    intent.putExtra("phone", etPhone);
                    intent.putExtra("code", etCode);
                    intent.putExtra("token", loginBean.getMessage().getToken());
                    intent.putExtra("refresh_token", loginBean.getMessage().getRefresh_token());
                    startActivity(intent);
                    break;
                // Hiding the progress bar here also ends the spinner that toCheckCode shows, for
                // every failed check.
                case CHECK_CODE_FAIL:
                    progressBar.setVisibility(View.GONE);
                    BaseUtils.showShortToast(RegisterActivity.this, (String) msg.obj);
                    break;
                case SEND_CODE_SUCCESS:
                    BaseUtils.showShortToast(RegisterActivity.this, "发送成功");
                    break;
                case SEND_CODE_FAIL:
                    BaseUtils.showShortToast(RegisterActivity.this, (String) msg.obj);
                    break;

            }
        }
    };

    /**
     * Runs for 60050 ms so that the first tick, with about 60050 ms left, shows 60s rather than
     * 59s; with 1000 ms ticks the label then counts 60s, 59s and on down until onFinish.
     */
    CountDownTimer timer = new CountDownTimer(60050, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code.setEnabled(false);
            get_code.setBackgroundResource(R.drawable.textview_bg_button_gray);

            // The cast applies before the division, so 59999 ms left gives 59999 / 1000 = 59 in
            // integer arithmetic; only the number is coloured grey.
            String htmlString = "<font color='#3E3E3E'>" + (int) millisUntilFinished / 1000 + "s</font>后重新发送";
            // From API 24 the two-argument form is used with flags 0, the legacy mode; older
            // versions only have the one-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                get_code.setText(Html.fromHtml(htmlString, 0));
            } else {
                get_code.setText(Html.fromHtml(htmlString));
            }
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, the normal background and the original label.
            get_code.setEnabled(true);
            get_code.setBackgroundResource(R.drawable.textview_bg_button);
            get_code.setText(getResources().getString(R.string.get_code));
        }
    };

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_register);
        activity = RegisterActivity.this;
        mMyDatabaseManager = new MyDatabaseManager(this);
        mMyDatabaseManager.initDatabase();
        mManageLocal = new ManageLocal(this);
        mManageLocal.initmanager();

        // flag must be read before initView, which picks the title and the agreement visibility
        // from it.
        flag = getIntent().getStringExtra("flag");

        fog = new Fog(this);
        mMD5Util = new MD5Util();

        // Only the reset flow flagged "2" carries a phone number to pre-fill.
        if ("2".equals(flag)) {
            photo = getIntent().getStringExtra("photo");
        }

        mDataJsonParse = new DateJsonParse();
        initView();
        //渠道显示
        AppMessage appMessage = AppMessage.getInstance(this);
        String nameAndAppName = appMessage.getPackageNameAndAppName(this);
        if (nameAndAppName.equals(MultData.PackageNameList[0])) {
            likeUrl = MultData.HTML_List[0];
            likeName = getString(MultData.LINK_List[0]);
            tvUserAgreement.setVisibility("0".equals(flag) ? View.VISIBLE : View.GONE);

        } else if (nameAndAppName.equals(MultData.PackageNameList[1])) {
            likeUrl = MultData.HTML_List[1];
            likeName = getString(MultData.LINK_List[1]);
            tvUserAgreement.setVisibility(View.GONE);

        } else if (nameAndAppName.equals(MultData.PackageNameList[2])) {
            likeUrl = MultData.HTML_List[2];
            likeName = getString(MultData.LINK_List[2]);
            tvUserAgreement.setVisibility("0".equals(flag) ? View.VISIBLE : View.GONE);

        } else if (nameAndAppName.equals(MultData.PackageNameList[3])) {
            likeUrl = MultData.HTML_List[3];
            likeName = getString(MultData.LINK_List[3]);
            tvUserAgreement.setVisibility("0".equals(flag) ? View.VISIBLE : View.GONE);

        }

        // Builds the agreement text once likeName is known; this is skipped if the activity is
        // already finishing.
        if (!isFinishing()) {
            setLink(getString(R.string.user_agreement), "《" + likeName + "》");
        }

    }


    /**
     * Binds the views, sets the title and agreement for the mode, and wires the click and text
     * listeners; it relies on flag and photo being set already.
     */
    private void initView() {

        // The action bar ids come from another module's R class, and so does the progress bar id
        // below.
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);

        pasd_re = (RelativeLayout) findViewById(R.id.pasd_re);
        pasdagain_re = (RelativeLayout) findViewById(R.id.pasdagain_re);
        pasd_line = findViewById(R.id.pasd_line);
        pasdagain_line = findViewById(R.id.pasdagain_line);
        tvUserAgreement = (TextView) findViewById(R.id.tv_user_agreement);
        tvUserAgreement.setOnClickListener(this);

        // Both modes show the password and confirmation rows; only the title and the agreement
        // visibility differ.
        if ("0".equals(flag)) {
            actionbar_title.setText("注册");
            pasd_re.setVisibility(View.VISIBLE);
            pasdagain_re.setVisibility(View.VISIBLE);
            pasd_line.setVisibility(View.VISIBLE);
            pasdagain_line.setVisibility(View.VISIBLE);
            tvUserAgreement.setVisibility(View.VISIBLE);
        } else {
            pasd_re.setVisibility(View.VISIBLE);
            pasdagain_re.setVisibility(View.VISIBLE);
            pasd_line.setVisibility(View.VISIBLE);
            pasdagain_line.setVisibility(View.VISIBLE);

            actionbar_title.setText("重新设置登录密码");
            tvUserAgreement.setVisibility(View.GONE);
        }

        passwd = (TextView) findViewById(R.id.passwd);
        passwd_again = (TextView) findViewById(R.id.passwd_again);

        phone_number = (TextView) findViewById(R.id.phone_number);
        // The phone and code fields both feed onTextChanged, which restyles the next button.
        phone_number.addTextChangedListener(this);

        code_number = (TextView) findViewById(R.id.code_number);
        code_number.addTextChangedListener(this);

        get_code = (TextView) findViewById(R.id.get_code);
        get_code.setOnClickListener(this);

        relative_next = (RelativeLayout) findViewById(R.id.relative_next);
        relative_next.setOnClickListener(this);

        text_hint = (TextView) findViewById(R.id.text_hint);
        text_hint.setText("下一步");

        progressBar = (ProgressBar) findViewById(com.tuya.smart.map.R.id.progressBar);

        if ("2".equals(flag)) {
            if (BaseUtils.isNotNull(photo)) {
                phone_number.setText(photo);
                // Turning off touch focus stops the passed-in number from being edited by tapping.
                phone_number.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Handles taps on back, get-code and next; the agreement view is registered as well, but no
     * case matches it, so its taps are left to the link span.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                finish();
                break;
            case R.id.get_code:
                toGetCode();
                break;
            case R.id.relative_next:
                toCheckCode();
                break;
        }
    }

    /**
     * Sets the agreement view to str followed by cs and makes only cs clickable: for a str of 5
     * characters and a cs of 《ABC》 (5 characters), the span covers offsets 5 to 10. A click opens
     * a dialog with likeName and likeUrl and then rebuilds the same text. LinkMovementMethod is
     * what lets the span receive taps.
     */
    public void setLink(String str, String cs) {
        SpannableString spannableString = new SpannableString(str + cs);
        spannableString.setSpan(new CustomUrlSpan(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppMessage appMessage = AppMessage.getInstance(RegisterActivity.this);
                LogPlusMult.e("多渠道打包 :  " + appMessage.getAppName(RegisterActivity.this) + " 注册协议" + " likeUrl : " + likeUrl + "   likeName : " + likeName);
                CommonDialogUtils commonDialogUtils = new CommonDialogUtils();
                commonDialogUtils.showLinkDialog(RegisterActivity.this, likeName, likeUrl, null);

                if (!isFinishing()) {
                    setLink(getString(R.string.user_agreement), "《" + likeName + "》");
                }
            }
        }, this), str.length(), str.length() + cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUserAgreement.setText(spannableString);
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取Code
     */
    private void toGetCode() {
        // Code type sent to Fog: 1 for registering, 3 for either reset flow, and 0 for any other
        // flag.
        int type_getCode = 0;
        if ("0".equals(flag)) {
            type_getCode = 1;
        } else if ("1".equals(flag)) {
            type_getCode = 3;
        } else if ("2".equals(flag)) {
            type_getCode = 3;
        }
        final String passd = passwd.getText().toString().trim();
        final String passdage = passwd_again.getText().toString().trim();
        etPhone = phone_number.getText().toString().trim();

        // A valid phone format and a non-empty, matching password pair are both required before a
        // code is requested.
        if (etPhone.length() > 0 && RegularUtils.isPhone(etPhone)) {
            if (passd.length() > 0 && passd.equals(passdage)) {
                fog.getVerifyCode(RegisterActivity.this, etPhone, type_getCode, new FogCallBack() {
                    @Override
                    public void onSuccess(int i, String s) {

                        // The reply's code field decides the outcome: 200 starts the countdown,
                        // and 400005 means the number is already registered.
                        int intDate = mDataJsonParse.getIntDate(s, "code");
                        if (intDate == 200) {
                            // The countdown starts only after the server accepts, so a rejected
                            // request leaves the button usable.
                            timer.start();
                            BaseUtils.sendMessage(handler, SEND_CODE_SUCCESS, "");
                        } else if (intDate == 400005) {
                            BaseUtils.sendMessage(handler, SEND_CODE_FAIL, "手机号已被注册");
                        } else {
                            // Here the message field is itself a JSON string, and its own message
                            // field holds the text shown.
                            String str = mDataJsonParse.getStringDate(s, "message");
                            String message = DateJsonParseStatic.getStringDate(str, "message");
                            BaseUtils.sendMessage(handler, SEND_CODE_FAIL, message);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // On a failed request, the body is parsed directly for its message field.
                        BaseUtils.sendMessage(handler, SEND_CODE_FAIL, DateJsonParseStatic.getStringDate(s, "message"));
                    }
                });
            } else {
                BaseUtils.showShortToast(this, "密码不能为空，且两次输入的密码必须一致");
            }
        } else {
            BaseUtils.showShortToast(this, "手机号格式不正确");
        }
    }

    /**
     * 确定Code
     */
    private void toCheckCode() {


        // Check type: 0 when registering, and 1 for every other flag.
        int type_checkcode = 0;
        if ("0".equals(flag)) {  //注册
            type_checkcode = 0;
        } else {
            type_checkcode = 1;
        }
        etPhone = phone_number.getText().toString().trim();
        etCode = code_number.getText().toString().trim();
        final String passd = passwd.getText().toString().trim();
        final String passdage = passwd_again.getText().toString().trim();

        if (etPhone.length() > 0 && RegularUtils.isPhone(etPhone)) {
            if (etCode.length() > 0) {
                // The spinner is shown before the password check; a mismatch posts
                // CHECK_CODE_FAIL, which hides it again.
                progressBar.setVisibility(View.VISIBLE);
                if (passd.length() > 0 && passd.equals(passdage)) {
                    // The password sent is the MD5 of the phone followed by the password: phone
                    // 13800000000 with password abc hashes the string 13800000000abc.
                    String password = mMD5Util.encrypt(etPhone + passd);
                    fog.getRegister(etPhone, etCode, password, type_checkcode, new FogCallBack() {
                        @Override
                        public void onSuccess(int i, String s) {
                            int intDate = mDataJsonParse.getIntDate(s, "code");
                            if (intDate == 200) {
                                // On success the plain password, not the hash, goes to the login
                                // screen.
                                login(etPhone,passd);
                            } else if (intDate == 400003) {
                                BaseUtils.sendMessage(handler, CHECK_CODE_FAIL, "验证码无效");
                            } else if (intDate == 400005) {
                                BaseUtils.sendMessage(handler, CHECK_CODE_FAIL, "手机号已被注册");
                            } else {
                                String stringDate = DateJsonParseStatic.getStringDate(mDataJsonParse.getStringDate(s, "message"), "message");
                                BaseUtils.sendMessage(handler, CHECK_CODE_FAIL,stringDate );
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            String stringDate = DateJsonParseStatic.getStringDate(s, "message");
                            BaseUtils.sendMessage(handler, CHECK_CODE_FAIL, stringDate);
                        }
                    });

                } else {
                    BaseUtils.sendMessage(handler, CHECK_CODE_FAIL, "密码不能为空，且两次输入的密码必须一致");
                }
            } else {
                BaseUtils.showShortToast(this, "请输入验证码");
            }
        } else {
            BaseUtils.showShortToast(this, "手机号格式不正常");
        }
    }

    /**
     * Opens LoginActivity with the phone and the plain password as extras; this activity is not
     * finished, so it stays on the back stack.
     */
    private void login(String username, String password) {
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        intent.putExtra("phone",username);
        intent.putExtra("password",password);
        startActivity(intent);
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only restyles the next button, grey while either the phone or the code is blank; the button
     * stays clickable, and toCheckCode does the real checks.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (phone_number.getText().toString().trim().length() == 0 || code_number.getText().toString().trim().length() == 0) {
            relative_next.setBackgroundResource(R.drawable.textview_bg_button_uncheck);
        } else {
            relative_next.setBackgroundResource(R.drawable.textview_bg_button);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops toasts or a screen launch from arriving after destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // Cancelling stops onTick and onFinish from touching the views after destroy.
        timer.cancel();
        super.onDestroy();
    }
}
