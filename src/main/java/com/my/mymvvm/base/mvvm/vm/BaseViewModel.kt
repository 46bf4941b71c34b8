package com.my.mymvvm.base.mvvm.vm

import androidx.lifecycle.ViewModel

/**
 * ViewModel base of the MVVM layer.
 */
abstract class BaseViewModel : ViewModel()
