/*
 * Shows a caller-built ListView inside a titled AlertDialog and forwards a row click to a
 * callback. The list's adapter must be filled before show_listdialog is called. Each call builds a
 * new dialog around the same ListView and replaces the list's click listener.
 */
package com.belderix.sytenia.aep.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import xm.com.xmuilibrary.R;

public class ListAlertDialog {

    private Context mContext;
    /**
     * This is the view placed into the dialog. The caller owns it and its adapter.
     */
    private ListView mlistView;
    private String mtitle;


    /**
     * @param context
     * @param listView listdialog中的listView数据在外部的view里面填入,然后传进来
     */
    public ListAlertDialog(Context context, ListView listView, String title) {
        mContext = context;
        mlistView = listView;
        mtitle = title;
    }

    //回调接口,回调方法
    public void show_listdialog(final ListAlertDialogListOnclickCallBack mListAlertDialogListOnclickCallBack) {

        // A new dialog is created on every call, styled with custom_dialog.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        // Touches outside the dialog do not close it, so a row click, back or other dismissal is
        // needed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(mtitle);
        dialog.setView(mlistView);
        dialog.show();

        //listview 自定义框布局处理
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The callback runs before cancel, so it can still use the view and the adapter
                // state while the dialog is open.
                mListAlertDialogListOnclickCallBack.listAlertDialogListOnclickCallBack(adapterView, view, i, l);
                //点击完取消掉弹出框
                dialog.cancel();

            }
        });

    }

}
