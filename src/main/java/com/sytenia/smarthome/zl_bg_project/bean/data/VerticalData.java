/*
 * A multi-type list item holding one text string, and it always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class VerticalData extends MultipleItem {
	public String mVerticalStr;
	public VerticalData(String str){
		this.mVerticalStr=str;
	}

	@Override
	public int getItemType() {
		return 1;
	}
}
