/*
 * Bean extending BaseBean that declares no fields of its own.
 */
package com.qualerix.mobile.lib.entity.bean.home;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RuleStringResponse extends BaseBean {


}
