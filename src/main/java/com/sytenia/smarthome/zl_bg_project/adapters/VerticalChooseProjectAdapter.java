/*
 * Drives a paged list through onBindItemHolder, which sends type-1 items to notifyItemChange. That
 * method runs the base binding first and then sets the row text, but only for
 * UserProjectInfo.RecordsBean items.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * Vertical project picker built on the paged single-select base. Each row shows a project record's name.
 */
public class VerticalChooseProjectAdapter extends PageAdapter {
    public VerticalChooseProjectAdapter(Context context) {
        super(context);
        // Only row type 1 is registered, and onBindItemHolder ignores items of any other type, so
        // such rows stay unbound.
        addItemType(1, R.layout.item_chooseproject);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof UserProjectInfo.RecordsBean) {

            final UserProjectInfo.RecordsBean data = (UserProjectInfo.RecordsBean) item;

            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // A null name leaves the text as it was in the recycled view.
            if (data != null && data.name != null) {
                mTextView.setText(data.name);
            }
        }
    }
}
