/*
 * Declares no fields or methods, so Lombok adds no accessors to it.
 */
package com.qualerix.mobile.lib.entity.bean.common;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CommonEmptyBean extends BaseBean {


}
