/*
 * Field-less bean extending BaseBean, with no state of its own.
 */
package com.qualerix.mobile.lib.entity.bean.settings;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NickBean extends BaseBean {


}
