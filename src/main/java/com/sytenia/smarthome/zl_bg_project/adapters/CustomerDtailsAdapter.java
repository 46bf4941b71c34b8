/*
 * Binds a three-row details list of CustomerDtailsAdapterData items. The row position, not the
 * item, picks the icon and the label string, and each item supplies only the projectName text
 * shown beside them. SingleSelectAdapter's own binding runs before these views are filled.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.CustomerDtailsAdapterData;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class CustomerDtailsAdapter extends SingleSelectAdapter {

    public CustomerDtailsAdapter(Context context) {
        super(context);

        addItemType(1, R.layout.item_customerdtails);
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

        if (item instanceof CustomerDtailsAdapterData) {
            CustomerDtailsAdapterData customerData = (CustomerDtailsAdapterData) item;

            ImageView mImageView = holder.getView(R.id.mImageView);
            TextView mInProject = holder.getView(R.id.mInProject);
            TextView mProjectText = holder.getView(R.id.mProjectText);

            // Positions 0, 1 and 2 each get their own icon and label. The label is set only when
            // mContext is non-null, while the icon is set regardless.
            switch (position) {
                case 0:
                    mImageView.setImageResource(R.mipmap.service_gray);
                    if (mContext != null) {
                        mInProject.setText(mContext.getResources().getString(R.string.customer_details_in_project));
                    }
                    break;
                case 1:
                    mImageView.setImageResource(R.mipmap.address_pic);
                    if (mContext != null) {
                        mInProject.setText(mContext.getResources().getString(R.string.customer_details_in_address));
                    }
                    break;
                case 2:
                    mImageView.setImageResource(R.mipmap.near_tims_pic);
                    if (mContext != null) {
                        mInProject.setText(mContext.getResources().getString(R.string.customer_details_neer_oflate_time));
                    }
                    break;
                // Past position 2, neither icon nor label is set, so those views keep whatever the
                // layout or an earlier bind left there.
                default:
                    break;
            }

            // Set for every position; a null projectName shows as empty text.
            mProjectText.setText(customerData.projectName);

        }
    }

}
