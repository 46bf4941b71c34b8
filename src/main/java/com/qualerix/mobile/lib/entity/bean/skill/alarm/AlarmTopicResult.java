/*
 * Bean holding a list of alarm topic strings; the list stays null until set.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AlarmTopicResult extends BaseBean {

    private List<String> alarmTopicList;
}
