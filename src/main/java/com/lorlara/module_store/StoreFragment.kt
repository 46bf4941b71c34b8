/*
 * Hilt-injected store fragment bound to StoreFragmentMainBinding with an EmptyViewModel. Its
 * observer, view setup and request hooks are empty overrides, adding no behavior beyond its base
 * class.
 */
package com.lorlara.module_store

import androidx.fragment.app.viewModels
import com.lorlara.module_store.databinding.StoreFragmentMainBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment() {


    override val mViewModel by viewModels<EmptyViewModel>()


    override fun EmptyViewModel.initObserve() {

    }

    override fun StoreFragmentMainBinding.initView() {

    }

    override fun initRequestData() {

    }


}
