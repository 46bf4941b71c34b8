/*
 * Checked exception for log upload failures, built with a message and an optional cause.
 */
package com.qualerix.mobile.lib.logservice.client;

public class LogClientException extends Exception {

    public LogClientException(String message) {
        super(message);
    }

    public LogClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
