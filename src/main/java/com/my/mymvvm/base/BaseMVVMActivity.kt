package com.my.mymvvm.base

import androidx.viewbinding.ViewBinding
import com.my.mymvvm.base.mvvm.vm.BaseViewModel

/**
 * The same activity base as BaseActivity, under the name some screens use.
 */
abstract class BaseMVVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB, VM>()
