/*
 * Uploads the app's lock database file to a backend as a multipart request, through one lazily
 * created shared instance. updateLoadLockDb resolves the database name and path, turns the path
 * into a File and stops if none comes back. Otherwise it sends the name in a body object plus the
 * file as one part, retries with RetryWithTime, unwraps the response data and runs the network
 * work on IO with results on the main thread. The outcome is only logged.
 */
package com.smart.lock.utils;

import android.content.Context;

import com.smart.lock.entity.CreateLockInfo;
import com.smart.lock.entity.UploadBody;
import com.smart.lock.net.LockApiUtls;

import java.io.File;

import library.common.util.LogUtils;
import library.common.util.RetryWithTime;
import library.common.util.RxFileTool;
import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.observer.RxObserver;
import library.net.retrofit.util.ReduceObject;

/*上传表*/
public class UploadLockDb {

    private UploadLockDb() {
    }

    private static UploadLockDb myPrefs;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UploadLockDb getInstance() {
        if (myPrefs == null)
            myPrefs = new UploadLockDb();
        return myPrefs;
    }


    public void updateLoadLockDb(Context context) {

        String DB_NAME = DB_Utils.getDB_Name(context);
        String DB_NAMEPath = DB_Utils.getDBPath(context);
        LogUtils.i(" 上传 DB_NAME 文件 path ： " + DB_NAMEPath);

        File mFile = RxFileTool.getFileByPath(DB_NAMEPath);

        LogUtils.i(" 上传 DB_NAME 文件 file ： " + mFile);

        // A null File ends the call before any request is built, so nothing is sent.
        if (mFile == null)
            return;
        LogUtils.i(" 上传 DB_NAME 文件 开始上传 文件大小 ： " + mFile.length());

        // The request goes to the base URL from NetContract.getBGBaseUrl, not the client's
        // default.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl()).create(LockApiUtls.class).createDBUpdateLoadApi(
                ReduceObject.refrect(new UploadBody(DB_NAME)),
                ReduceObject.fileToMultipartBodyPartsSingle(mFile))
                .retryWhen(new RetryWithTime())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxObserver<CreateLockInfo>() {
                    @Override
                    protected void doError(Throwable e) {
                        LogUtils.i("authCode   上传 DB_NAME 文件 失败 doError : " + e.getMessage());
                    }

                    @Override
                    public void onNext(CreateLockInfo response) {
                        LogUtils.i("上传 DB_NAME 文件 成功  onNext : ");

                    }

                    // Token errors are ignored without logging.
                    @Override
                    protected void doTokenError(Throwable e) {

                    }
                });
    }


}
