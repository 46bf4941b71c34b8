/*
 * The Gson target for the upload server's JSON reply.
 */
package com.galtator.debugfirappupdate.uploadFile;

public class UploadFileResBean {
    public String data;
    public String message;
    public int code;
}
