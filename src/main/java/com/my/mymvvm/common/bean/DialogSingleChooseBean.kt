/*
 * Holds one dialog option as mutable fields; dataBean stays null until a caller assigns it.
 */
package com.my.mymvvm.common.bean

/**
 * Dialog 点击选中选项数据
 */
class DialogSingleChooseBean<T>(name:String,selected:Boolean) {
    var showNmae=name;
    var selected=selected;
    var dataBean:T?=null;
}
