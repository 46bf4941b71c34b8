/*
 * Bean holding one seek offset, kept as a string rather than a number.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaSeekToData extends BaseBean {

    private String offset;
}
