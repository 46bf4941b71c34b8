/*
 * Shows project entries, binding item type 1 as ProjectData into an image and a label. Both fields
 * hold resource ids: imageUrl is set as a drawable resource, and imageName is looked up as a
 * string resource.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProjectAdapter extends SingleSelectAdapter {

    public ProjectAdapter(Context context){
        super(context);
        // Registers the project row layout for item type 1; onBindItemHolder binds no other type.
        addItemType(1, R.layout.item_project);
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
        if (item instanceof ProjectData) {
            final ProjectData data = (ProjectData) item;
            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);
            // imageUrl must be a drawable resource id. imageName must be a valid string resource
            // id, or getString throws Resources.NotFoundException.
            mImageView.setImageResource(data.imageUrl);
            mTextView.setText(mContext.getResources().getString(data.imageName));
        }
    }
}
