/*
 * Holds the HTTP status code of a successful log upload.
 */
package com.qualerix.mobile.lib.logservice.client.result;

public class LogUploadResult {

    public final int statusCode;

    public LogUploadResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
