/*
 * Runs the repository login check on the IO dispatcher and publishes each Boolean it emits through
 * isLogin, so an observer learns whether a session exists; an exception thrown in the flow is
 * logged and published as false instead.
 */
package com.lorlara.module.splash.view.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorlara.module.splash.view.repo.SplashRepository
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class SplashViewModel @Inject constructor(private val mRep: SplashRepository) : BaseViewModel() {

    var isLogin = MutableLiveData<Boolean>()


    fun checkLogin() {
        viewModelScope.launch(Dispatchers.IO) {
            mRep
                .checkLogin()
                .catch {
                    isLogin.postValue(false)
                    LogUtils.e("checkAliLogin: $it")
                }.collect {
                    // postValue rather than setValue, because this collector runs on an IO thread,
                    // not the main thread.
                    isLogin.postValue(it)
                }
        }
    }

}
