/*
 * Bean pairing a third-party id with its source string, both exposed through Lombok accessors.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaExtendInfo extends BaseBean {

    private String thirdPartyId;

    private String thirdPartySrc;
}
