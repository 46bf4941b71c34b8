/*
 * Declares no members of its own; it only extends BaseBody.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class StatisticNumBody extends BaseBody {
}
