package com.my.mymvvm.base.mvvm.vm

import javax.inject.Inject

/**
 * For screens that need no ViewModel logic of their own.
 */
class EmptyViewModel @Inject constructor() : BaseViewModel()
