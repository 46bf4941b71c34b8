/*
 * Shows the splash logo and asks the view model to check the login state. On each isLogin emission
 * it opens the main or login screen and then finishes itself.
 */
package com.lorlara.module.splash.view.activity

import androidx.activity.viewModels

import coil.imageLoader
import coil.request.ImageRequest

import com.lorlara.module.splash.R
import com.lorlara.module.splash.databinding.SplashActivitySplashBinding
import com.lorlara.module.splash.view.vm.SplashViewModel
import com.my.mymvvm.base.BaseActivity
import com.my.mymvvm.base.ktx.observe
import com.my.mymvvm.common.helper.JumpToLoginActivity
import com.my.mymvvm.common.helper.JumpToMainActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val splashViewModel: SplashViewModel by viewModels()
    override val mViewModel: SplashViewModel
        get() = splashViewModel

    override fun SplashActivitySplashBinding.initView() {
        val icon = mSplashIcon
        // Coil loads the drawable asynchronously into the icon view, so the image can appear after
        // initView has returned.
        icon.context.imageLoader.enqueue(
            ImageRequest.Builder(icon.context)
                .data(R.drawable.splash_logo)
                .target(icon)
                .build())
    }

    override fun SplashViewModel.initObserve() {
        observe(isLogin) {
            jumpActivity (it)
        }

    }

    fun jumpActivity(isLogin: Boolean) {
        if (isLogin) {
            //跳转主界面
            JumpToMainActivity()
        } else {
            //跳转到登录界面
            JumpToLoginActivity ()
        }
        // Finishing the activity removes the splash screen from the back stack once the next
        // screen has been launched.
        finish()
    }

    override fun initRequestData() {
        // Starts the login check whose result arrives through the isLogin observer set up in
        // initObserve.
        mViewModel.checkLogin()
    }


}
