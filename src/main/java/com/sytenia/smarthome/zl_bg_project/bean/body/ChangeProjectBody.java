/*
 * Subtype of BaseBody with no fields of its own.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ChangeProjectBody extends BaseBody {
}
