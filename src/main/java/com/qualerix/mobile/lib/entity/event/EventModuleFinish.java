/*
 * Event payload carrying a module tag and an optional array of activity classes to ignore.
 */
package com.qualerix.mobile.lib.entity.event;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 模块彻底关闭消息体
 */

public class EventModuleFinish {

    private String moduleTag;
    private Class<? extends Activity>[] ignoreActivities;

    /**
     * A call of new EventModuleFinish(tag) binds to this constructor rather than the varargs one,
     * so the array stays null.
     */
    public EventModuleFinish(String moduleTag) {
        this.moduleTag = moduleTag;
    }

    public EventModuleFinish(String moduleTag, Class<? extends Activity>... classes) {
        this.moduleTag = moduleTag;
        ignoreActivities = classes;
    }

    public List<Class<? extends Activity>> getIgnoreActivityList() {

        if(ignoreActivities == null) {
            return new ArrayList<>();
        }else {
            // Arrays.asList returns a fixed-size view backed by the array, so adding or removing
            // throws, unlike the growable empty list returned for null.
            return Arrays.asList(ignoreActivities);
        }
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public void setIgnoreActivities(Class<Activity>[] ignoreActivities) {
        this.ignoreActivities = ignoreActivities;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }
}
