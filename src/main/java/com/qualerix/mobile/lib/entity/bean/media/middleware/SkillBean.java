/*
 * Skill entry with id, template and skill name, one field more than the media package's SkillBean.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SkillBean extends BaseBean {

    private String skillId;

    private String template;

    private String skillName;
}
