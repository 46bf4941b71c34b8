/*
 * A single screen covers registration, finding a lost password and changing a password, with the
 * mode read from RouteKey when the view is built. The user first fills in phone number and SMS
 * code. The next button checks them and then swaps to the password step through showSetPasswd, and
 * the back button undoes that step before it closes the screen. The view model's countdown and
 * status values feed showCodeCountDown and showLoginStatus. The countdown handler shares the
 * mCodeCountingDown flag with the phone text watcher, so the get-code button stays disabled while
 * a countdown runs.
 */
package com.lorlara.module.login.view.activity

import com.lorlara.module.login.helper.Constant
import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.lorlara.module.login.R
import com.lorlara.module.login.databinding.LoginActivityRegisterBinding
import com.lorlara.module.login.view.vm.RegisterAndResetPasswordViewModel
import com.my.mymvvm.base.ktx.gone
import com.my.mymvvm.base.ktx.invisible
import com.my.mymvvm.base.ktx.isVisible
import com.my.mymvvm.base.ktx.isNotEmpty
import com.my.mymvvm.base.ktx.isStrongPassword
import com.my.mymvvm.base.ktx.observe
import com.my.mymvvm.base.ktx.visible
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.constant.RouteKey
import com.my.mymvvm.common.helper.JumpToMainActivity
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.BottomTipDialog
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * 登录注册和重置密码界面
 * 根据 跳转到当前页面 上一个页面传入的值 判断进入的是注册、找回密码还是修改密码
 * 1，注册,3，修改密码,4，找回密码
 */
@AndroidEntryPoint
class RegisterAndResetPasswordActivity : Hilt_RegisterAndResetPasswordActivity() {

    override val mViewModel: RegisterAndResetPasswordViewModel by viewModels()

    //验证码倒计时是否进行中
    private var mCodeCountingDown = false

    override fun initRequestData() {

    }

