/*
 * Request body that adds no fields of its own beyond what BaseBody supplies.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class GetAvailableBody extends BaseBody {
}
