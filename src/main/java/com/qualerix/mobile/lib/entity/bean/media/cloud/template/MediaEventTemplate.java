package com.qualerix.mobile.lib.entity.bean.media.cloud.template;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaPlayControlInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaEventTemplate extends BaseBean {

    private MediaPlayControlInfo controlInfo;

    private String from;

    private String to;

    private MediaItem item;

    private String appid;

    private String templateBean;

    private String event;
}
