/*
 * Serializable list item of type 1 that holds one int position for a chosen entry.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;

public class SpaceKeepAdapterData extends MultipleItem implements Serializable {

    /**
     * A plain int with no value reserved for 'nothing chosen'; the constructor always sets it.
     */
    public int postionChoose;

    public SpaceKeepAdapterData(int postionChoose) {
        this.postionChoose = postionChoose;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
