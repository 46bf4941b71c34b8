/*
 * Drives the login screen: it requests an SMS code, runs a resend countdown, and authenticates
 * through the injected repository by password or by code. getCode starts the countdown only after
 * the code request emits, and the timer publishes whole seconds through getCodeCountdown. login
 * builds the credential from loginModel, sets loginStatus to in progress, and on a 200 response
 * calls getErrorCode and getSysMappMenu before posting success. The timer is cancelled in
 * onCleared.
 */
package com.lorlara.module.login.view.vm

import com.lorlara.module.login.helper.Constant
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorlara.module.login.R
import com.lorlara.module.login.view.repo.LoginRepository
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.helper.getResponseErrorMessage
import com.my.mymvvm.common.proxy.TouchProxyHelper
import com.my.mymvvm.common.utils.MD5Util
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

class LoginViewModel @Inject constructor(private val mRep: LoginRepository) : BaseViewModel() {

    /**
     * Ticks every 300 ms for 60 s, so each second is posted several times; integer division turns
     * 59,700 ms into 59.
     */
    internal var countDownTimer: CountDownTimer = object : CountDownTimer(60000, 300) {
        override fun onTick(millisUntilFinished: Long) {
            getCodeCountdown.postValue((millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            // The last tick may come before zero is reached, so finishing posts 0 explicitly.
            getCodeCountdown.postValue(0)
        }
    }

    var getCodeCountdown: MutableLiveData<Int> = MutableLiveData()

    var loginModel: Int = Constant.LOGINTYPE.PASSWORD_LOGIN

    var loginAuthentication: String = ""

    var loginStatus: MutableLiveData<Int> = MutableLiveData()

    fun getCode(tele: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mRep.getsmsCode(tele)
                .catch {
                    toast(getResponseErrorMessage(it))
                }
                .collect {
                    LogUtils.i("test data :$it")
                    // CountDownTimer needs a Looper on the thread that starts it, and IO threads
                    // have none, so it is started on Main.
                    withContext(Dispatchers.Main) {
                        countDownTimer.start()
                    }
                }
        }
    }

    fun login(
        loginPhone: String, loginCode: String = "", loginPassword: String = ""
    ) {
        // Password mode sends the MD5 of phone followed by password, e.g. "138" + "abc" hashes
        // "138abc". Code mode sends the code unchanged, and any other mode reuses the previous
        // value.
        loginAuthentication = when (loginModel) {
            Constant.LOGINTYPE.PASSWORD_LOGIN/*电话*/ -> {
                MD5Util.encrypt(loginPhone + loginPassword)
            }
            Constant.LOGINTYPE.CODE_LOGIN/*账号*/ -> {
                loginCode
            }
            else -> {
                loginAuthentication
            }
        }
        // loginStatus is set synchronously before launching, so a repeated call during a login
        // finds LOGIN_ING and starts no second request.
        if (loginStatus.value != Constant.LOGINSTATUS.LOGIN_ING) {
            loginStatus.value = Constant.LOGINSTATUS.LOGIN_ING
            viewModelScope.launch(Dispatchers.IO) {
                mRep.getauthentication(loginModel, loginPhone, loginAuthentication)
                    .catch {
                        toast(getResponseErrorMessage(it))
                        loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                    }
                    .collect {
                        if (it.code == 200) {
                            mRep.getErrorCode()
                            // Even if the menu request fails, the user is logged in, but with a
                            // different toast.
                            mRep.getSysMappMenu().catch {
                                //失败才会进入
                                loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_SUCCESS)
                                toast(R.string.login_get_userconfig_faild)
                            }.collect { infoResponse ->
                                TouchProxyHelper.oldSmartProxy?.setSysMapMenuLoginUserInfo(
                                    infoResponse.data
                                )
                                loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_SUCCESS)
                                toast(R.string.login_login_success)
                            }
                        } else {
                            // A code of -1 fails without showing its message.
                            if(it.code != -1) {
                                toast(it.message)
                            }
                            loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                        }
                    }
            }
        }
    }

    fun logout() {
        mRep.logout()
    }

    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }
}
