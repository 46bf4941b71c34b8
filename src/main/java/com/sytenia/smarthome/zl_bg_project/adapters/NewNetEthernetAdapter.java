/*
 * Lists discovered devices as rows with an add button, binding item type 1 as FoundDeviceListItem.
 * Each bind reads a cached JSON array of supported devices from shared preferences. It uses that
 * array to map the item's product key to a product name, then builds a two-line label of product
 * name over device name. The icon comes from the item's file path, or from a URL built from the
 * configured image base and the product key when the path is empty. Tapping the button passes the
 * position and item to the listener inherited from the base adapter.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.ilopmain.FoundDeviceListItem;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import io.synevia.sdk.fog.helper.Configuration;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;
import library.common.other.SharedPrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewNetEthernetAdapter extends SingleSelectAdapter {

    /**
     * Holds the JSON text read on the latest bind. Every bind overwrites it, so it reflects only
     * the most recent row.
     */
    String data;
    public NewNetEthernetAdapter(Context context){
        super(context);
        addItemType(1, R.layout.item_newnetethernet);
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
        if (item instanceof FoundDeviceListItem) {
            final FoundDeviceListItem mFoundDeviceListItems = (FoundDeviceListItem) item;
            // Reads the value from the sp_noclear_file store. A missing key gives the empty array
            // "[]", so no name is found and the raw product key is shown.
            data = SharedPrefsUtil.getInstance().getValue("sp_noclear_file", "support_device", "[]");
            ImageView deviceIcon = (ImageView) holder.getView(R.id.list_item_device_icon);
            TextView deviceNameText = (TextView) holder.getView(R.id.list_item_device_name);
            Button actionButton = (Button) holder.getView(R.id.list_item_device_action);
            String pkImageUrl = "";
            // The button text is reset to 添加 ("add") on every bind.
            actionButton.setText("添加");
            pkImageUrl = mFoundDeviceListItems.fileRealPath;
            // An empty or null path falls back to GETPKIMAGE() + productKey + ".png"; for example,
            // key X gives the base followed by X.png.
            if (TextUtils.isEmpty(mFoundDeviceListItems.fileRealPath))
                pkImageUrl = Configuration.GETPKIMAGE() + mFoundDeviceListItems.productKey + ".png";
            //设备图像
            Glide.with(mContext)
                    .load(pkImageUrl)
                    .error(R.drawable.add_device)
                    .placeholder(R.drawable.add_device)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(deviceIcon);
            //设备名字
            String name = mFoundDeviceListItems.deviceName;
            // Starts as the product key and is replaced by appProductName when a supported-device
            // entry's productKey matches it.
            String appProductName = mFoundDeviceListItems.productKey;
            try {
                JSONArray jsonArray = new JSONArray(data);
                if (name == null) {
                    // A missing device name is shown as empty, so the row still gets this item's
                    // name text and click callback.
                    name = "";
                }
                if (jsonArray.length() > 0) {
                    // An entry missing productKey or appProductName throws JSONException. The
                    // exception is printed and the loop moves on to the next entry.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = jsonArray.getJSONObject(j);
                            if (jsonObject.getString("productKey").equals(appProductName)) {
                                appProductName = jsonObject.getString("appProductName");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON in preferences skips the whole lookup, so the label uses the raw
                // product key.
                e.printStackTrace();
            }
            // Names longer than 8 characters are cut; for example, ABCDEFGHIJ with device d1
            // becomes "ABCDEFGH...\n(d1)". A null product key with no match skips the prefix and
            // leaves just the device name.
            if (appProductName != null) {
                if (appProductName.length() > 8)
                    name = appProductName.substring(0, 8) + "...\n(" + name + ")";
                else
                    name = appProductName + "\n(" + name + ")";
            }
            deviceNameText.setText(name);

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set on the base adapter.
                    if (mListener != null)
                        mListener.onClick(position, mFoundDeviceListItems);
                }
            });

        }
    }

}
