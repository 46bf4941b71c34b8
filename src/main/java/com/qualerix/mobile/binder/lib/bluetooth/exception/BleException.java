package com.qualerix.mobile.binder.lib.bluetooth.exception;

/**
 * A failed BLE operation of the binder: an error code and message.
 */
public class BleException extends Exception {

    private final String code;

    public BleException(String code) {
        this(code, code);
    }

    public BleException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", message=" + getMessage() + "}";
    }
}
