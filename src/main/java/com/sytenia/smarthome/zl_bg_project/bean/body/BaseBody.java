/*
 * Empty base type for several holders in this package; it adds no members.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class BaseBody {
}
