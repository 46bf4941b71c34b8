// BaseQuickAdapter 的 data 为 internal set，需直接赋值
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.my.mymvvm.common.ui.dialogcommon

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.my.mymvvm.common.bean.DialogSingleChooseBean
import com.my.mymvvm.common.databinding.CommonDialogBottomSingleChooseBinding
import com.my.mymvvm.common.helper.recycleviewHelper.SingleCheckHelper
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.my.mymvvm.common.ui.dialogcommon.adapter.SingleChooseAdapter

class BottomSingleChooseDialog(
    ctx: Context,
    var title: String?,  //标题
    var data: MutableList<DialogSingleChooseBean<Any?>>,  //数据
    var confirmButton: String?,  //确定按钮显示
    var cancelButton: String?, //取消按钮
    var clickListener: ChooseResult  //点击事件
) : BaseBottomDialog<BottomSingleChooseDialog, CommonDialogBottomSingleChooseBinding>(ctx) {
    /**
     * Both the helper and the adapter are created in initView and stay null until then, which is
     * what setListData checks before touching the adapter.
     */
    var singleCheckHelper: SingleCheckHelper? = null
    var singleChooseAdapter: SingleChooseAdapter? = null
    /**
     * -1 means nothing is chosen; initView sets it from the data's selected flags, and every item
     * click overwrites it.
     */
    var selectPosition = -1

    init {
        showTitleAndButton()
    }

    override fun dialogTitle(): String? = title

    override fun confirmButtonName(): String? = confirmButton

    override fun cancelButtonName(): String? = cancelButton

    override fun canceledOnTouchOutside(): Boolean = false
    /**
     * Has no effect until initView has created the adapter; after that the dialog's own data list
     * is replaced as well.
     */
    fun setListData(data: MutableList<DialogSingleChooseBean<Any?>>) {
        if (null != singleChooseAdapter) this.data = data
        if (null != singleChooseAdapter) singleChooseAdapter!!.setList(data)
        if (null != singleChooseAdapter) singleChooseAdapter!!.notifyDataSetChanged()
    }

    override fun CommonDialogBottomSingleChooseBinding.initView() {
        // If several items are flagged selected, the last one wins: for flags false, true, true,
        // selectPosition ends at 2.
        for (i in data.indices) {
            if (data[i].selected) selectPosition = i
        }
        // The preselected index is passed to SingleCheckHelper only when some item was flagged;
        // otherwise the helper is built from the RecyclerView alone.
        if (selectPosition >= 0) singleCheckHelper = SingleCheckHelper(
            dialogSingleChooseRv, selectPosition
        ) else singleCheckHelper = SingleCheckHelper(dialogSingleChooseRv)
        // The adapter receives the same data list the dialog holds, and it is given the helper.
        singleChooseAdapter = SingleChooseAdapter(singleCheckHelper).also { it.setList(data) }
        val layoutManager = LinearLayoutManager(dialogSingleChooseRv.context)
        dialogSingleChooseRv.layoutManager = layoutManager
        dialogSingleChooseRv.adapter = singleChooseAdapter
        if (null != singleChooseAdapter) singleChooseAdapter!!.notifyDataSetChanged() //添加数据

        // Item clicks only record the position; nothing reaches ChooseResult until the confirm
        // button is pressed.
        if (null != singleChooseAdapter) singleChooseAdapter!!.setOnItemClickListener(object : SingleChooseAdapter.OnSingleSelectItemClickListener {
            override fun onClick(position: Int) {
                selectPosition = position
            }
        })

    }


    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                // With no choice, confirm gets -1 and null instead of indexing data; otherwise it
                // gets the index and the bean at that index in the dialog's current data.
                if (selectPosition >= 0) clickListener.confirm(selectPosition, data[selectPosition])
                else clickListener.confirm(selectPosition, null)
                dismiss()
            }

            override fun CancelClick() {
                clickListener.cancel()
                dismiss()
            }

        }
    }

    override fun showDialogClose(): Boolean = false

    /**
     * dataBean is the chosen DialogSingleChooseBean, or null when position is -1.
     */
    interface ChooseResult {
        fun confirm(position: Int, dataBean: Any?)
        fun cancel()
    }
}
