/*
 * Bean with no fields of its own, so only its type carries meaning.
 */
package com.qualerix.mobile.lib.xbase.account.event;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefreshSucceedEvent extends BaseBean {


}
