/*
 * Empty request type with no fields, and it does not extend BaseBody.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ProductListBody {
}
