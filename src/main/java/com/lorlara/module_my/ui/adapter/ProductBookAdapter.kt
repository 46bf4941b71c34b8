/*
 * Binds a sectioned list of product manual entries to two layouts. Header rows show the entry's
 * category name. Item rows show the product name and load an image from the entry's file path. The
 * base section adapter chooses between convertHeader and convert for each entry.
 */
package com.lorlara.module_my.ui.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.module_my.R
import com.lorlara.module_my.bean.ProductBookReadSectionBean

class ProductBookAdapter(data: MutableList<ProductBookReadSectionBean>) :
    BaseSectionQuickAdapter<ProductBookReadSectionBean, BaseViewHolder>(
        R.layout.my_adapter_product_book_header,
        R.layout.my_adapter_product_book_item,
        data
    ) {
    override fun convertHeader(helper: BaseViewHolder, item: ProductBookReadSectionBean) {
        helper.setText(R.id.product_book_adapter_header_tv, item.bookReadBean.categoryName)
    }

    override fun convert(holder: BaseViewHolder, item: ProductBookReadSectionBean) {
        holder.setText(
            R.id.product_book_adapter_item_product_name_tv, item.bookReadBean.appProductName
        )
        val iv = holder.getView<ImageView>(R.id.product_book_adapter_item_product_iv)
        val path = item.bookReadBean.fileRealPath
        // Coil loads the path asynchronously. The add_device image is shown while loading and also
        // when the path fails to load, including when it is null.
        iv.load(path) {
            placeholder(R.mipmap.add_device)
            error(R.mipmap.add_device)
        }
    }
}
