/*
 * Runs a phone-number login screen that signs in either with an SMS code or with a password.
 * initView wires the fields and buttons. Text watchers recompute button states through
 * showLoginEnable and viewEnable, and the mode toggle writes mViewModel.loginModel, which the
 * login click reads to choose which field to validate. initObserve ties the ViewModel's countdown
 * to the get-code button and its login status to the progress bar. On success it requests location
 * permission and then always moves to the main screen. The loginActivity holder exposes the live
 * instance and is cleared in onDestroy.
 */
package com.lorlara.module.login.view.activity

import com.lorlara.module.login.helper.Constant
import android.Manifest
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.lorlara.module.login.R
import com.lorlara.module.login.databinding.LoginActivityLoginBinding
import com.lorlara.module.login.view.vm.LoginViewModel
import com.my.mymvvm.base.ktx.gone
import com.my.mymvvm.base.ktx.invisible
import com.my.mymvvm.base.ktx.isNotEmpty
import com.my.mymvvm.base.ktx.isStrongPassword
import com.my.mymvvm.base.ktx.observe
import com.my.mymvvm.base.ktx.visible
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.helper.JumpToMainActivity
import com.my.mymvvm.common.helper.JumpToRegisterAndResetPasswordActivity
import com.my.mymvvm.common.helper.JumpToShowHtmlActivity
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog
import com.my.mymvvm.common.utils.InputMethodUtils
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity :Hilt_LoginActivity<LoginActivityLoginBinding, LoginViewModel>() {
    /**
     * Created lazily through the activity's ViewModelProvider, so it keeps its state, including
     * loginModel and the countdown, across configuration changes of this activity.
     */
    override val mViewModel by viewModels<LoginViewModel>()

    /**
     * Process-wide holder. initView writes the current instance into activity, and onDestroy
     * clears it. Inside the object, this refers to the holder itself, so className is the holder
     * object's simple name.
     */
    object loginActivity {
        val className = this::class.java.simpleName
        var activity: Activity?= null
    }

    override fun LoginActivityLoginBinding.initView() {
        val binding = this
        loginActivity.activity = this@LoginActivity
        // Starts in code-login mode with the agreement unchecked. The agreement view's isSelected
        // is the only agreement flag, and the login, forget-password and register clicks all read
        // it.
        binding.btnCode.isSelected = true
        binding.loginAgreementCheck.isSelected=false
        // The get-code button starts enabled only if the phone field already holds text. The login
        // button starts disabled through viewEnable's default enable=false.
        viewEnable(binding.loginPart.loginGetCode, isNotEmpty(binding.loginPart.loginPhoneNumber.text.toString()))
        viewEnable(binding.loginPart.loginRelativeNext)
        binding.loginPart.loginPhoneNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Each phone edit rechecks both the get-code button and the login button; the
                // get-code button stays disabled while the code countdown runs.
                viewEnable(binding.loginPart.loginGetCode, (mViewModel.getCodeCountdown.value ?: 0) <= 0 && isNotEmpty(binding.loginPart.loginPhoneNumber.text.toString()))
                showLoginEnable()
            }
        })
        // The code and password fields only affect the login button. The get-code button depends
        // on the phone field alone.
        binding.loginPart.loginCodeNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                showLoginEnable()
            }
        })
        binding.loginPart.loginPasswd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                showLoginEnable()
            }
        })
        //获取验证码
        binding.loginPart.loginGetCode.setOnClickListener {
            // Sends the current phone text as-is. The ViewModel's getCodeCountdown, observed in
            // initObserve, then drives the button's disabled state and label.
            mViewModel.getCode(binding.loginPart.loginPhoneNumber.text.toString())
            LogUtils.i("get code musk")
        }
        //隐私政策
        binding.tvUserPrivacy.setOnClickListener {
             // The app key from TouchProxyHelper.oldSmartProxy becomes a path segment, so each app
             // key points to its own document folder. The same scheme is used for the user
             // agreement below.
             JumpToShowHtmlActivity("https://smart-docs.example/App/Documents/".plus(TouchProxyHelper.oldSmartProxy?.getAppKey().toString()+"/PrivacyPolicy.html"))
        }
        //用户协议
        binding.tvUserProtocol.setOnClickListener {
            JumpToShowHtmlActivity("https://smart-docs.example/App/Documents/".plus(TouchProxyHelper.oldSmartProxy?.getAppKey().toString()+"/UserAgreement.html"))
        }
        //验证码登陆
        binding.btnCode.setOnClickListener {
            selectCodeOrPasswd(true)
        }
        //密码登陆
        binding.btnPassword.setOnClickListener {
            selectCodeOrPasswd(false)
        }
        //同意选中
        binding.loginAgreementCheckRl.setOnClickListener {
            // Each tap on the row flips the flag. No other code sets it after initView.
            binding.loginAgreementCheck.isSelected = !binding.loginAgreementCheck.isSelected
        }
        //密码可见
        binding.loginPart.ivEye.setOnClickListener {it->
            val etPassword = binding.loginPart.loginPasswd
            val ivEye = it
            // Compares by identity with the shared singleton. If the field is masked, it becomes
            // plain text and the eye is selected. In any other state, it becomes masked and the
            // eye is deselected.
            if(etPassword.transformationMethod != PasswordTransformationMethod.getInstance()){
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance();
                //将光标移动到文字结尾处
                etPassword.setSelection(etPassword.text.length);
                ivEye.isSelected = false
            }else{
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
                //将光标移动到文字结尾处
                etPassword.setSelection(etPassword.text.length);
                ivEye.isSelected = true
            }
        }
        //登陆
        binding.loginPart.loginRelativeNext.setOnClickListener {
            // The keyboard is hidden on every press, even when a check below then stops the click.
            InputMethodUtils.hideSoftInput(this@LoginActivity, this@LoginActivity)
            // The checks run in a fixed order: agreement, phone, then the field for the current
            // mode. The first check that fails shows its toast and stops. Example: code mode with
            // a phone number but an empty code shows login_please_input_code.
            if (!binding.loginAgreementCheck.isSelected) {
                toast(R.string.login_check_agreement_check_tip)
                return@setOnClickListener
            }
            if(TextUtils.isEmpty(binding.loginPart.loginPhoneNumber.text.toString())){
                toast(R.string.login_please_input_phone_number)
                return@setOnClickListener
            }
            if(mViewModel.loginModel==Constant.LOGINTYPE.PASSWORD_LOGIN&&TextUtils.isEmpty(binding.loginPart.loginPasswd.text.toString())){
                toast(R.string.login_please_input_password)
                return@setOnClickListener
            }
            if(mViewModel.loginModel==Constant.LOGINTYPE.CODE_LOGIN&&TextUtils.isEmpty(binding.loginPart.loginCodeNumber.text.toString())){
                toast(R.string.login_please_input_code)
                return@setOnClickListener
            }
            val passwd = binding.loginPart.loginPasswd.text.toString()
            // In password mode, a non-empty password that fails isStrongPassword opens a dialog
            // instead of sending the login. Confirm opens the reset-password flow and cancel does
            // nothing. Otherwise all three field texts go to login whatever the mode.
            if (mViewModel.loginModel==Constant.LOGINTYPE.PASSWORD_LOGIN && isNotEmpty(passwd) && !isStrongPassword(passwd)) {
                val content =getString(R.string.login_password_not_strong_tip)
                val btnNoString = getString(R.string.cancel)
                val listener = object: DialogBottomButton.ClickListener {
                    override fun ConfirmClick() {
                        JumpToRegisterAndResetPasswordActivity(Constant.CODETYPE.RESET_PASSWORD)
                    }
                    override fun CancelClick() {
                    }
                }
                val dialog = BottomTipDialog(this@LoginActivity, "密码强度低，请修改", content, "修改密码", btnNoString, listener, false)
                dialog.show()
            } else {
                //提交
                mViewModel.login(binding.loginPart.loginPhoneNumber.text.toString(),
                    binding.loginPart.loginCodeNumber.text.toString(),
                    binding.loginPart.loginPasswd.text.toString())
            }
        }
        //忘记密码
        binding.loginPart.forgetPassword.setOnClickListener {
            // Forget-password and register use the same agreement guard as login and differ only
            // in the CODETYPE passed to the shared register/reset screen.
            if (!binding.loginAgreementCheck.isSelected) {
                toast(R.string.login_check_agreement_check_tip)
                return@setOnClickListener
            }
            JumpToRegisterAndResetPasswordActivity(Constant.CODETYPE.FORGET_PASSWORD)
        }
        //注册
        binding.loginActivityRegister.setOnClickListener {
            if (!binding.loginAgreementCheck.isSelected) {
                toast(R.string.login_check_agreement_check_tip)
                return@setOnClickListener
            }
            JumpToRegisterAndResetPasswordActivity(Constant.CODETYPE.REGISTER)
        }
    }

    override fun LoginViewModel.initObserve() {
        // The observers are registered before logout() runs.
        this@LoginActivity.observe(getCodeCountdown, ::showCodeCountDown)
        this@LoginActivity.observe(loginStatus, ::showLoginStatus)
        logout()
    }

    /**
     * The screen loads no data at startup.
     */
    override fun initRequestData() { }

    override fun onDestroy() {
        // Identity check: if a newer instance has already replaced the reference, destroying an
        // older one leaves it in place.
        if (loginActivity.activity === this) {
            loginActivity.activity = null
        }
        super.onDestroy()
    }

    /**
     * Resets to the gray background first and switches to green only when enabled, so the
     * background always follows the enabled flag. The defaults target the get-code button,
     * disabled.
     */
    fun viewEnable(view: View = mBinding.loginPart.loginGetCode, enable: Boolean = false) {
        view.setBackgroundResource(R.drawable.common_button_them_gray)
        view.isEnabled = enable
        if (enable) {
            view.setBackgroundResource(R.drawable.common_button_them_green)
        }
    }

    //选择密码登陆或验证码登陆
    fun selectCodeOrPasswd(isCodeLogin:Boolean){
        val binding = mBinding
        // The tab button for the current mode is hidden and the other one is shown. Switching
        // modes hides the other field but keeps its text.
        if (isCodeLogin) {
            binding.loginPart.loginPasswdRe.gone()
            binding.loginPart.loginCodeNumberRe.visible()
            binding.loginPart.loginGetCode.setText(R.string.login_get_code_txt)
            binding.btnCode.gone()
            binding.btnPassword.visible()
            mViewModel.loginModel = Constant.LOGINTYPE.CODE_LOGIN
        } else {
            binding.loginPart.loginPasswdRe.visible()
            binding.loginPart.loginCodeNumberRe.gone()
            binding.btnCode.visible()
            binding.btnPassword.gone()
            mViewModel.loginModel = Constant.LOGINTYPE.PASSWORD_LOGIN
        }
    }

    /**
     * 是否能登录，当验证码，密码其中一个有值，并且手机号有值时，可以登录
     */
    fun showLoginEnable() {
        val binding = mBinding
        // Enabled when the phone field is non-empty and either the code or the password field is
        // non-empty, visible or not. Example: a password typed earlier, then a switch to code mode
        // with an empty code, keeps the button enabled. The click then stops at the code check.
        if (!TextUtils.isEmpty(binding.loginPart.loginPhoneNumber.text.toString()) && (!TextUtils.isEmpty(binding.loginPart.loginCodeNumber.text.toString()) || !TextUtils.isEmpty(binding.loginPart.loginPasswd.text.toString())) ) {
            viewEnable(binding.loginPart.loginRelativeNext,true)
        }else {
            viewEnable(binding.loginPart.loginRelativeNext,false)
        }
    }

    fun showCodeCountDown(countDown: Int) {
        val loginGetCode = mBinding.loginPart.loginGetCode
        // A positive value disables the button and shows the number plus the tip suffix, for
        // example 59 followed by login_countdow_tip. Zero or below re-enables the button and
        // restores the default label without checking the phone field.
        if (countDown > 0) {
            viewEnable(loginGetCode, false)
            loginGetCode.text = countDown.toString() + getString(R.string.login_countdow_tip)
        }else{
            viewEnable(loginGetCode, true)
            loginGetCode.setText(R.string.login_get_code_txt)
        }
    }
    fun showLoginStatus(status: Int) {
        val mProgressBar = mBinding.loginPart.loginProgressBar
        // The when has no else branch, so any other status value changes nothing.
        when (status) {
            //登录中
            Constant.LOGINSTATUS.LOGIN_ING -> {
                mProgressBar.visible()
            }
            //登录成功
            Constant.LOGINSTATUS.LOGIN_SUCCESS -> {
                mProgressBar.invisible()
                // Location permission is requested only after a successful login. Granted and
                // denied both open the main screen and finish this one, so the answer never blocks
                // navigation.
                SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION),
                    object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                            JumpToMainActivity()
                            finish()
                        }
                        override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                            JumpToMainActivity()
                            finish()
                        }
                    })
            }
            // Failure only hides the progress bar. This method shows no message.
            Constant.LOGINSTATUS.LOGIN_FAILD -> {
                mProgressBar.invisible()
            }
        }
    }
}
