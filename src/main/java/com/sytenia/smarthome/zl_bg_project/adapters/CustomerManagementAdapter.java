/*
 * Binds a single-select list of CustomerManagementAdapterData items. Each row shows a
 * circle-cropped image loaded from a URL through GlideUtil, plus a name. SingleSelectAdapter's own
 * binding runs before these views are filled.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.CustomerManagementAdapterData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.util.glide.GlideUtil;

public class CustomerManagementAdapter extends SingleSelectAdapter {

    public CustomerManagementAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_customermanagement);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    @Override
    protected void notifyItemChange(final SuperViewHolder holder, final int position, final MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof CustomerManagementAdapterData) {
            CustomerManagementAdapterData managementData = (CustomerManagementAdapterData) item;
            ImageView mManagementImg = holder.getView(R.id.mManagementImg);
            TextView mManagementName = holder.getView(R.id.mManagementName);

            // A null URL skips the load, leaving the image view as the layout or an earlier bind
            // left it.
            if (managementData != null && managementData.mManagementUrl != null) {
                GlideUtil.loadCircleImg(mContext,managementData.mManagementUrl,mManagementImg);
            }

            // Likewise, a null name leaves the previous text in place.
            if (managementData != null && managementData.mManagementName != null) {
                mManagementName.setText(managementData.mManagementName);
            }


        }

    }

}
