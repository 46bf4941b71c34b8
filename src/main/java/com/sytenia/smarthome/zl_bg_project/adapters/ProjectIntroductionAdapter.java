/*
 * Shows a single-select list of entries, each with a name and a picture taken from a
 * ProjectIntroductionData item. onBindItemHolder passes type-1 items to notifyItemChange, which
 * lets the base class bind first and then sets the label and loads the picture with Glide.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProjectIntroductionData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class ProjectIntroductionAdapter extends SingleSelectAdapter {

    public ProjectIntroductionAdapter(Context context) {
        super(context);
        addItemType(1, R.layout.item_projectintroduction);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()) {
            case 1:
                // Only type 1 is handled; nothing follows that case, so items of other types are
                // left unbound.
                notifyItemChange(holder, position, item);
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof ProjectIntroductionData) {
            final ProjectIntroductionData data = (ProjectIntroductionData) item;

            // Logs the string form of each item on every bind.
            LogPlusMult.i(" addTagsData : " + data.toString());

            // mNameId is passed to Glide as an Integer, which Glide treats as a resource id. The
            // result is cached on disk in every form, the placeholder shows while it loads, and
            // the error picture shows if the load fails.
            ImageView mImageView = (ImageView) holder.getView(R.id.mImageView);
            TextView mTextView = (TextView) holder.getView(R.id.mTextView);

            // A null mName leaves the label with whatever text it had, but the picture is loaded
            // either way.
            if (data != null && data.mName != null) {
                mTextView.setText(data.mName);
            }
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                    .load(Integer.valueOf(data.mNameId))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .error(R.mipmap.error_pic))
                    .placeholder(R.mipmap.placeholder_pic))
                    .into(mImageView);
        }
    }
}
