/*
 * Binds DeviceFragmentMainBinding with an EmptyViewModel obtained through viewModels(); the
 * request, observer and view setup hooks it overrides all have empty bodies.
 */
package com.lorlara.module_device

import androidx.fragment.app.viewModels
import com.lorlara.module_device.databinding.DeviceFragmentMainBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceFragment :
    Hilt_DeviceFragment() {

    override val mViewModel: EmptyViewModel by viewModels()
    override fun initRequestData() {}

    override fun EmptyViewModel.initObserve() {}

    override fun DeviceFragmentMainBinding.initView() {}
}
