/*
 * A bottom dialog with two single-choice tag groups, one for network type and one for device
 * category. The caller fills the groups through setNetFilterData and setDeviceTypeList and
 * registers a ProductBookFilterClickListener. Confirm reads each group's selected position into
 * the filter fields and the remembered positions, notifies the listener and dismisses. Reset
 * clears both groups and the state, then notifies the listener with no filter while the dialog
 * stays open. show re-applies the remembered positions, so only confirmed choices reappear when
 * the dialog is opened again.
 */
package com.lorlara.module_my.ui.dialog

import android.content.Context
import android.view.View
import com.lorlara.module_my.R
import com.lorlara.module_my.databinding.MyDialogProductBookFilterBinding
import com.my.mymvvm.base.BaseApplication
import com.my.mymvvm.common.bean.oldsmarthome.FilterType
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo
import com.my.mymvvm.common.bean.oldsmarthome.TypeDeviceEntity
import com.my.mymvvm.common.ui.dialogbase.BaseBottomDialog
import com.my.mymvvm.common.ui.dialogbase.DialogBottomButton
import com.ruffian.library.RTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.Collections

class ProductBookFilterDialog(ctx: Context) : BaseBottomDialog<ProductBookFilterDialog, MyDialogProductBookFilterBinding>(ctx) {
    /**
     * The current network filter. ALL means no network restriction, and both tag clicks and
     * confirm overwrite it.
     */
    var selectNetFilterType: FilterType = FilterType.ALL
    /**
     * The current category filter, where null means no category restriction.
     */
    var selectCategoryName: ProductListInfo.ArrayBean? = null
    var netTypeList: List<TypeDeviceEntity>? = null
    var typeList: List<ProductListInfo.ArrayBean>? = null
    /**
     * The network tag position from the last confirm, or -1 for none. Only confirm and reset
     * change it, and show reads it to restore the tag group.
     */
    var netTypeChoosePosition: Int = -1
    /**
     * The category tag position from the last confirm, or -1 for none, kept in the same way as
     * netTypeChoosePosition.
     */
    var categoryChoosePosition: Int = -1
    init {
        showTitleAndButton()
    }
    override fun dialogTitle(): String {
        return BaseApplication.application.getString(R.string.my_filter_all_device_type)
    }

    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

    override fun confirmButtonName(): String {
        return BaseApplication.application.getString(R.string.confirm)
    }

    override fun cancelButtonName(): String {
        return BaseApplication.application.getString(R.string.my_filter_reset_text)
    }

    override fun showDialogClose(): Boolean {
        return true
    }

