/*
 * Holds the main screen's state: five fragments looked up through ARouter paths when the view
 * model is built, and a flag that other classes can read but only this class can change.
 */
package com.my.module.home.view.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.my.module.home.view.repo.MainRepository
import com.my.mymvvm.base.mvvm.vm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(private val mRepository: MainRepository) : BaseViewModel() {

    var needMain: Boolean = false
        private set

    /**
     * Each navigation() result is cast to Fragment during construction. The cast throws if a path
     * returns null or something that is not a Fragment. List positions follow the order written
     * here.
     */
    val fragments = mutableListOf(
        ARouter.getInstance().build("/model_main/MainFragment").navigation() as Fragment,
        ARouter.getInstance().build("/model_device/DeviceMainFragment").navigation() as Fragment,
        ARouter.getInstance().build("/model_intellect/IntellectMainFragment").navigation() as Fragment,
        ARouter.getInstance().build("/model_store/StoreMainFragment").navigation() as Fragment,
        ARouter.getInstance().build("/model_my/MyMainFragment").navigation() as Fragment,
    )

    fun initLCOpenSDK() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }


}
