/*
 * Field-less event bean extending BaseBean, identified only by its class.
 */
package com.qualerix.mobile.lib.entity.event.account;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventUserInfoChange extends BaseBean {


}
