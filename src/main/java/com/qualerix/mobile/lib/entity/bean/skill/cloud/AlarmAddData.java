/*
 * Bean holding the id string of an added alarm.
 */
package com.qualerix.mobile.lib.entity.bean.skill.cloud;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlarmAddData extends BaseBean {

    private String alarmId;
}
