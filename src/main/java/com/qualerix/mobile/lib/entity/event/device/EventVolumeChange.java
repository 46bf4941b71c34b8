package com.qualerix.mobile.lib.entity.event.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.channel.VolumeTemplate;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventVolumeChange extends BaseBean {

    private String deviceId;

    private boolean online;

    private String from;

    private VolumeTemplate volumeTemplate;

    private String event;

    private String to;
}
