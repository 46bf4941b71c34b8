/*
 * Runs the package-to-home transfer screen. Back and close finish it, the transfer button opens a
 * loading dialog and asks the view model to transfer, and transferResult, observing
 * transferHomeResult, reports the outcome.
 */
package com.my.module.home.view.activity

import androidx.activity.viewModels
import com.my.module.home.databinding.HomeActivityTransferSmallpackageBinding
import com.my.module.home.view.vm.TransferSmallPackageViewModel
import com.my.mymvvm.base.ktx.observe
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.bean.BaseResponse
import com.my.mymvvm.common.proxy.TouchProxyHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * 套餐家庭转移
 */
@AndroidEntryPoint
class TransferSmallPackageActivity :
    Hilt_TransferSmallPackageActivity() {
    override val mViewModel: TransferSmallPackageViewModel by viewModels()

    override fun HomeActivityTransferSmallpackageBinding.initView() {

        transferSmallPackageTitle.actionbarBack.setOnClickListener {
            finish()
        }
        transferSmallPackageClose.setOnClickListener {
            finish()
        }
        transferSmallPackageTransfer.setOnClickListener {
            // This dialog is closed only in transferResult, so each click relies on a result
            // arriving; with a null oldSmartProxy no dialog appears.
            TouchProxyHelper.oldSmartProxy?.showLoading(this@TransferSmallPackageActivity, "转移中...")
            mViewModel.transFerSmallPackage()
        }
    }

    override fun initRequestData() {

    }


    override fun TransferSmallPackageViewModel.initObserve() {
        observe(transferHomeResult, ::transferResult)
    }

    fun transferResult(result:BaseResponse<String>){
        // 200 matches the success code built by the transfer repository; anything else is shown as
        // a failure.
        if (result.code == 200) {
            // 转移成功
            toast("套餐家庭转移成功,请到首页查看")
            TouchProxyHelper.oldSmartProxy?.changeHome(result.data)
        } else {
            toast("转移失败:" + result.message)
        }
        // Runs after either branch so the click's dialog never stays open.
        TouchProxyHelper.oldSmartProxy?.dismissLoading(this)
    }
}
