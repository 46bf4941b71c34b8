/*
 * Provides one shared upload entry point. Call init before uploadFile, because until init has run,
 * every upload fails at once with code -1.
 */
package com.galtator.debugfirappupdate.uploadFile;

import com.galtator.debugfirappupdate.ReqResultInterface;

import java.io.File;

public class UploadFile {
    private static UploadFile mInstance;

    private UpLoadFileRetrofit upLoadFileRetrofit;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized UploadFile getInstance() {
        if (mInstance== null)  {
            mInstance = new UploadFile();
        }
        return mInstance;
    }

    public void init(String... params) {
        String FileUploadBaseUrl ="http://files.upload.example:10088/";
        if (params.length>0) FileUploadBaseUrl=params[0];
        String url="fileupload";
        if (params.length>1) url=params[1];
        upLoadFileRetrofit=new UpLoadFileRetrofit(FileUploadBaseUrl,url);
    }


    public void uploadFile(File file, String deviceTag, ReqResultInterface<UploadFileResBean> rri) {
        if (upLoadFileRetrofit!=null) {
            upLoadFileRetrofit.upLoadFile(file, deviceTag, rri);
        }else{
            rri.faild(-1,"UploadFile not init!please init first!");
        }
    }

}
