/*
 * Base bean with protected from and to strings that subclasses can read directly.
 */
package com.qualerix.mobile.lib.entity.bean.remotechannel;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RCBaseBean extends BaseBean {

    protected String from;

    protected String to;
}
