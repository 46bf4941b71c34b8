/*
 * Category bean with id, name and icon URL, all strings with Lombok accessors.
 */
package com.qualerix.mobile.lib.entity.bean.skill.discovery;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SkillCategoryData extends BaseBean {

    private String id;

    private String name;

    private String iconUrl;
}
