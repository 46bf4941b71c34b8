/*
 * Hilt-injected fragment that binds its layout and sets a click handler on testString. It keeps a
 * fragment-scoped EmptyViewModel and leaves observing and data requests empty.
 */
package com.lorlara.module_intellect

import androidx.fragment.app.viewModels

import com.lorlara.module_intellect.databinding.IntellectFragmentMainBinding
import com.my.mymvvm.base.mvvm.vm.EmptyViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntellectFragment : Hilt_IntellectFragment() {

    override val mViewModel: EmptyViewModel by viewModels()

    /**
     * The binding is the receiver, so testString is reached directly as a view from the layout.
     */
    override fun IntellectFragmentMainBinding.initView() {

        testString.setOnClickListener {
        }

    }

    override fun EmptyViewModel.initObserve() {
    }

    override fun initRequestData() {
    }
}
