/*
 * Lists camera serials as rows of a name and a bind button. A tap on a row's button hands that
 * row's serial to the ItembuttonClick callback.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Cameras found by the Wi-Fi quick config, by serial, each with a bind button.
 */
public class XMDeviceListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mDeviceSns;
    private final ItembuttonClick mItembuttonClick;

    public XMDeviceListAdapter(Context context, List<String> deviceSns, ItembuttonClick itembuttonClick) {
        mContext = context;
        mDeviceSns = deviceSns;
        mItembuttonClick = itembuttonClick;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        return mDeviceSns == null ? 0 : mDeviceSns.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeviceSns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row is built with the text at child 0 and the
        // button at child 1, and the lines below rely on that order.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(mContext);
            // Zero width with weight 1 lets the name take whatever space the button leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button bind = new Button(mContext);
            bind.setText("绑定");
            row.addView(bind);
        }
        final String sn = mDeviceSns.get(position);
        ((TextView) row.getChildAt(0)).setText(sn);
        // The listener is set again on every bind, because a recycled row's button would otherwise
        // still send the serial it showed before.
        row.getChildAt(1).setOnClickListener(v -> {
            // Without a callback, a tap does nothing.
            if (mItembuttonClick != null) {
                mItembuttonClick.itembuttonclick(sn);
            }
        });
        return row;
    }

    public interface ItembuttonClick {
        void itembuttonclick(String sn);
    }
}
