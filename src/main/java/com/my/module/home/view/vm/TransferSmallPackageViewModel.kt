/*
 * Sends a transfer request for a small package, using the scan info held by
 * SpecialDevicePackageUtils, and posts each response from the repository's flow to LiveData for
 * observers.
 */
package com.my.module.home.view.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.my.module.home.utils.SpecialDevicePackageUtils
import com.my.module.home.view.repo.TransferSmallPackageRepository
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.bean.BaseResponse
import com.my.mymvvm.common.helper.getResponseErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TransferSmallPackageViewModel @Inject constructor(private val mRep: TransferSmallPackageRepository) : BaseViewModel() {


    var transferHomeResult: MutableLiveData<BaseResponse<String>> = MutableLiveData()

    fun transFerSmallPackage() {
        val scanInfo = SpecialDevicePackageUtils.instance.smallPackageScanInfo
        // If no scan info is stored, the call does nothing: no request is made and no result is
        // posted.
        if (scanInfo != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // The catch operator shows a toast with the parsed error message. Nothing is
                // posted on failure, so observers of transferHomeResult never get an error value.
                mRep.transferHome(scanInfo.qrKey).catch { e ->
                    "转移失败${getResponseErrorMessage(e)}".toast()
                }.collect {
                    // postValue is used because collection runs on Dispatchers.IO, where setValue
                    // is not allowed.
                    transferHomeResult.postValue(it)
                }
            }
        }
    }
}
