/*
 * Wraps a PopupWindow whose content is a RecyclerView list driven by an adapter the caller
 * supplies. initView must run first, because before it showAsDropDown and dismiss do nothing,
 * getMeasuredWidth returns 0, and mRightRecyclerView is still unset.
 */
package com.lorlara.module_device.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.module_device.R

class PopupWindowView {
    var popupWindow: PopupWindow? = null
    var popView: View? = null
    lateinit var mRightRecyclerView: RecyclerView
    //初始化弹框
    fun initView(activity:Activity,adapter: RecyclerView.Adapter<*>){
        val context = activity
        popView = LayoutInflater.from(context).inflate( R.layout.device_popup_window, null, false)
        // Throws if the inflated layout has no view with this id.
        mRightRecyclerView = popView?.findViewById(R.id.device_popupwindow_recycleview)!!
        mRightRecyclerView.layoutManager = LinearLayoutManager(context)
        mRightRecyclerView.adapter = adapter
        popupWindow = PopupWindow(popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.setElevation(20F) // 此处设置阴影

    }


    fun showAsDropDown(view: View,xoff:Int,yoff:Int){
        popupWindow?.showAsDropDown(view,xoff,yoff)
    }

    fun dismiss(){
        popupWindow?.dismiss()
    }

    fun getMeasuredWidth():Int{
        // Measuring with UNSPECIFIED gives the content's natural width even before the window has
        // been shown.
        popView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return popView?.measuredWidth ?: 0
    }


}
