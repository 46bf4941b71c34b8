/*
 * Shows a reusable loading dialog with a message line, a title and an optional cancel button.
 * getInstance keeps one instance per Context in static fields, and builder inflates the layout
 * once. DialogUtils then sets the text and the cancel option, calls show, and later calls dismiss.
 * Because the views are reused, text, visibility and the cancel listener stay as last set.
 */
package com.galtator.debugfirappupdate.dialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.galtator.debugfirappupdate.R;
import com.ruffian.library.RTextView;

/**
 * 加载弹窗
 */
public class AlertLoadDialog {
    private static String TAG="AlertLoadDialog";
    private Context context;
    private static Context mContext;
    private Dialog dialog;
    private TextView loadText;
    private TextView loadTitle;
    private View view;
    private RTextView cancelLoading;
    private Display display;

    private static AlertLoadDialog alertDialog;
    // 每个Context只保留一个实例，Context变化时重新创建
    public static AlertLoadDialog getInstance(Context context) {
        // This is a reference check: any different Context discards the cached instance. So
        // dismiss has to be reached with the same Context that showed the dialog.
        if(mContext==null||mContext!=context){
            mContext=context;
            alertDialog=null;
        }
        if (alertDialog == null) {
            synchronized (AlertLoadDialog.class) {
                if (alertDialog == null) {
                    alertDialog = new AlertLoadDialog(context).builder();
                }
            }
        }
        return alertDialog;
    }

    public AlertLoadDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private AlertLoadDialog builder() {
        // 获取Dialog布局
        view = View.inflate(context,R.layout.load_bar_ping
                , null);
        loadText = view.findViewById(R.id.load_text);
        loadTitle = view.findViewById(R.id.load_title);
        cancelLoading = view.findViewById(R.id.load_cancel);
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 加载提示文案，为空则隐藏
     */
    public void setLoadText(String text) {
        // Empty or null text collapses the line with GONE instead of leaving a blank gap. A later
        // non-empty call makes it visible again.
        if(loadText!=null){
            if(TextUtils.isEmpty(text)){
                loadText.setVisibility(View.GONE);
            }else{
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(text);
            }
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
    public AlertLoadDialog setNeedCancel(boolean needCancel, final AlertDialogCallback mAlertDialogCallback) {
        // Visibility and the listener are both set on every call, and the new listener replaces
        // the previous callback.
        if(cancelLoading!=null){
            if (needCancel) {
                cancelLoading.setVisibility(View.VISIBLE);
            } else {
                cancelLoading.setVisibility(View.GONE);
            }
            cancelLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    dialog.dismiss();
                    if(mAlertDialogCallback!=null)
                        mAlertDialogCallback.click_cancel();
                }
            });
        }
        return this;
    }

    public void show() {
        // A non-Activity Context never shows the dialog and logs nothing. Only a finishing or
        // destroyed Activity is logged.
        if(this.context instanceof Activity){
            if(!((Activity) this.context).isFinishing()&&!((Activity) this.context).isDestroyed()){
                dialog.show();
            }else{
                LogUtils.i("no activity die");
            }
        }
    }
    public void dismiss() {
        // Does nothing when the dialog is not showing. For an Activity Context it also skips if
        // the Activity is finishing or destroyed, while any other Context is dismissed directly.
        if(dialog!=null&&dialog.isShowing()){
            if(this.context instanceof Activity){
                if(!((Activity) this.context).isFinishing()&&!((Activity) this.context).isDestroyed()){
                    dialog.dismiss();
                }
            }else{
                dialog.dismiss();
            }
        }
    }
}
