/*
 * Result header with a success flag, defaulting to false, plus a code and a message string.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaWareBaseData extends BaseBean {

    private boolean success;

    private String code;

    private String message;
}
