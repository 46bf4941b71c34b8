/*
 * Holds five strings (event, type, template, appid and version) with Lombok accessors.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventMsgBean extends BaseBean {

    private String event;

    private String type;

    private String template;

    private String appid;

    private String version;
}