    override fun MyDialogProductBookFilterBinding.initView() {
        // Limiting each group to one selection is what lets confirm and show treat
        // selectedList.first() as the only chosen position.
        productBookDeviceTypeSelect.setMaxSelectCount(1)
        productBookNettypeSelect.setMaxSelectCount(1)
    }
    fun setNetFilterData(netTypeList: MutableList<TypeDeviceEntity>) {
        // Swap the last two network types
        Collections.swap(netTypeList, netTypeList.size - 2, netTypeList.size - 1)
        this.netTypeList = netTypeList
        val adapter = object : TagAdapter<TypeDeviceEntity>(netTypeList) {
            override fun getView(parent: FlowLayout, position: Int, s: TypeDeviceEntity): View {
                val textView = layoutInflater.inflate(
                    R.layout.device_filter_dialog_item,
                    mBinding.productBookNettypeSelect,
                    false
                ) as RTextView

                // Known type codes map to localized labels, and any other code is shown as its raw
                // text.
                when (s.filterType.type) {
                    "NET_WIFI" -> textView.setText(BaseApplication.application.getString(R.string.common_net_wifi_type_text))
                    "NET_ETHERNET" -> textView.setText(BaseApplication.application.getString(R.string.common_net_ethernet_type_text))
                    "NET_BT" -> textView.setText(BaseApplication.application.getString(R.string.common_net_bluetooth_type_text))
                    "NET_CELLULAR" -> textView.setText(BaseApplication.application.getString(R.string.common_net_gprs_type_text))
                    "NET_ZIGBEE" -> textView.setText(BaseApplication.application.getString(R.string.common_net_zigbee_type_text))
                    "NET_OTHER" -> textView.setText(BaseApplication.application.getString(R.string.common_net_other_type_text))
                    else -> {//默认提供接口返回文本
                        textView.setText(s.filterType.type)
                    }
                }
                textView.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return textView
            }
        }
        mBinding.productBookNettypeSelect.adapter = adapter
        adapter.notifyDataChanged()
        mBinding.productBookNettypeSelect.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                // The view's selected state decides the outcome. A selected tag stores its filter
                // type, and a deselected one resets the filter to ALL. Either way, confirm later
                // recomputes the value from the group's selected list.
                if (view.isSelected) {
                    selectNetFilterType = netTypeList[position].filterType
                    view.setSelected(true)
                } else {
                    view.setSelected(false)
                    selectNetFilterType = FilterType.ALL
                }
                return true
            }
        })
    }
    fun setDeviceTypeList(typeList: MutableList<ProductListInfo.ArrayBean>){
        this.typeList = typeList
        val adapter = object : TagAdapter<ProductListInfo.ArrayBean>(typeList) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                s: ProductListInfo.ArrayBean
            ): View {
                val textView = layoutInflater.inflate(
                    R.layout.device_filter_dialog_item,
                    mBinding.productBookDeviceTypeSelect,
                    false
                ) as RTextView
                // Category tags show the category name as their label.
                textView.setText(s.categoryName)
                textView.setBackgroundResource(R.drawable.device_filter_item_select_bg)
                return textView
            }
        }
        mBinding.productBookDeviceTypeSelect.adapter = adapter
        adapter.notifyDataChanged()
        mBinding.productBookDeviceTypeSelect.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
                if (view.isSelected) {
                    // This mirrors the network handler: a selected tag stores its category, and a
                    // deselected one clears it to null.
                    selectCategoryName = typeList[position]
                    view.setSelected(true)
                } else {
                    view.setSelected(false)
                    selectCategoryName = null
                }
                return true
            }
        })
    }
    override fun onDialogButtonListener(): DialogBottomButton.ClickListener {
        return object : DialogBottomButton.ClickListener {
            override fun ConfirmClick() {

                with(mBinding) {
                    // selectedList holds tag positions, with at most one entry here. The position
                    // indexes into netTypeList, so setNetFilterData must have run first; otherwise
                    // the !! throws on the null list.
                    if (this.productBookNettypeSelect.selectedList.size > 0) {
                        this@ProductBookFilterDialog.selectNetFilterType =
                            this@ProductBookFilterDialog.netTypeList?.get(
                                (productBookNettypeSelect.selectedList.first())
                            )?.filterType!!

                        // Saving the position lets show reselect the same tag the next time the
                        // dialog opens.
                        this@ProductBookFilterDialog.netTypeChoosePosition =
                            productBookNettypeSelect.selectedList.first()
                    } else {
                        this@ProductBookFilterDialog.selectNetFilterType = FilterType.ALL
                        this@ProductBookFilterDialog.netTypeChoosePosition = -1
                    }
                    // If no category list was set, get is skipped and the category becomes null
                    // while the position is still saved.
                    if (this.productBookDeviceTypeSelect.selectedList.size> 0){
                        this@ProductBookFilterDialog.selectCategoryName = this@ProductBookFilterDialog.typeList?.get(this.productBookDeviceTypeSelect.selectedList.first())
                        this@ProductBookFilterDialog.categoryChoosePosition = this.productBookDeviceTypeSelect.selectedList.first()
                    }else{
                        this@ProductBookFilterDialog.selectCategoryName = null
                        this@ProductBookFilterDialog.categoryChoosePosition = -1
                    }
                    // The listener gets the final filter pair only if one was registered. Nothing
                    // else reports the result.
                    productBookFilterDialogClickListener?.let {
                        it.productFilterTrigger(
                            this@ProductBookFilterDialog.selectNetFilterType,
                            this@ProductBookFilterDialog.selectCategoryName
                        )
                    }
                }
                // The dialog closes only on confirm. Reset leaves it open.
                dismiss()
            }

            /**
             * Reset clears both the remembered positions and the visible selections, so a later
             * show also displays nothing selected. The listener is notified at once with ALL and
             * null.
             */
            override fun CancelClick() {
                this@ProductBookFilterDialog.netTypeChoosePosition = -1
                this@ProductBookFilterDialog.categoryChoosePosition = -1
                mBinding.productBookDeviceTypeSelect.clearAllSelect()
                mBinding.productBookNettypeSelect.clearAllSelect()
                this@ProductBookFilterDialog.selectNetFilterType = FilterType.ALL
                this@ProductBookFilterDialog.selectCategoryName = null

                productBookFilterDialogClickListener?.let {
                    it.productFilterTrigger(
                        this@ProductBookFilterDialog.selectNetFilterType,
                        this@ProductBookFilterDialog.selectCategoryName
                    )
                }
            }
        }
    }

    /**
     * This can be assigned directly or through setFilterListener, and only the latest listener is
     * kept.
     */
    var productBookFilterDialogClickListener: ProductBookFilterClickListener? = null
    fun setFilterListener(bookFilterClickListener: ProductBookFilterClickListener){
        this.productBookFilterDialogClickListener = bookFilterClickListener
    }
    interface ProductBookFilterClickListener {
        /**
         * ALL means no network filter and a null category means no category filter, which is
         * exactly what reset sends.
         */
        fun productFilterTrigger(selectNetFilterType:FilterType,selectCategoryName:ProductListInfo.ArrayBean?)
    }
    /**
     * This runs after super.show so that mBinding's views exist. Any tag clicked but not confirmed
     * is replaced by the last confirmed positions. However, the click handlers may already have
     * changed selectNetFilterType and selectCategoryName.
     */
    override fun show() {
        super.show()
        with(mBinding) {
            if (netTypeChoosePosition >= 0) {
                productBookNettypeSelect.adapter.setSelectedList(netTypeChoosePosition)
            } else {
                productBookNettypeSelect.clearAllSelect()
            }
            // The adapter is told to refresh so that the layout redraws the restored or cleared
            // selection.
            this.productBookNettypeSelect.adapter.notifyDataChanged()
            if (categoryChoosePosition >= 0) {
                productBookDeviceTypeSelect.adapter.setSelectedList(categoryChoosePosition)
            }else{
                productBookDeviceTypeSelect.clearAllSelect()
            }
            // The category group is refreshed in the same way.
            this.productBookDeviceTypeSelect.adapter.notifyDataChanged()
        }
    }
}
