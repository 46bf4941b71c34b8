/*
 * Drives phone-number registration and password reset. It requests an SMS code, runs a 60-second
 * resend countdown once that request emits, then submits either a registration or a password
 * change. After a registration or forgot-password change it logs in automatically. Progress and
 * results go out through loginStatus, and countdown seconds through getCodeCountdown. Which path
 * runs is decided by RouteKey.instance.LoginModuleLoginActivity_smsRegisterType, which is read
 * both when the code is requested and when the form is submitted, so it must be set before getCode
 * is called.
 */
package com.lorlara.module.login.view.vm

import com.lorlara.module.login.helper.Constant
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorlara.module.login.R
import com.lorlara.module.login.view.repo.RegisterAndResetPasswordRepository
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.constant.RouteKey
import com.my.mymvvm.common.helper.getResponseErrorMessage
import com.my.mymvvm.common.utils.MD5Util
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterAndResetPasswordViewModel @Inject constructor(
    private val mRep: RegisterAndResetPasswordRepository
) : BaseViewModel() {
    /**
     * The timer reads this property on every tick, so after a setter call its ticks go to the
     * newly set LiveData and observers of the old one stop updating.
     */
    private var getCodeCountdown = MutableLiveData<Int>()

    fun getGetCodeCountdown() = getCodeCountdown

    fun setGetCodeCountdown(g: MutableLiveData<Int>) {
        getCodeCountdown = g
    }

    private var loginStatus = MutableLiveData<Int>()

    fun getLoginStatus() = loginStatus

    fun setLoginStatus(g: MutableLiveData<Int>) {
        loginStatus = g
    }

    /**
     * A tick fires every 300 ms, and whole seconds come from integer division: 59,700 ms left
     * posts 59. postValue lets ticks be posted without being on the main thread, and onFinish
     * posts 0 when the minute ends.
     */
    internal var countDownTimer: CountDownTimer =
        object : CountDownTimer(60000, 300) {
            override fun onTick(millisUntilFinished: Long) {
                getCodeCountdown.postValue((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                getCodeCountdown.postValue(0)
            }
        }

    /**
     * The countdown starts only after the code request emits, and each emission restarts it. A
     * failure shows a toast and leaves the countdown unchanged.
     */
    fun getCode(tele: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val flow = mRep.getsmsCode(
                tele,
                RouteKey.instance.LoginModuleLoginActivity_smsRegisterType
            )
            flow.catch {
                withContext(Dispatchers.Main) {
                    getResponseErrorMessage(it).toast()
                }
            }.collect {
                withContext(Dispatchers.Main) {
                    countDownTimer.start()
                }
            }
        }
    }

    /**
     * LOGIN_ING is posted before the coroutine launches so the pending state is visible at once.
     * Every type other than REGISTER takes the modify-password branch.
     */
    fun registerOrResetPwd(tele: String, code: String, passwd: String) {
        loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_ING)
        viewModelScope.launch(Dispatchers.IO) {
            if (RouteKey.instance.LoginModuleLoginActivity_smsRegisterType != Constant.CODETYPE.REGISTER) {
                //修改密码
                val flow = mRep.modifyPwd(tele, code, passwd)
                flow.catch {
                    getResponseErrorMessage(it).toast()
                    loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                }.collect {
                    // A forgot-password change logs straight in, while any other modify type only
                    // reports RESET_SUCCESS.
                    if (RouteKey.instance.LoginModuleLoginActivity_smsRegisterType == Constant.CODETYPE.FORGET_PASSWORD) {
                        login(tele, passwd)
                    } else {
                        loginStatus.postValue(Constant.LOGINSTATUS.RESET_SUCCESS)
                    }
                }
            } else {
                //注册
                val flow = mRep.register(tele, code, passwd)
                flow.catch {
                    getResponseErrorMessage(it).toast()
                    loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                }.collect {
                    login(tele, passwd)
                }
            }
        }
    }

    /**
     * The digest covers phone and password joined together: phone "100" with password "abc" hashes
     * "100abc". A code of 200 means success, -1 fails with no toast, and any other code shows the
     * server's message.
     */
    fun login(tele: String, passwd: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_ING)
            //MD5 加密
            val encryptPwd: String = MD5Util.encrypt(tele + passwd)
            val flow = mRep.getauthentication(Constant.LOGINTYPE.PASSWORD_LOGIN, tele, encryptPwd)
            flow.catch {
                getResponseErrorMessage(it).toast()
                loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
            }.collect {
                when (it.code) {
                    200 -> {
                        loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_SUCCESS)
                        R.string.login_login_success.toast()
                    }
                    -1 -> {
                        // failure without a message to show
                        loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                    }
                    else -> {
                        it.message.toast()
                        loginStatus.postValue(Constant.LOGINSTATUS.LOGIN_FAILD)
                    }
                }
            }
        }
    }

    /**
     * Cancelling the timer stops ticks from posting after the ViewModel is cleared.
     */
    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }
}
