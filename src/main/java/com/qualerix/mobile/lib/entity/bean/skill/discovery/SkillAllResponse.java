/*
 * Wraps one list of SkillItemBean entries; the getter returns the stored list itself, or null if
 * setList never ran.
 */
package com.qualerix.mobile.lib.entity.bean.skill.discovery;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class SkillAllResponse extends BaseBean {

    private List<SkillItemBean> list;

    public List<SkillItemBean> getList() {
        return list;
    }

    public void setList(List<SkillItemBean> list) {
        this.list = list;
    }
}
