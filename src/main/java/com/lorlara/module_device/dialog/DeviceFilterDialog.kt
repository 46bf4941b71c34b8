/*
 * A bottom-sheet filter for a device list, built from four single-choice tag groups: device
 * category, online state, virtual or real, and owned or shared. The three status groups are bound
 * in initOtherStatus from fixed two-item lists, and the category group is bound later through
 * setDeviceTypeList. Confirm reads each group's selected index, maps it to a filter value, stores
 * the index, passes all four values to the listener and dismisses. The reset button clears
 * everything and reports the defaults without closing. show() puts back the last confirmed
 * indexes, so taps that were never confirmed are dropped when the dialog reopens.
 */
package com.lorlara.module_device.dialog

import android.content.Context
import android.view.View
import com.lorlara.module_device.R
import com.lorlara.module_device.bean.ListCategoryInfo
import com.lorlara.module_device.databinding.DeviceDialogFilterDeviceBinding
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.bean.FilterStatus
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.ruffian.library.RTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class DeviceFilterDialog(ctx: Context): BaseBottomDialog<DeviceFilterDialog, DeviceDialogFilterDeviceBinding>(ctx){

    /**
     * Kept so ConfirmClick can turn the selected tag index back into a category bean; it stays
     * null until setDeviceTypeList runs.
     */
    var categoryList: MutableList<ListCategoryInfo.ArrayBean>? = null
    var deviceFilterDialogClickListener: DeviceFilterDialogClickListener? = null
    /**
     * The chosen category, where null means no category filter; this is the value sent to the
     * listener.
     */
    var selectType: ListCategoryInfo.ArrayBean? = null
    /**
     * The three status values start at All, which is what the dialog reports when a group has
     * nothing selected.
     */
    var onlineType: FilterStatus.LivingStatus = FilterStatus.LivingStatus.All
    var virtualType: FilterStatus.DeviceVirtualStatus = FilterStatus.DeviceVirtualStatus.All
    var ownType: FilterStatus.DeviceBeloneStatus = FilterStatus.DeviceBeloneStatus.All
    /**
     * Index of the last confirmed tag in each group, or -1 for none; only ConfirmClick and
     * resetFilter change them, and show() reads them to restore the selection.
     */
    var onlineChoosePosition = -1
    var virtualChoosePosition = -1
    var ownedChoosePosition = -1
    var deviceTypeChoosePosition = -1
    /**
     * Each list holds two entries, and the tag index the user picks maps straight to an entry, so
     * the order here is the order shown on screen.
     */
    var onlineChooseList: List<ListCategoryInfo.DeviceOnlineStatus>
    var virtualChooseList: List<ListCategoryInfo.DeviceVirtualStatus>
    var ownedChooseList: List<ListCategoryInfo.DeviceBeloneStatus>

    init {
        // Called first so the base dialog shows the title and buttons set by the overrides below.
        showTitleAndButton()
        onlineChooseList = listOf(
            ListCategoryInfo.DeviceOnlineStatus(
                FilterStatus.LivingStatus.LIVING,
                BaseApplication.application.getString(R.string.device_online_text)
            ), ListCategoryInfo.DeviceOnlineStatus(
                FilterStatus.LivingStatus.UNLIVING,
                BaseApplication.application.getString(R.string.device_offline_text)
            )
        )
        virtualChooseList = listOf(
            ListCategoryInfo.DeviceVirtualStatus(
                FilterStatus.DeviceVirtualStatus.UNVIRTUAL,
                BaseApplication.application.getString(R.string.device_unvirtual_text)
            ), ListCategoryInfo.DeviceVirtualStatus(
                FilterStatus.DeviceVirtualStatus.VIRTUAL,
                BaseApplication.application.getString(R.string.device_virtual_text)
            )
        )
        ownedChooseList = listOf(
            ListCategoryInfo.DeviceBeloneStatus(
                FilterStatus.DeviceBeloneStatus.OWN,
                BaseApplication.application.getString(R.string.device_own_text)
            ), ListCategoryInfo.DeviceBeloneStatus(
                FilterStatus.DeviceBeloneStatus.SHARE,
                BaseApplication.application.getString(R.string.device_share_text)
            )
        )
    }


    override fun dialogTitle(): String {
        return BaseApplication.application.getString(R.string.device_search_all_text)
    }

    override fun confirmButtonName(): String {
        return BaseApplication.application.getString(R.string.confirm)
    }

    override fun cancelButtonName(): String {
        // The base dialog's cancel button is used as a reset: its label comes from the reset text,
        // and CancelClick calls resetFilter.
        return BaseApplication.application.getString(R.string.device_reset_text)
    }

    override fun DeviceDialogFilterDeviceBinding.initView() {
        // Caps each group at one selected tag, so ConfirmClick and show() only ever deal with the
        // first entry of a selected set.
        deviceTypeSelect.setMaxSelectCount(1)
        deviceOnlineStatusSelect.setMaxSelectCount(1)
        deviceBeloneStatusSelect.setMaxSelectCount(1)
        deviceVirtualStatusSelect.setMaxSelectCount(1)
        // The three lists are assigned again here, just before initOtherStatus builds adapters
        // from them, so the adapters read lists set in this same call.
        onlineChooseList = listOf(
            ListCategoryInfo.DeviceOnlineStatus(
                FilterStatus.LivingStatus.LIVING,
                BaseApplication.application.getString(R.string.device_online_text)
            ), ListCategoryInfo.DeviceOnlineStatus(
                FilterStatus.LivingStatus.UNLIVING,
                BaseApplication.application.getString(R.string.device_offline_text)
            )
        )
        virtualChooseList = listOf(
            ListCategoryInfo.DeviceVirtualStatus(
                FilterStatus.DeviceVirtualStatus.UNVIRTUAL,
                BaseApplication.application.getString(R.string.device_unvirtual_text)
            ), ListCategoryInfo.DeviceVirtualStatus(
                FilterStatus.DeviceVirtualStatus.VIRTUAL,
                BaseApplication.application.getString(R.string.device_virtual_text)
            )
        )
        ownedChooseList = listOf(
            ListCategoryInfo.DeviceBeloneStatus(
                FilterStatus.DeviceBeloneStatus.OWN,
                BaseApplication.application.getString(R.string.device_own_text)
            ), ListCategoryInfo.DeviceBeloneStatus(
                FilterStatus.DeviceBeloneStatus.SHARE,
                BaseApplication.application.getString(R.string.device_share_text)
            )
        )
        initOtherStatus()
    }

    fun setFilterListener(deviceFilterDialogClickListener: DeviceFilterDialogClickListener) {
        this.deviceFilterDialogClickListener = deviceFilterDialogClickListener
    }

    /**
     * Binds each status group to an adapter over its choice list and keeps that group's field in
     * step with taps. ConfirmClick later recomputes the same fields from the layouts, so what is
     * reported on confirm depends only on what is selected at that moment.
     */
    fun initOtherStatus() {
        val onlineAdapter = object : TagAdapter<ListCategoryInfo.DeviceOnlineStatus>(onlineChooseList) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: ListCategoryInfo.DeviceOnlineStatus
            ): View {
                // Inflates with attachToRoot false, so the tag layout adds the view itself.
                val tv = layoutInflater.inflate(
                    R.layout.device_filter_dialog_item,
                    mBinding.deviceOnlineStatusSelect,
                    false
                ) as RTextView
                tv.text = s.statusName
                tv.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return tv
            }
        }

        mBinding.deviceOnlineStatusSelect.adapter = onlineAdapter
        mBinding.deviceOnlineStatusSelect.adapter.notifyDataChanged()
        // Reads the tag's selected state as the tap left it: selected records that entry's status,
        // and unselected falls back to All. For example, selecting index 1 sets onlineType to
        // UNLIVING.
        mBinding.deviceOnlineStatusSelect.setOnTagClickListener { view, position, _ ->
            if(view.isSelected){
                view.isSelected = true
                onlineType = onlineChooseList[position].livingStatus
            }else{
                view.isSelected = false
                onlineType = FilterStatus.LivingStatus.All
            }
            true
        }

        val virtualAdapter = object: TagAdapter<ListCategoryInfo.DeviceVirtualStatus>(virtualChooseList){
            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: ListCategoryInfo.DeviceVirtualStatus
            ): View {
                val tv = layoutInflater.inflate(R.layout.device_filter_dialog_item, mBinding.deviceVirtualStatusSelect, false) as RTextView
                tv.text = s.statusName
                tv.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return tv
            }

        }
        mBinding.deviceVirtualStatusSelect.adapter = virtualAdapter
        mBinding.deviceVirtualStatusSelect.adapter.notifyDataChanged()
        // Same pattern as the online group: index 0 maps to UNVIRTUAL, index 1 to VIRTUAL, and
        // deselecting gives All.
        mBinding.deviceVirtualStatusSelect.setOnTagClickListener { view, position, _ ->
            if(view.isSelected){
                view.isSelected = true
                virtualType = virtualChooseList[position].virtualStatus
            }else{
                view.isSelected = false
                virtualType = FilterStatus.DeviceVirtualStatus.All
            }
            true
        }

        val ownedAdapter = object: TagAdapter<ListCategoryInfo.DeviceBeloneStatus>(ownedChooseList){
            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: ListCategoryInfo.DeviceBeloneStatus
            ): View {
                val tv = layoutInflater.inflate(R.layout.device_filter_dialog_item, mBinding.deviceBeloneStatusSelect, false) as RTextView
                tv.text = s.statusName
                tv.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return tv
            }
        }

        mBinding.deviceBeloneStatusSelect.adapter = ownedAdapter
        mBinding.deviceBeloneStatusSelect.adapter.notifyDataChanged()
        // Same pattern for ownership: index 0 maps to OWN, index 1 to SHARE, and deselecting gives
        // All.
        mBinding.deviceBeloneStatusSelect.setOnTagClickListener { view, position, _ ->
            if(view.isSelected){
                ownType = ownedChooseList[position].beloneStatus
                view.isSelected = true
            }else{
                view.isSelected = false
                ownType = FilterStatus.DeviceBeloneStatus.All
            }
            true
        }

    }

    /**
     * Stores the list for ConfirmClick and binds the category group to it. It writes to mBinding,
     * so it has to run after the binding exists. Calling it again replaces both the adapter and
     * the click listener.
     */
    fun setDeviceTypeList(typeList: MutableList<ListCategoryInfo.ArrayBean>){
        this.categoryList = typeList
        val deviceTypeAdapter = object: TagAdapter<ListCategoryInfo.ArrayBean>(typeList){
            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: ListCategoryInfo.ArrayBean
            ): View {
                val tv = layoutInflater.inflate(R.layout.device_filter_dialog_item, mBinding.deviceTypeSelect, false) as RTextView
                tv.text = s.categoryName
                tv.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return tv
            }

        }
        mBinding.deviceTypeSelect.adapter = deviceTypeAdapter
        mBinding.deviceTypeSelect.adapter.notifyDataChanged()
        // The listener keeps its own reference to typeList, which is the same list now stored in
        // categoryList, so both map an index to the same bean.
        mBinding.deviceTypeSelect.setOnTagClickListener(object: TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View, position: Int, parent: FlowLayout?): Boolean {
                if(view.isSelected){
                    selectType = typeList[position]
                    view.isSelected = true
                }else{
                    view.isSelected = false
                    selectType = null
                }
                return true
            }

        })
    }

    /**
     * The confirm handler rebuilds all four values from the layouts' selected sets instead of
     * using the fields the tap listeners set.
     */
    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener{
            override fun ConfirmClick() {
                // Each of the four blocks that follow assigns a value and a position together:
                // with a selection, they take the entry at the first selected index and store that
                // index; with none, they take null or All and store -1.
                deviceTypeChoosePosition = if(mBinding.deviceTypeSelect.selectedList.size > 0){
                    // If setDeviceTypeList was never called, categoryList is null and selectType
                    // stays null even when an index is stored.
                    selectType = categoryList?.let { it[mBinding.deviceTypeSelect.selectedList.first()] }
                    mBinding.deviceTypeSelect.selectedList.first()
                }else{
                    selectType = null
                   -1
                }
                virtualChoosePosition = if(mBinding.deviceVirtualStatusSelect.selectedList.size > 0){
                    virtualType = virtualChooseList[mBinding.deviceVirtualStatusSelect.selectedList.first()].virtualStatus
                    mBinding.deviceVirtualStatusSelect.selectedList.first()
                }else{
                    virtualType = FilterStatus.DeviceVirtualStatus.All
                   -1
                }
                ownedChoosePosition = if(mBinding.deviceBeloneStatusSelect.selectedList.size > 0){
                    // With "shared" selected, the first index is 1, so ownType becomes SHARE and
                    // ownedChoosePosition becomes 1.
                    ownType = ownedChooseList[mBinding.deviceBeloneStatusSelect.selectedList.first()].beloneStatus
                    mBinding.deviceBeloneStatusSelect.selectedList.first()
                }else{
                    ownType = FilterStatus.DeviceBeloneStatus.All
                    -1
                }
                onlineChoosePosition = if(mBinding.deviceOnlineStatusSelect.selectedList.size > 0){
                    onlineType = onlineChooseList[mBinding.deviceOnlineStatusSelect.selectedList.first()].livingStatus
                    mBinding.deviceOnlineStatusSelect.selectedList.first()
                }else{
                    onlineType = FilterStatus.LivingStatus.All
                    -1
                }
                // The listener is called before dismiss(), with the category, online, ownership
                // and virtual values in that order.
                deviceFilterDialogClickListener?.deviceFilterTrigger(selectType, onlineType, ownType, virtualType)
                dismiss()
            }

            override fun CancelClick() {
                resetFilter()
            }
        }
    }

    /**
     * Clears the stored positions, the on-screen selections and the filter values, then reports
     * the all-default filter to the listener. The dialog stays open, so the user can pick again or
     * close it.
     */
    fun resetFilter(){
            deviceTypeChoosePosition = -1
            virtualChoosePosition = -1
            ownedChoosePosition = -1
            onlineChoosePosition = -1
            mBinding.deviceTypeSelect.clearAllSelect()
            mBinding.deviceVirtualStatusSelect.clearAllSelect()
            mBinding.deviceBeloneStatusSelect.clearAllSelect()
            mBinding.deviceOnlineStatusSelect.clearAllSelect()
            selectType = null
            ownType = FilterStatus.DeviceBeloneStatus.All
            onlineType = FilterStatus.LivingStatus.All
            virtualType = FilterStatus.DeviceVirtualStatus.All
            // The listener receives null and All for every group, so it can treat a reset the same
            // way as a confirm with nothing selected.
            deviceFilterDialogClickListener?.deviceFilterTrigger(selectType, onlineType, ownType, virtualType)
    }

    /**
     * Runs after super.show() so the binding is ready. It re-selects the last confirmed index in
     * each group or clears the group, which throws away any taps made before the dialog was last
     * closed without confirming.
     */
    override fun show() {
        super.show()
            if (deviceTypeChoosePosition >= 0){
                // setSelectedList takes the stored index, and the single-select limit keeps it to
                // one tag.
                mBinding.deviceTypeSelect.adapter.setSelectedList(deviceTypeChoosePosition)
            }else{
                mBinding.deviceTypeSelect.clearAllSelect()
            }
            mBinding.deviceTypeSelect.adapter.notifyDataChanged()
            if (ownedChoosePosition >= 0){
                mBinding.deviceBeloneStatusSelect.adapter.setSelectedList(ownedChoosePosition)
            }else{
                mBinding.deviceBeloneStatusSelect.clearAllSelect()
            }
            mBinding.deviceBeloneStatusSelect.adapter.notifyDataChanged()
            if (virtualChoosePosition >= 0){
                mBinding.deviceVirtualStatusSelect.adapter.setSelectedList(virtualChoosePosition)
            }else{
                mBinding.deviceVirtualStatusSelect.clearAllSelect()
            }
            if (onlineChoosePosition >= 0){
                mBinding.deviceOnlineStatusSelect.adapter.setSelectedList(onlineChoosePosition)
            }else{
                mBinding.deviceOnlineStatusSelect.clearAllSelect()
            }
    }

    /**
     * Touching outside the sheet does not close it, so the dialog is only closed through confirm
     * or the base dialog's close control.
     */
    override fun canceledOnTouchOutside(): Boolean =
        false

    override fun showDialogClose(): Boolean =
        true

    /**
     * The receiver gets a nullable category, where null means no category was chosen, and one
     * value for each status group, where All means that group was left empty.
     */
    interface DeviceFilterDialogClickListener{
        fun deviceFilterTrigger(
            filterDeviceType: ListCategoryInfo.ArrayBean?,
            livingStatus: FilterStatus.LivingStatus,
            beloneStatus: FilterStatus.DeviceBeloneStatus,
            virtualStatus: FilterStatus.DeviceVirtualStatus
        )
    }
}
