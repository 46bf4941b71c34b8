/*
 * Wraps a product's book-read record as a section entry for the BaseRecyclerViewAdapterHelper
 * library. The isHeader flag tells a sectioned adapter whether to render the entry as a header or
 * as an item.
 */
package com.lorlara.module_my.bean

import com.chad.library.adapter.base.entity.SectionEntity

class ProductBookReadSectionBean(
    override val isHeader: Boolean,
    productBookReadBean: ProductBookReadBean
) : SectionEntity {

    var bookReadBean: ProductBookReadBean = productBookReadBean

    class ProductBookReadBean(
        CategoryName: String,
        AppProductName: String,
        ProductKey: String,
        var fileRealPath: String?
    ) {
        /**
         * The capitalised constructor arguments are copied into mutable camel-case properties;
         * fileRealPath is the only nullable value.
         */
        var categoryName: String = CategoryName
        var appProductName: String = AppProductName
        var productKey: String = ProductKey
    }
}
