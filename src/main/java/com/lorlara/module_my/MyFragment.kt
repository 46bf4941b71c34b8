/*
 * Hilt-injected fragment bound to MyFragmentMainBinding with a fragment-scoped EmptyViewModel; its
 * view setup, observers and data requests are all empty.
 */
package com.lorlara.module_my

import androidx.fragment.app.viewModels

import com.lorlara.module_my.databinding.MyFragmentMainBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFragment : Hilt_MyFragment() {

    override val mViewModel: EmptyViewModel by viewModels()

    override fun EmptyViewModel.initObserve() {
    }

    override fun initRequestData() {
    }

    override fun MyFragmentMainBinding.initView() {
    }
}
