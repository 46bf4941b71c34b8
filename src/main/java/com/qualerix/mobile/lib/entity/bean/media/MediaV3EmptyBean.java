/*
 * Bean extending BaseBean with no fields, getters or setters of its own.
 */
package com.qualerix.mobile.lib.entity.bean.media;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaV3EmptyBean extends BaseBean {


}
