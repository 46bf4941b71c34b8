/*
 * Holds the icon resource id and display name for one popup menu row.
 */
package com.lorlara.module_device.bean

class PopupWindowListBean(imageid:Int,name:String) {
    var imageViewId:Int = 0
    //点击条目名字
    var itemName:String = ""
    init {
        imageViewId = imageid
        itemName = name
    }
}
