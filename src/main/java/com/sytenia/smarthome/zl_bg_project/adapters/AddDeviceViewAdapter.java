/*
 * Binds rows of type ONE that hold a ProductListInfo.ArrayBean. Glide loads the product icon, the
 * name comes from getAppProductName, and two click listeners pass the bean to the
 * AddDeviceListener. Each such bind sets fresh listeners, so a recycled row reports the bean it
 * now shows. Rows of other types or classes are left unbound.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;
import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;
import com.sytenia.smarthome.R;

import io.synevia.sdk.fog.helper.Configuration;
import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * The products that can be added: icon and name; a tap on the row adds the product, a tap on the
 * manual button opens its manual.
 */
public class AddDeviceViewAdapter extends BaseMultiAdapter {

    private AddDeviceListener addDeviceListener;

    public AddDeviceViewAdapter(Context context) {
        super(context);
        addItemType(MultipleItem.ONE, R.layout.item_add_device);
    }

    public void setAddDeviceListener(AddDeviceListener addDeviceListener) {
        this.addDeviceListener = addDeviceListener;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);
        if (item.getItemType() == MultipleItem.ONE) {
            notifyItemChange(holder, position, item);
        }
    }

    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        if (!(item instanceof ProductListInfo.ArrayBean)) {
            return;
        }
        final ProductListInfo.ArrayBean bean = (ProductListInfo.ArrayBean) item;
        ImageView icon = (ImageView) holder.getView(R.id.list_item_device_icon);
        TextView name = (TextView) holder.getView(R.id.list_item_device_name);
        // A non-empty fileRealPath wins; otherwise the address is built from the product key. For
        // example, with fileRealPath null and productKey "a1B2", the image is the string from
        // Configuration.GETPKIMAGE() followed by "a1B2.png".
        String image = !TextUtils.isEmpty(bean.fileRealPath) ? bean.fileRealPath : Configuration.GETPKIMAGE() + bean.productKey + ".png";
        // The add_device drawable shows while the image loads and again if the load fails.
        // DiskCacheStrategy.ALL keeps both the fetched image and the resized one on disk.
        Glide.with(mContext)
                .load(image)
                .error(R.drawable.add_device)
                .placeholder(R.drawable.add_device)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(icon);
        name.setText(bean.getAppProductName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time; while it is null, taps are ignored.
                if (addDeviceListener != null) {
                    addDeviceListener.AddDevice(bean);
                }
            }
        });
        // Giving this view its own listener makes it clickable, so a tap on it goes to BookRead
        // and not to the row's AddDevice.
        holder.getView(R.id.list_item_book_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addDeviceListener != null) {
                    addDeviceListener.BookRead(bean);
                }
            }
        });
    }

    public interface AddDeviceListener {
        void AddDevice(ProductListInfo.ArrayBean item);

        void BookRead(ProductListInfo.ArrayBean item);
    }
}
