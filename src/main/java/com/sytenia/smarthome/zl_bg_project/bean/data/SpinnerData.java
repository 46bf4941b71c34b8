/*
 * Dropdown entry pairing a display string with a project id. Equality and hash code depend only on
 * projectId, so entries with different labels but the same id count as equal in sets, maps and
 * List.indexOf.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class SpinnerData extends MultipleItem {

    public String projectId;//项目的Id
    public String mSpinnerStr;//下拉的名字

    /**
     * Argument order is label first, then id, which is the reverse of the field order.
     */
    public SpinnerData(String mSpinnerStr,String projectId) {
        this.mSpinnerStr = mSpinnerStr;
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return "SpinnerData{" +
                "projectId='" + projectId + '\'' +
                ", mSpinnerStr='" + mSpinnerStr + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        SpinnerData spinnerData = (SpinnerData) obj;
        // Two null ids compare as equal; otherwise String.equals decides.
        return this.projectId == null ? spinnerData.projectId == null : this.projectId.equals(spinnerData.projectId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches the null case in equals.
        return projectId == null ? 0 : projectId.hashCode();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
