/*
 * Declares no fields or methods, so Lombok's annotations add no accessors.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StartSysUpgradeBean extends BaseBean {


}
