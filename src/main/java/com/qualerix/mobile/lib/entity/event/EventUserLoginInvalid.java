/*
 * Event bean with no fields of its own, told apart by its type.
 */
package com.qualerix.mobile.lib.entity.event;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventUserLoginInvalid extends BaseBean {


}
