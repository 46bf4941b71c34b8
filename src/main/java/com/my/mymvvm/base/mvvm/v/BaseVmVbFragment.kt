package com.my.mymvvm.base.mvvm.v

import androidx.viewbinding.ViewBinding
import com.my.mymvvm.base.mvvm.vm.BaseViewModel

/**
 * The same fragment base as BaseFrameFragment, under the name some screens use.
 */
abstract class BaseVmVbFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFrameFragment<VB, VM>()
