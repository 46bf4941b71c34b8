package com.qualerix.mobile.lib.xbase.cloudservices;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CloudResponse extends BaseBean {

    private boolean success;

    private String statusCode;

    private String errorMessage;

    private Object data;

    private String deviceId;

    private String masterId;
}
