/*
 * Binds PopupWindowListBean rows into the popup list layout: each row loads its icon resource with
 * Coil, sets its name, and shows a divider line under every row but the last.
 */
package com.lorlara.module_device.ui.adapter

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.module_device.R
import com.lorlara.module_device.bean.PopupWindowListBean
import com.my.mymvvm.base.ktx.invisible

class ListGridChangeAdapter (data: MutableList<PopupWindowListBean>):
    BaseQuickAdapter<PopupWindowListBean, BaseViewHolder>(
        R.layout.device_popup_list_item,
        data
    ) {


    override fun convert(holder: BaseViewHolder, item: PopupWindowListBean) {
        val popupWindowImageView = holder.getView<ImageView>(R.id.device_popupwindow_item_image)
        popupWindowImageView.load(item.imageViewId)
        holder.setText(R.id.device_popupwindow_item_text,item.itemName)
        // Both branches are needed because holders are recycled, so a divider hidden for the last
        // row would otherwise stay hidden when that holder is reused at another position.
        if (holder.layoutPosition == itemCount-1){
            holder.getView<View>(R.id.device_popupwindow_item_line).invisible()
        } else {
            holder.getView<View>(R.id.device_popupwindow_item_line).visibility = View.VISIBLE
        }
    }


}
