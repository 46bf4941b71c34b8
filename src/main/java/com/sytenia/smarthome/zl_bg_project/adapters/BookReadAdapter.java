/*
 * Binds a list of product entries to rows of one layout, each showing a product icon and a display
 * name. onBindItemHolder sends type-1 items to notifyItemChange, which loads the icon with Glide,
 * picks the name through a chain of fallbacks and wires the row click. A click hands the bound
 * product bean to the BookReadListener registered through setBookReadListener, if one is set.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.sytenia.smarthome.R;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;

import io.synevia.sdk.fog.helper.Configuration;

import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class BookReadAdapter extends BaseMultiAdapter {
    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after binding
     * still receives taps; while null, taps do nothing.
     */
    private BookReadListener addDeviceListener;

    public BookReadAdapter(Context context) {
        super(context);
        //添加多布局对应的类型
        addItemType(1, R.layout.item_bookread);
    }

    public void setBookReadListener(BookReadListener addDeviceListener) {
        this.addDeviceListener = addDeviceListener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Only item type 1, registered in the constructor, is bound; any other type falls through
        // the switch and its row stays as inflated.
        MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            //正常布局
            case 1:
                notifyItemChange(holder, position, item);
                break;
        }
    }

    protected void notifyItemChange(SuperViewHolder holder, final int position, MultipleItem item) {
        // Items of any other class are skipped, leaving the row's views untouched.
        if (item instanceof ProductListInfo.ArrayBean) {
            final ProductListInfo.ArrayBean recordsBean = (ProductListInfo.ArrayBean) item;
            LogPlusMult.i(" recordsBean : " + recordsBean.toString());
            ImageView mIconView = (ImageView) holder.getView(R.id.list_item_device_icon);
            TextView mNickNameView = (TextView) holder.getView(R.id.list_item_device_name);

            String pkName;
            // A non-empty fileRealPath is used as is; otherwise the address is built from the
            // product key, e.g. key "k1" gives GETPKIMAGE() + "k1.png".
            if (!TextUtils.isEmpty(recordsBean.fileRealPath)) {
                pkName = recordsBean.fileRealPath;
            } else {
                pkName = Configuration.GETPKIMAGE() + recordsBean.productKey + ".png";
            }
            // The add_device drawable shows while loading and stays if the load fails;
            // DiskCacheStrategy.ALL keeps both the fetched and the resized image on disk.
            Glide.with(mContext)
                    .load(pkName)
                    .error(R.drawable.add_device)
                    .placeholder(R.drawable.add_device)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIconView);

            // The name falls back in order appProductName, name, categoryName, taking the first
            // that is neither null nor empty.
            String appProductName = recordsBean.appProductName;
            if (TextUtils.isEmpty(appProductName)) {
                appProductName = recordsBean.name;
            }
            mNickNameView.setText(TextUtils.isEmpty(appProductName) ? recordsBean.categoryName : appProductName);
            //设置事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addDeviceListener != null) {
                        addDeviceListener.BookRead(recordsBean);
                    }
                }
            });
        }
    }

    public interface BookReadListener {
        void BookRead(ProductListInfo.ArrayBean item);
    }
}
