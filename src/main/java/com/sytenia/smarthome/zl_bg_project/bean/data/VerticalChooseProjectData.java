/*
 * A multi-type list item holding one name string, and it always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class VerticalChooseProjectData extends MultipleItem {
	public String mName;
	public VerticalChooseProjectData(String str){
		this.mName=str;
	}

	@Override
	public int getItemType() {
		return 1;
	}
}
