package com.qualerix.mobile.lib.entity.bean.bluetooth;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DeviceBinderData extends BaseBean {

    private String u;

    private String s;

    private String p;

    private String b;
}
