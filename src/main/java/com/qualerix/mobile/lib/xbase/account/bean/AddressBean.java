/*
 * Bean extending BaseBean that declares no fields of its own.
 */
package com.qualerix.mobile.lib.xbase.account.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddressBean extends BaseBean {


}
