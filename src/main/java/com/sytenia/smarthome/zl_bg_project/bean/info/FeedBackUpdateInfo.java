/*
 * Empty type with no fields or methods, and it extends no base class.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

public class FeedBackUpdateInfo {
}
