/*
 * Builds a loading AlertDialog with a message, a title and an optional cancel button, creating a
 * new dialog and view on every loadingAlert call without showing it. The setters act on the views
 * from the latest call. They do nothing before the first call, because those fields start null.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 加载弹窗
 */
@Deprecated
public class LoadAlert {
    private String TAG="LoadAlert";
    private AlertDialog loadingDialog;
    private View view;
    private Activity nowActivity;
    private TextView loadText;
    private TextView loadTitle;
    private RTextView cancelLoading;
    /**
     * 加载提示文案
     */
    public void setLoadText(String text) {
        if(loadText!=null){
            loadText.setText(text);
        }
    }
    /**
     * 加载标题
     */
    public void setLoadTitle(String title) {
        if(loadTitle!=null){
            loadTitle.setText(title);
        }
    }

    /**
     * 是否允许关闭
     */
    public void setNeedCancel(boolean needCancel) {
        if(cancelLoading!=null){
            if (needCancel) {
                cancelLoading.setVisibility(View.VISIBLE);
            } else {
                cancelLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The caller must show the returned dialog. Cancel dismisses it before running the optional
     * callback.
     */
    public AlertDialog loadingAlert(Activity mContext, boolean needCancel, final AlertDialogCallback mAlertDialogCallback){

        view = View.inflate(mContext, R.layout.load_bar_ping, null);
        loadText= (TextView) view.findViewById(R.id.load_text);
        loadTitle= (TextView) view.findViewById(R.id.load_title);
        cancelLoading= (RTextView) view.findViewById(R.id.load_cancel);
        // Must run before the setView call below, because it creates the dialog that receives the
        // view.
        initLoadingAlert(mContext);
        if (needCancel) {
            cancelLoading.setVisibility(View.VISIBLE);
        } else {
            cancelLoading.setVisibility(View.GONE);
        }
        loadingDialog.setView(view);
        loadingDialog.setCanceledOnTouchOutside(false);
        cancelLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                if(mAlertDialogCallback!=null)
                    mAlertDialogCallback.click_cancel();
            }
        });
        return loadingDialog;
    }
    private void initLoadingAlert(Activity mContext){

        nowActivity=mContext;
        // Replaces the previous dialog reference, so earlier dialogs can be reached only through
        // references the caller kept.
        loadingDialog=new AlertDialog.Builder(mContext,R.style.NoBackGroundDialog)
                .create();
    }



}
