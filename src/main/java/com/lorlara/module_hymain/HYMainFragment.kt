/*
 * Hilt-injected fragment that binds its layout and sets a click handler on mainTest. It uses a
 * fragment-scoped EmptyViewModel and registers no observers or data requests.
 */
package com.lorlara.module_hymain

import androidx.fragment.app.viewModels

import com.lorlara.module_hymain.databinding.HymainFragmentMainBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HYMainFragment : Hilt_HYMainFragment() {

    override val mViewModel: EmptyViewModel by viewModels()

    /**
     * The binding is the receiver here, so layout views such as mainTest are referenced without a
     * prefix.
     */
    override fun HymainFragmentMainBinding.initView() {

        mainTest.setOnClickListener {
        }
    }

    override fun EmptyViewModel.initObserve() {

    }

    override fun initRequestData() {

    }
}
