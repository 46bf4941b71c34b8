package com.qualerix.mobile.lib.xbase.cloudservices;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

/**
 * Envelope of the cloud services' answers: success flag, status code, error message, the data and
 * the device and account it concerns.
 */
@Getter
@Setter
public class CloudResponse<T> extends BaseBean {

    private boolean success;

    private String statusCode;

    private String errorMessage;

    private T data;

    private String deviceId;

    private String masterId;
}
