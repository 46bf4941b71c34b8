/*
 * Runs a two-step update check against an update server. The first request, with needurl false,
 * fetches the version info, and CheckNeedAppUpdate.checkAppInfo decides from it whether to show an
 * update dialog. Confirming that dialog sends a second request with needurl true to get the
 * download url, then starts the APK download or opens the download manager. The appKey and
 * getNewAppInfo fields are overwritten on each call and read later by the callbacks. mHandler is
 * bound at construction, so the object must be created on a thread that has a Looper.
 */
package com.galtator.debugfirappupdate.firDebugAPPUpdate;

import android.app.Activity;
import android.os.Handler;

import com.galtator.debugfirappupdate.BaseUtils;
import com.galtator.debugfirappupdate.PingSupport;
import com.galtator.debugfirappupdate.R;
import com.galtator.debugfirappupdate.ReqResultInterface;
import com.galtator.debugfirappupdate.dialoglibrary.AlertDialogCallback;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownLoadUtils;
import com.galtator.debugfirappupdate.firDebugAPPUpdate.apkupdate.DownloadApk;

/**
 * Description：调试app版本检查
 */
public class CheckFirAppVersion {
    /**
     * Kept so the confirm callback can read it through CheckFirAppVersion.this, which means a
     * later call changes what an older dialog's confirm sends.
     */
    private String appKey ="";
    private GetNewAppInfo getNewAppInfo;
    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if that thread
     * has none.
     */
    private Handler mHandler = new Handler();

    /**
     * 检查版本更新，向服务器提交“appKey”、“firToken”信息
     * @param context 上下文对象
     * @param appKey 通过appKey区分选择的app
     * @param firToken 身份认证token
     * @param ConfigList 配置信息（若没有则使用默认信息）
     */
    public void checkFirAppVersion(final Activity context, final String appKey, final String firToken, final String... ConfigList){
        this.appKey = appKey;
        String baseUrl = "http://app.updates.example:10088/";
        // Only the first extra argument is used, as the base URL, and any further ones are
        // ignored; Retrofit rejects a base URL that does not end with '/'.
        if (ConfigList.length>0 ){
            baseUrl = ConfigList[0];
        }
        // A new client is built on every call, and the confirm callback reads the field, so it
        // uses whichever client was created last.
        getNewAppInfo = new GetNewAppInfo(baseUrl);
        getNewAppInfo.reqAppInfoByString(false, appKey, firToken, new ReqResultInterface<NewAppInfoBean>() {
            @Override
            public void success(int code, final NewAppInfoBean mdata) {
                CheckNeedAppUpdate.checkAppInfo(context, mdata, new AlertDialogCallback() {
                    @Override
                    public void click_confirm() {
                        // Second request with needurl true, so the server can include the download
                        // url that the first response was not asked for.
                        getNewAppInfo.reqAppInfoByString(true, CheckFirAppVersion.this.appKey, firToken, new ReqResultInterface<NewAppInfoBean>() {
                            @Override
                            public void success(int code, final NewAppInfoBean data) {
                                // The download decision and the toast run on mHandler's thread,
                                // not on the thread that delivered the response.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If canDownload returns false, the user is sent to the
                                        // download manager instead; the "downloading" toast is
                                        // shown in both branches.
                                        if (DownLoadUtils.getInstance(context).canDownload()) {
                                            DownloadApk.downloadApk(context, data.url,
                                                    PingSupport.getInstance().getString(R.string.app_name),
                                                    PingSupport.getInstance().getString(R.string.app_name));
                                        } else {
                                            DownLoadUtils.getInstance(context).skipToDownloadManager();
                                        }
                                        BaseUtils.showShortToast(context,"APP后台下载中...");
                                    }
                                });
                            }

                            @Override
                            public void faild(int code, String message) {
                                BaseUtils.showShortToast(context,"获取下载路径失败...");
                            }
                        });
                    }
                    @Override
                    public void click_cancel() {
                    }
                });
            }
            // Failure of the first request is dropped silently, so no dialog and no toast appear.
            @Override
            public void faild(int code, String message) {
            }
        });
    }
}
