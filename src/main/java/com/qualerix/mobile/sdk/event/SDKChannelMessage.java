package com.qualerix.mobile.sdk.event;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SDKChannelMessage extends BaseBean {

    private String topic;

    private String text;
}
