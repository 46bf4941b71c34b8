/*
 * Decides whether the server's build is newer than the installed one and, if so, shows the update
 * dialog. checkAppInfo splits the server's updates text, taking its first line as the remote
 * version name and the rest as the message. checkVersion skips the dialog only when the installed
 * version code and version name are both at least the remote ones. The confirm button calls the
 * supplied callback and then dismisses the dialog; the cancel button only dismisses it.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galtator.debugfirappupdate.BaseUtils;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;
import com.galtator.debugfirappupdate.PingSupport;
import com.galtator.debugfirappupdate.R;
import com.galtator.debugfirappupdate.dialoglibrary.AlertDialogCallback;
import com.galtator.debugfirappupdate.dialoglibrary.DialogUtils;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;
import com.ruffian.library.RTextView;

/**
 * Description：检查是否进行app更新
 */
public class CheckNeedAppUpdate {

    public static void checkAppInfo(Context context, NewAppInfoBean mdata, final AlertDialogCallback alertDialogCallback){
        // Runs before every comparison, whether or not an update is then offered.
        DownloadApk.removeFile(context);
        int REMOTE_APP_VERSION_CODE = mdata.version;
        // Requires non-null updates, which reqAppInfoByString guarantees before calling success.
        // Example: "1.2.0\nFix crash" gives lineBreak 5, name "1.2.0" and message "\nFix crash\n".
        // Without a newline, "1.2.0" gives lineBreak 5, the whole text as the name and "\n" as the
        // message.
        int lineBreak = mdata.updates.indexOf("\n") < 0 ? mdata.updates.length() : mdata.updates.indexOf("\n");
        String REMOTE_APP_VERSION_NAME = mdata.updates.substring(0,lineBreak);
        int APP_VERSION_CODE = PingSupport.getInstance().getAppVersionCode();
        String APP_VERSION_NAME = PingSupport.getInstance().getAppVersionName();
        // The substring starts at the newline itself, so the message keeps a leading line break.
        String UPDATE_MESSAGE = mdata.updates.substring(lineBreak)+"\n";
        checkVersion(context,REMOTE_APP_VERSION_CODE,REMOTE_APP_VERSION_NAME,APP_VERSION_CODE,APP_VERSION_NAME,UPDATE_MESSAGE,alertDialogCallback);
    }

    private static void checkVersion(Context context, int REMOTE_APP_VERSION_CODE, String REMOTE_APP_VERSION_NAME, int APP_VERSION_CODE, String APP_VERSION_NAME, String UPDATE_MESSAGE, final AlertDialogCallback alertDialogCallback){
        // The dialog appears if the remote code is higher or compareVersion is negative. Example:
        // local code 5, remote code 5, compareVersion("1.0","1.1") < 0 gives the dialog; local 6,
        // remote 5 and equal names give the log only.
        if (APP_VERSION_CODE >= REMOTE_APP_VERSION_CODE && BaseUtils.compareVersion(APP_VERSION_NAME,REMOTE_APP_VERSION_NAME)>=0) {
            LogUtils.i("CheckNeedAppUpdate","no need update");
        }else {
            final View update_app_dialog =  LayoutInflater.from(context).inflate(R.layout.update_app_dialog,null,false);
            TextView update_message = update_app_dialog.findViewById(R.id.update_message);
            TextView verson_name_app = update_app_dialog.findViewById(R.id.verson_name_app);
            RTextView cancel_update = update_app_dialog.findViewById(R.id.cancel_update);
            RTextView confirm_update = update_app_dialog.findViewById(R.id.confirm_update);
            verson_name_app.setText("检测到新版本："+REMOTE_APP_VERSION_NAME);
            update_message.setText(UPDATE_MESSAGE);
            final AlertDialog updateDialog = DialogUtils.dialogUpdate(context, update_app_dialog,R.style.NoBackGroundDialog);
            updateDialog.show();
            cancel_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
            // Set after show() and only blocks touches outside the dialog.
            updateDialog.setCanceledOnTouchOutside(false);//禁止点击外部关闭对话框
            confirm_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires before the dismiss, so the second request is already
                    // started when the dialog closes.
                    alertDialogCallback.click_confirm();
                    updateDialog.dismiss();
                }
            });
        }
    }
}
