package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MobileResponseBean extends BaseBean {

    private String code;

    private String object;

    private String message;
}
