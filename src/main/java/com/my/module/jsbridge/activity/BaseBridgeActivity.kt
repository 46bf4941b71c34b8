package com.my.module.jsbridge.activity

import androidx.viewbinding.ViewBinding
import com.my.module.jsbridge.jsbridge.BaseBridgeViewModel
import com.my.mymvvm.base.BaseActivity

/**
 * Activity base of the H5 plug-in hosts: its view model carries the bridge to the page.
 */
abstract class BaseBridgeActivity<VB : ViewBinding, VM : BaseBridgeViewModel> : BaseActivity<VB, VM>()
