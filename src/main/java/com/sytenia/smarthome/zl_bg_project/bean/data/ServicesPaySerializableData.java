/*
 * Serializable pair of strings, payment type and service time. It has only the implicit
 * constructor, so both fields start null.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;

public class ServicesPaySerializableData implements Serializable {

    public String payType;//支付类型
    public String mServiceTime;//服务时间


}