    /**
     * Builds a two-step flow on one layout: the next button first reveals the password fields and
     * only sends a request on a later click.
     */
    override fun LoginActivityRegisterBinding.initView() {
        // Starts in the phone and code step; showSetPasswd(false) restores this same hint when
        // stepping back.
        loginRegisterPart.loginRegisterTextHint.setText(R.string.login_next_step)
        with(loginRegisterPart) {
            //根据手机号是否为空 设置获取验证码按钮是否可用
            codeEnable(loginRegisterPhoneNumber.text.toString().isNotEmpty())
            //监听输入框 判断手机号是否为空
            loginRegisterPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Both conditions are needed: with a countdown at 30 and a non-empty number,
                    // the button stays gray and disabled.
                    codeEnable(!mCodeCountingDown && loginRegisterPhoneNumber.text.toString().isNotEmpty())
                }
            })
            //点击获取验证码
            loginRegisterGetCode.setOnClickListener {
                // Sends the current text as is; the resulting countdown comes back through
                // getGetCodeCountdown into showCodeCountDown.
                mViewModel.getCode(loginRegisterPhoneNumber.text.toString())
            }

            loginRegisterRelativeNext.setOnClickListener {
                if (TextUtils.isEmpty(loginRegisterPhoneNumber.text.toString())) {
                    toast(R.string.login_please_input_phone_number)
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(loginRegisterCodeNumber.text.toString())) {
                    toast(R.string.login_please_input_code)
                    return@setOnClickListener
                }
                // While the password group is hidden, this click only advances the step: it
                // changes registerTip's text and calls showSetPasswd(true) without any request.
                if (!this@initView.loginRegisterPart.setPasswdLl.isVisible) {
                    this@initView.registerTip.setText(R.string.login_reset_password)
                    showSetPasswd(true)
                    return@setOnClickListener
                }
                // The two password fields must be non-empty and equal. For example, "abc" and
                // "abd", or both empty, fall through to the mismatch toast.
                if (!TextUtils.isEmpty(loginRegisterPasswdAgain.text.toString())
                    && loginRegisterPasswdAgain.text.toString() == loginRegisterPasswd.text.toString()
                ) {
                    // A matching but weak password, as judged by isStrongPassword, only shows the
                    // dialog and stops here without calling the view model.
                    if (loginRegisterPasswdAgain.text.toString().isNotEmpty()
                        && !loginRegisterPasswdAgain.text.toString().isStrongPassword()
                    ) {
                        // The dialog only informs: both listener methods are empty, so closing it
                        // leaves the user on the password step.
                        BottomTipDialog(
                            this@RegisterAndResetPasswordActivity,
                            "提示",
                            getString(R.string.login_password_not_strong_tip),
                            "确定",
                            null,
                            object : DialogBottomButton.ClickListener {
                                override fun ConfirmClick() {

                                }

                                override fun CancelClick() {
                                }

                            },
                            false
                        ).show()
                        return@setOnClickListener
                    }
                    // The repeated password is sent, which equals the first one at this point; the
                    // outcome arrives through getLoginStatus into showLoginStatus.
                    mViewModel.registerOrResetPwd(
                        loginRegisterPhoneNumber.text.toString(),
                        loginRegisterCodeNumber.text.toString(),
                        loginRegisterPasswdAgain.text.toString()
                    )
                } else {
                    toast(R.string.login_password_not_same)
                }
            }
        }

        //显示文字内容 判断
        //跳转过来的 下一页类型 1，注册，3，修改密码，4，找回密码
        if (RouteKey.instance.LoginModuleLoginActivity_smsRegisterType == Constant.CODETYPE.REGISTER) {
            // Register mode hides registerTip and shows registerTip2 instead; find-password mode
            // does the reverse.
            registerTip.gone()
            registerTip2.visible()
            registerTip2.setText(R.string.login_register_txt)
        } else if (RouteKey.instance.LoginModuleLoginActivity_smsRegisterType == Constant.CODETYPE.FORGET_PASSWORD) {
            registerTip2.gone()
            registerTip.visible()
            registerTip.setText(R.string.login_find_password)
        } else if (RouteKey.instance.LoginModuleLoginActivity_smsRegisterType == Constant.CODETYPE.RESET_PASSWORD) {
            // In change-password mode the text is set and then hidden, so the label appears only
            // in the action bar title.
            registerTip.setText(R.string.login_modify_password)
            registerTip.gone()
            loginTitle.actionbarTitle.setText(R.string.login_modify_password)
        }
        //重置界面返回回去
        loginTitle.actionbarBack.setOnClickListener {
            // On the password step, back returns to the phone and code step and sets the
            // find-password text, whatever the mode; only a back press from the first step
            // finishes the screen.
            if (loginRegisterPart.setPasswdLl.isVisible) {
                showSetPasswd(false)
                registerTip.setText(R.string.login_find_password)
                return@setOnClickListener
            }
            finish()

        }
    }

    override fun RegisterAndResetPasswordViewModel.initObserve() {
        // These two observers are the only path by which view model results reach the UI.
        observe(getGetCodeCountdown(), ::showCodeCountDown)
        observe(getLoginStatus(), ::showLoginStatus)
    }

    //显示倒计时文本
    fun showCodeCountDown(countDown: Int) {
        with(mBinding.loginRegisterPart.loginRegisterGetCode) {
            // A positive value shows, for example, 59 followed by the tip string and keeps the
            // button disabled. Zero or below clears the flag, enables the button and restores its
            // original text.
            if (countDown > 0) {
                mCodeCountingDown = true
                codeEnable(false)
                text = "${countDown}${getString(R.string.login_countdow_tip)}"
            } else {
                mCodeCountingDown = false
                codeEnable(true)
                setText(R.string.login_get_code_txt)
            }
        }
    }

    //显示 登录状态 成功后跳转首页 失败显示失败提示语
    fun showLoginStatus(status: Int) {
        // Despite the variable's name, this holds the progress bar, which is shown while a request
        // runs and hidden on login success or failure.
        val loginRegisterPart: ProgressBar =
            mBinding.loginRegisterPart.loginProgressBar
        // Any status other than these four leaves the screen unchanged.
        when (status) {
            //请求中
            Constant.LOGINSTATUS.LOGIN_ING -> {
                loginRegisterPart.visible()
            }

            //登录成功
            Constant.LOGINSTATUS.LOGIN_SUCCESS -> {
                loginRegisterPart.invisible()
                // Both callbacks do the same thing: open the main screen, finish the activity held
                // by LoginActivity.loginActivity if it is not null, then finish this one. A denied
                // location permission therefore does not block entry.
                SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    object : CheckRequestPermissionsListener {
                        override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                            //权限申请成功 跳转MainActivity
                            JumpToMainActivity()
                            LoginActivity.loginActivity.activity?.finish()
                            finish()
                        }

                        override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                            //权限申请失败 跳转MainActivity
                            JumpToMainActivity()
                            LoginActivity.loginActivity.activity?.finish()
                            finish()
                        }

                    })
            }

            //登录失败
            Constant.LOGINSTATUS.LOGIN_FAILD -> {
                loginRegisterPart.invisible()
            }

            // A password reset ends by closing only this screen, with no permission request and no
            // jump to the main screen.
            Constant.LOGINSTATUS.RESET_SUCCESS -> {
                //提示成功直接关闭页面
                toast(R.string.login_set_success)
                finish()
            }
        }
    }

    //手机验证码可用或者不可用 改变验证码可用背景
    fun codeEnable(enable: Boolean = false) {
        with(mBinding.loginRegisterPart.loginRegisterGetCode) {
            // The background is set gray first and is replaced by green only when enabled, so
            // every call leaves the look matching isEnabled. With no argument the default of false
            // disables the button.
            setBackgroundResource(R.drawable.common_button_them_gray)
            isEnabled = enable
            if (enable) {
                setBackgroundResource(R.drawable.common_button_them_green)
            }
        }
    }

    //是否显示 设置用户密码界面
    fun showSetPasswd(show: Boolean) {
        with(mBinding.loginRegisterPart) {
            // Showing hides the phone and code rows and relabels the button as save; hiding
            // reverses all three changes and restores the next-step label.
            if (show) {
                //显示输入密码
                setPasswdLl.visible()
                loginRegisterPhoneNumberLl.gone()
                loginRegisterCodeNumberRe.gone()
                mBinding.loginRegisterPart.loginRegisterTextHint.setText(R.string.login_save)

            } else {
                setPasswdLl.gone()
                loginRegisterCodeNumberRe.visible()
                loginRegisterPhoneNumberLl.visible()
                mBinding.loginRegisterPart.loginRegisterTextHint.setText(R.string.login_next_step)
            }
        }
    }


}
