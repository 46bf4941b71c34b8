/*
 * Fragment base that inflates its binding by reflection in onCreateView and releases it in
 * onDestroyView. It injects routing arguments before the subclass's view setup and registers on
 * the event bus when annotated.
 */
package com.my.mymvvm.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import com.my.mymvvm.base.utils.BindingReflex
import com.my.mymvvm.base.utils.EventBusRegister
import com.my.mymvvm.base.utils.EventBusUtils

/**
 * Fragment base of the MVVM layer: inflates VB from the subclass's type arguments in
 * onCreateView, then runs initView, initObserve and initRequestData in onViewCreated.
 */
abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment itself
     * lives on.
     */
    private var _binding: VB? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    protected val mBinding: VB get() = _binding!!

    protected abstract val mViewModel: VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the inflater passed in, so it uses whatever context that inflater carries.
        _binding = BindingReflex.reflexViewBinding(javaClass, inflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done before initView, so fields filled by routing are ready for the subclass's view
        // code.
        ARouter.getInstance().inject(this)
        if (javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.register(this)
        mBinding.initView()
        mViewModel.initObserve()
        initRequestData()
    }

    abstract fun VB.initView()

    abstract fun VM.initObserve()

    abstract fun initRequestData()

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading mBinding throws until onCreateView runs again, for example when the
        // fragment returns from the back stack.
        _binding = null
    }

    override fun onDestroy() {
        if (javaClass.isAnnotationPresent(EventBusRegister::class.java)) EventBusUtils.unRegister(this)
        super.onDestroy()
    }
}
