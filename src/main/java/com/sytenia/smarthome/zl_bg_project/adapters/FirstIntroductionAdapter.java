/*
 * Shows plugin entries as rows of an image and a name. Type 1 items from the base adapter's list
 * go to notifyItemChange, which logs the item, sets its name and loads its icon with Glide.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.AppPluginData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class FirstIntroductionAdapter extends SingleSelectAdapter {

    public FirstIntroductionAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_firstintroduction);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        MultipleItem multipleItem = getDataList().get(position);
        int type = multipleItem.getItemType();
        switch (type) {
            case 1:
                notifyItemChange(helper, position, multipleItem);
                break;
        }
    }

    @Override
    protected void notifyItemChange(SuperViewHolder helper, int position, MultipleItem multipleItem) {
        super.notifyItemChange(helper, position, multipleItem);
        if (multipleItem instanceof AppPluginData) {
            AppPluginData appPluginData = (AppPluginData) multipleItem;
            // Logs the whole item through its toString on every bind.
            LogPlusMult.i(" addTagsData : " + appPluginData.toString());
            ImageView imageView = helper.getView(R.id.mImageView);
            TextView mTextView = helper.getView(R.id.mTextView);
            if (appPluginData != null) {
                // A null name keeps the text the view already has.
                if (appPluginData.mName != null) {
                    mTextView.setText(appPluginData.mName);
                }
            }
            // The icon is loaded even when the name is missing. The placeholder shows during the
            // load and the error image shows if the load fails, and the disk cache keeps both the
            // original and the transformed image.
            Glide.with(mContext)
                    .load(appPluginData.mIcon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .placeholder(R.mipmap.placeholder_pic)
                    .into(imageView);
        }

    }

}
