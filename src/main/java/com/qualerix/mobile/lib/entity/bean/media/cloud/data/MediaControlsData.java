/*
 * Bean with a list of control strings plus from, to, app id and event strings; fields start null.
 */
package com.qualerix.mobile.lib.entity.bean.media.cloud.data;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaControlsData extends BaseBean {

    private List<String> controls;

    private String from;

    private String to;

    private String appId;

    private String event;
}
