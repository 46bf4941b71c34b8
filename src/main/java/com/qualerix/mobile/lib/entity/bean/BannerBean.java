/*
 * Declares no fields, so Lombok's @Getter and @Setter generate no accessors.
 */
package com.qualerix.mobile.lib.entity.bean;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BannerBean extends BaseBean {


}
