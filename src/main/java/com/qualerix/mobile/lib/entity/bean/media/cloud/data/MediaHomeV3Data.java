/*
 * Bean pairing a list of control strings with a list of MediaComponentItem entries; both lists are
 * null until set.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaComponentItem;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaHomeV3Data extends BaseBean {

    private List<String> controls;

    private List<MediaComponentItem> components;
}
