/*
 * Hosts the main screen, where a bottom navigation bar and a ViewPager2 drive each other through
 * the shared INDEX_ values: a tapped item moves the pager, and a selected page checks its item.
 * initObserve drops the home tab and its fragment and moves the later indexes down by one. The
 * listeners read the indexes at each event, so they follow that shift. initRequestData starts SDK
 * set-up through the view model.
 */
package com.my.module.home.view.activity

import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.my.module.home.R
import com.my.module.home.adapter.ViewPagerAdapter
import com.my.module.home.databinding.HomeActivityMainBinding
import com.my.module.home.view.vm.MainViewModel
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils

import dagger.hilt.android.AndroidEntryPoint

/*
   *
   * 主页
   *
  */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override val mViewModel: MainViewModel by viewModels()
    private val mVPAdapter by lazy(LazyThreadSafetyMode.NONE) { ViewPagerAdapter(this, mViewModel.fragments) }

    companion object {
        /**
         * These are mutable and shared by every instance, so initObserve's rewrite also holds for
         * any later activity.
         */
        var INDEX_HOME = 0
        var INDEX_DEVICE = 1
        var INDEX_INTELLECT = 2
        var INDEX_STORE = 3
        var INDEX_MY = 4
    }

    override fun HomeActivityMainBinding.initView() {
        with(vBottomNavigationView) {
            // A null tint lets each menu icon keep its own drawable colors.
            itemIconTintList = null
            setOnNavigationItemSelectedListener { item ->
                LogUtils.i("ItemSelectedListener:" + item.itemId)
                when (item.itemId) {
                    R.id.vNavMain -> vViewPager.setCurrentItem(INDEX_HOME)
                    R.id.vNavDevice -> vViewPager.setCurrentItem(INDEX_DEVICE)
                    R.id.vNavIntellect -> vViewPager.setCurrentItem(INDEX_INTELLECT)
                    R.id.vNavStore -> {
                        vViewPager.setCurrentItem(INDEX_STORE)
                        LogUtils.i("click store：${vViewPager.currentItem} store index:$INDEX_STORE")
                    }

                    R.id.vNavMy -> {
                        vViewPager.setCurrentItem(INDEX_MY)
                        LogUtils.i("click my:${vViewPager.currentItem}  my index:$INDEX_MY")
                    }
                }
                LogUtils.i("MY:${R.id.vNavMy}")
                LogUtils.i("currentItem:${vViewPager.currentItem}")
                // Returning true lets the tapped item show as selected.
                true
            }
        }
        with(vViewPager) {
            adapter = mVPAdapter
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val menu = vBottomNavigationView.menu
                    when (position) {
                        // After the shift, INDEX_HOME and INDEX_DEVICE are both 0, so position 0
                        // takes this first branch, which checks item 0, now the device item.
                        INDEX_HOME -> menu.getItem(INDEX_HOME).isChecked = true
                        INDEX_DEVICE -> menu.getItem(INDEX_DEVICE).isChecked = true
                        INDEX_INTELLECT -> menu.getItem(INDEX_INTELLECT).isChecked = true
                        INDEX_STORE -> menu.getItem(INDEX_STORE).isChecked = true
                        INDEX_MY -> menu.getItem(INDEX_MY).isChecked = true
                    }
                }
            })
        }
    }

    override fun initRequestData() {
        initLCOpenSDK()
    }

    override fun MainViewModel.initObserve() {
        // 移除首页标签及对应页面，其余页面索引前移
        mBinding.vBottomNavigationView.menu.removeItem(R.id.vNavMain)
        // After the removal the menu has 4 items. With 5 fragments the first one is dropped,
        // leaving 4. A second call finds 4 > 4 false and removes nothing.
        if (fragments.size > mBinding.vBottomNavigationView.menu.size()) fragments.removeAt(0)
        INDEX_DEVICE = 0
        INDEX_INTELLECT = 1
        INDEX_STORE = 2
        INDEX_MY = 3

    }

    fun initLCOpenSDK() {
        mViewModel.initLCOpenSDK()
    }

}
