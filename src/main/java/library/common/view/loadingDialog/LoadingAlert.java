/*
 * Holds one shared loading dialog for the app, along with the activity it was built for. Showing a
 * dialog either updates the text of the held dialog or replaces it. Closing dismisses the dialog
 * and clears both fields, so the next show builds a new one.
 */
package library.common.view.loadingDialog;

import android.app.Activity;

import com.my.mymvvm.common.ui.dialogcommon.LoadingDialog;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;

public class LoadingAlert {
    private static LoadingAlert instance;
    private LoadingDialog loadingDialog;
    private Activity dialogActivity;

    /**
     * Synchronized so that two callers racing on first use cannot each create an instance.
     */
    public static synchronized LoadingAlert getInstance() {
        if (instance == null) {
            instance = new LoadingAlert();
        }
        return instance;
    }

    /**
     * 关闭loading框
     */
    public void closeDialogSafety(Activity mActivity) {
        LogUtils.i("loading dismiss diao yong :" + loadingDialog);
        LogUtils.i("loading dismiss diao yong activity:" + mActivity);
        // The mActivity argument is only logged, so whichever dialog is held gets dismissed.
        if (loadingDialog != null) {
            LogUtils.i("loading dismiss not die :" + loadingDialog);
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        dialogActivity = null;
    }

    public void showDialogSafety(Activity mActivity, String textc) {
        LogUtils.i("loading show diaoyong :" + loadingDialog);
        try {
            // For a finishing activity nothing is shown, and any dialog already held stays as it
            // is.
            if (!mActivity.isFinishing()) {
                LogUtils.i("loading show not die :" + loadingDialog);
                // An existing dialog only gets new text when it belongs to the same activity;
                // otherwise it is dismissed and a new one is built for mActivity.
                if (loadingDialog == null || dialogActivity != mActivity) {
                    if (loadingDialog != null) {
                        try {
                            loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtils.i("loading new :" + loadingDialog);
                    loadingDialog = new LoadingDialog(mActivity, textc);
                    dialogActivity = mActivity;
                } else {
                    LogUtils.i("loading settext :" + loadingDialog);
                    loadingDialog.setLoadingText(textc);
                }
                // This runs after both branches, so a dialog whose text was just updated is shown
                // again.
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
