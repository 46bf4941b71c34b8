/*
 * Holds a success flag together with a string code and msg, read and set through Lombok accessors.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomConfigBaseResponseV2 extends BaseBean {

    private boolean success;

    private String code;

    private String msg;
}
