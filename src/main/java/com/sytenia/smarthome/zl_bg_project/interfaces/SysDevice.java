/*
 * Two device scopes, ZONE and HOME, with no attached values.
 */
package com.sytenia.smarthome.zl_bg_project.interfaces;

public enum SysDevice {

    ZONE,

    HOME
}
