/*
 * Entry point for OSS uploads and deletes: upload and del return request builders whose execute
 * calls come back into upLoadFile and delFile. Both go through getOSSClient. It reuses the shared
 * mOssClient while STSHelper reports valid credentials; otherwise it fetches fresh STS info and
 * lets OssClientInitCallback build the client. A client listener then runs the SDK's asynchronous
 * put or delete, and a result callback reports to the caller.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualerix.mobile.lib.xbase.httpgw.STSHelper;

public class OssEngine {
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    private static volatile OssEngine mInstance;

    /**
     * Package-private, so the listener and callback classes can read it and OssClientInitCallback
     * can replace or clear it.
     */
    OSSClient mOssClient;

    public static OssEngine getInstance() {
        if (mInstance == null) {
            synchronized (OssEngine.class) {
                if (mInstance == null) {
                    mInstance = new OssEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * 上传文件
     */
    public OssUpLoaderRequest upload() {
        return new OssUpLoaderRequest();
    }

    /**
     * 删除文件
     */
    public OssDelRequest del() {
        return new OssDelRequest();
    }

    void upLoadFile(PutObjectRequest request, IOSSCompletedCallback<PutObjectRequest, PutObjectResult> listener) {
        getOSSClient(new UploadClientListener(this,request, listener));
    }

    void delFile(DeleteObjectRequest request, IOSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> listener) {
        getOSSClient(new DeleteClientListener(this, request, listener));
    }

    /**
     * 获取oss客户端
     *
     * @param clientListener
     */
    private void getOSSClient(final OssClientCallback clientListener) {
        // 客户端存在且STS信息有效时直接复用，否则重新获取STS信息并创建客户端
        if (mOssClient == null
                || !STSHelper.Companion.getInstance().isStsInfoValid()) {
            // The answer arrives asynchronously. In this branch, clientListener is reached only
            // through OssClientInitCallback, after the client field has been set or cleared.
            STSHelper.Companion.getInstance().fetchStsInfo(new OssClientInitCallback(this, clientListener));
        } else {
            clientListener.onSucceed();
        }
    }

    /**
     * Returns the tail of url starting at the first "app_storage". For example,
     * "host/x/app_storage/a.png" gives "app_storage/a.png". Empty input or a missing marker gives
     * "".
     */
    public static String getAppStorageFileKey(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        int index = url.indexOf("app_storage");
        if(-1 == index) {
            return "";
        }
        return url.substring(index, url.length());
    }
}
