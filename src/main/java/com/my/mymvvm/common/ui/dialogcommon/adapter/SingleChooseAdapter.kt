/*
 * Binds a list of single-choice rows, each a name plus a check icon, and hands check tracking to
 * the SingleCheckHelper given at construction. The constructor installs callbacks on that helper.
 * A state change swaps the icon image. A click is forwarded to the registered listener and then
 * triggers a full rebind, in which convert lets the helper bind each holder again. With a null
 * helper, rows show only their names.
 */
package com.my.mymvvm.common.ui.dialogcommon.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.my.mymvvm.common.R
import com.my.mymvvm.common.bean.DialogSingleChooseBean
import com.my.mymvvm.common.helper.recycleviewHelper.CheckHelper
import com.my.mymvvm.common.helper.recycleviewHelper.SingleCheckHelper

class SingleChooseAdapter constructor(singleCheckHelp: SingleCheckHelper?) :
    BaseQuickAdapter<DialogSingleChooseBean<Any?>, BaseViewHolder>(R.layout.common_dialog_item_single_choose) {
    /**
     * Only the helper passed to the constructor gets the callbacks; a helper assigned here later
     * gets none from this class.
     */
    var singleCheckHelper: SingleCheckHelper? = null
    private var mOnItemClickListener: OnSingleSelectItemClickListener? = null

    init {
        singleCheckHelper = singleCheckHelp
        singleCheckHelper?.handleStateChange = object : CheckHelper.HandleStateChange {
            override fun stateChange(viewHolder: RecyclerView.ViewHolder, checked: Boolean) {
                // The cast holds for holders this adapter creates, which are BaseViewHolder
                // instances.
                val ivState =
                    (viewHolder as BaseViewHolder).getView<ImageView>(R.id.common_dialog_single_select_im)
                if (checked) {
                    ivState.load(R.mipmap.module_my_select_checked)
                } else {
                    ivState.load(R.mipmap.module_my_select_normal)
                }
            }

            override fun clickWhich(position: Int) {
                mOnItemClickListener?.onClick(position)
                // Rebinds every row, so convert runs bindViewHolder again for each visible row.
                notifyDataSetChanged()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: DialogSingleChooseBean<Any?>) {
        singleCheckHelper?.bindViewHolder(holder)
        holder.setText(R.id.common_dialog_single_select_name, item.showNmae)
    }

    fun setOnItemClickListener(listener: OnSingleSelectItemClickListener?) {
        this.mOnItemClickListener = listener
    }


    //设置单击监听
    interface OnSingleSelectItemClickListener {
        fun onClick(position: Int)
    }
}
