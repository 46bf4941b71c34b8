/*
 * Passes its ViewBinding and ViewModel type parameters straight to BaseFrameFragment, adding no
 * members.
 */
package com.my.mymvvm.common.ui

import androidx.viewbinding.ViewBinding

import com.my.mymvvm.base.mvvm.v.BaseFrameFragment
import com.my.mymvvm.base.mvvm.vm.BaseViewModel

abstract class BaseFragment<VB:ViewBinding,VM:BaseViewModel>:
    BaseFrameFragment<VB,VM>() {



}
