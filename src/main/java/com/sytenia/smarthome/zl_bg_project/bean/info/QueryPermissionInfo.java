/*
 * Wraps the single permission flag; an instance not filled from data holds false.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

/**
 * 获取当前用户运维权限
 */
public class QueryPermissionInfo {

    public boolean permission;

    @Override
    public String toString() {
        return "QueryPermissionInfo{" +
                "permission=" + permission +
                '}';
    }
}
