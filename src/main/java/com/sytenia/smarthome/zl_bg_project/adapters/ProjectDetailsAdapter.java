/*
 * Binds project-detail entries, item type 1 cast to ProjectDetailsData, into an icon and a name
 * label. The name is set only when it is present. mProjectId is used as the drawable resource id
 * for the icon.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectDetailsData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProjectDetailsAdapter extends SingleSelectAdapter {

    public ProjectDetailsAdapter(Context context){
        super(context);
        // Registers the detail row layout for item type 1, the only type that is bound.
        addItemType(1, R.layout.item_projectdetails);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
            default:
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);
        if (item instanceof ProjectDetailsData) {
            final ProjectDetailsData data = (ProjectDetailsData) item;
            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // With a null name the text view is not touched and keeps whatever it showed before.
            if(data != null && data.mProjectName != null){
                mTextView.setText(data.mProjectName);
            }
            // mProjectId is passed straight to setImageResource, so it must hold a drawable
            // resource id.
            mImageView.setImageResource(data.mProjectId);
        }
    }
}
