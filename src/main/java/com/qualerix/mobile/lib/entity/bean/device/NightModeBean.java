/*
 * Holds a night mode action, its start and end times as strings, and the previous action in
 * oldAction, all with Lombok accessors.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NightModeBean extends BaseBean {

    private String action;

    private String startTime;

    private String endTime;

    private String oldAction;

    public NightModeBean() {
    }

    public NightModeBean(String arg0, String arg1, String arg2) {
    }
}
