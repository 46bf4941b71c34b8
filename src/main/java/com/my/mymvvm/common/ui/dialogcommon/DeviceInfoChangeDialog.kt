/*
 * Shows a bottom dialog where the user edits a device nickname and picks one group from a flow of
 * tags, then reports both through GroupChooseCallBack when confirm is pressed. The caller builds
 * the dialog, then calls setInitNickNameShow, setGroupListData and setGroupChooseListener. Until
 * setGroupListData runs, recordsBean stays null, so confirm only closes the dialog. The tag
 * adapter, the list it reads and the tag click listener all share recordsBean, which holds the
 * group set at load or the one last tapped.
 */
package com.my.mymvvm.common.ui.dialogcommon

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.base.utils.toast
import com.my.mymvvm.common.R
import com.my.mymvvm.common.bean.oldsmarthome.GetListGroupInfo
import com.my.mymvvm.common.databinding.CommonDialogDeviceInfoChangeBinding
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.ruffian.library.RTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class DeviceInfoChangeDialog constructor(ctx: Context) :
    BaseBottomDialog<DeviceInfoChangeDialog, CommonDialogDeviceInfoChangeBinding>(ctx) {
    /**
     * Created in setGroupListData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeSelectAdapter: TagAdapter<GetListGroupInfo.RecordsBean>
    var array: List<GetListGroupInfo.RecordsBean> = ArrayList()
    /**
     * Group passed to the callback on confirm; null until setGroupListData runs.
     */
    var recordsBean: GetListGroupInfo.RecordsBean? = null
    var groupChooseCallBack: GroupChooseCallBack? = null

    init {
        showTitleAndButton()
    }

    /**
     * Returns false so that taps outside the sheet do not cancel it, leaving the buttons as the
     * way out.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun dialogTitle(): String {
        return BaseApplication.application.getString(R.string.common_device_info_change_text)
    }

    override fun showDialogClose(): Boolean {
        return false
    }

    override fun confirmButtonName(): String {
        return BaseApplication.application.getString(R.string.confirm)
    }

    override fun cancelButtonName(): String {
        return BaseApplication.application.getString(R.string.cancel)
    }

    override fun CommonDialogDeviceInfoChangeBinding.initView() {
        // Allows at most one selected tag, so the group choice is single.
        deviceHomeSelect.setMaxSelectCount(1)
        setMaxLength(etNickname, 32)
    }

    fun setInitNickNameShow(nickName: String) {
        mBinding.etNickname.setText(nickName)
        // Moves the cursor after the last character; the text is non-null right after setText.
        mBinding.etNickname.setSelection(mBinding.etNickname.text!!.length)
    }

    fun setGroupListData(arrayData: List<GetListGroupInfo.RecordsBean>, nowGroup: Int) {
        array = arrayData
        // Each call builds a fresh adapter over the new list, replacing any earlier adapter.
        homeSelectAdapter = object : TagAdapter<GetListGroupInfo.RecordsBean>(array) {
            override fun getView(parent: FlowLayout?, position: Int, t: GetListGroupInfo.RecordsBean): View {
                val item = layoutInflater.inflate(
                    R.layout.common_dialog_item_room_select, mBinding.deviceHomeSelect, false
                ) as RTextView
                item.text = t.groupName
                item.setBackgroundResource(R.drawable.common_device_room_select_bg)
                return item
            }
        }
        // nowGroup must be a valid index into arrayData; an empty list or an out-of-range index
        // throws IndexOutOfBoundsException here. Example: with three groups and nowGroup 1, the
        // second tag starts selected.
        recordsBean = array[nowGroup]
        mBinding.deviceHomeSelect.adapter = homeSelectAdapter
        // Each tap stores the tapped group, so recordsBean follows the last tapped position.
        mBinding.deviceHomeSelect.setOnTagClickListener { view, position, parent ->
            recordsBean = array[position]
            true
        }
        // Marks the starting group as selected and redraws the tags so the mark shows.
        homeSelectAdapter.setSelectedList(nowGroup)
        homeSelectAdapter.notifyDataChanged()
    }

    fun setGroupChooseListener(groupChooseCallBack: GroupChooseCallBack) {
        this.groupChooseCallBack = groupChooseCallBack
    }

    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {
                // With an empty nickname only a toast is shown and the dialog stays open.
                if (TextUtils.isEmpty(mBinding.etNickname.text.toString())) {
                    BaseApplication.application.getString(R.string.common_please_input_name_text).toast()
                    return
                } else {
                    // If no group was ever set or no listener is registered, nothing is reported,
                    // but the dialog still closes below.
                    recordsBean?.let {
                        if (null != groupChooseCallBack) {
                            groupChooseCallBack!!.chooseGroupInfo(
                                it, mBinding.etNickname.text.toString()
                            )
                        }
                    }
                }
                dismiss()
            }

            override fun CancelClick() {
                dismiss()
            }
        }
    }

    interface GroupChooseCallBack {
        fun chooseGroupInfo(groupInfo: GetListGroupInfo.RecordsBean?, deviceNickName: String?)
    }
}
