/*
 * Activity base that binds views by reflection, injects routing arguments and, when the subclass
 * is annotated, registers on the event bus.
 */
package com.my.mymvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.BindingReflex
import com.my.mymvvm.base.utils.EventBusRegister
import com.my.mymvvm.base.utils.EventBusUtils

/**
 * Activity base of the MVVM layer: inflates VB from the subclass's type arguments, then runs
 * initView, initObserve and initRequestData in that order.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * NONE mode does no locking, so mBinding must only be read on the main thread. Its first read
     * in onCreate performs the inflation.
     */
    protected val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(javaClass, layoutInflater)
    }

    protected abstract val mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Routing extras are injected before initView, so fields filled by routing are already set
        // when the subclass's setup code runs.
        ARouter.getInstance().inject(this)
        // Registration and unregistration test the same annotation, so they always come in pairs.
        if (javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.register(this)
        mBinding.initView()
        mViewModel.initObserve()
        initRequestData()
    }

    abstract fun VB.initView()

    abstract fun VM.initObserve()

    abstract fun initRequestData()

    override fun onDestroy() {
        if (javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.unRegister(this)
        super.onDestroy()
    }
}
