package com.belderix.sytenia.aep.utils;

import android.view.View;
import android.widget.AdapterView;

//接口回调实现方法,点击列表条目的回调接口
public interface ListAlertDialogListOnclickCallBack {

    //adapterview  adapter数据, view 当前点击的条目 i=选择position  l=条目id
    void listAlertDialogListOnclickCallBack(AdapterView<?> adapterView, View view, int i, long l);
}
