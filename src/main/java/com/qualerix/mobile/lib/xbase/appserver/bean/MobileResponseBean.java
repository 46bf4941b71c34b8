package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

/**
 * Envelope of the app service's answers: code ("SUCCESS" when it worked), message and the data
 * object.
 */
@Getter
@Setter
public class MobileResponseBean<T> extends BaseBean {

    private String code;

    private T object;

    private String message;
}
