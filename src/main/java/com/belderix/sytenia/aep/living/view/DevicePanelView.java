/*
 * A compound view that inflates a panel of three text fields for a device's name, type and status,
 * with a setter for each. Its setAlpha override passes the same transparency to all three text
 * views as well as to the container.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;

public class DevicePanelView extends FrameLayout {

    TextView mNameTv;
    TextView mTypeTv;
    TextView mStatusTv;

    public DevicePanelView(Context context) {
        this(context,null);
    }

    public DevicePanelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.device_panel_layout,this);

        mNameTv = findViewById(R.id.device_panel_name);
        mTypeTv = findViewById(R.id.device_panel_type);
        mStatusTv = findViewById(R.id.device_panel_status);
        // Reapplying the current alpha copies it to the text views now that they exist, since any
        // earlier call returned at the null check.
        setAlpha(getAlpha());

    }

    public void setName(String name) {
        mNameTv.setText(name);
    }

    public void setType(String type) {
        mTypeTv.setText(type);
    }

    public void setStatus(String status) {
        mStatusTv.setText(status);
    }

    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        // Guards against calls made before the constructor has found the child views.
        if (mNameTv == null || mTypeTv == null || mStatusTv == null) {
            return;
        }
        mNameTv.setAlpha(alpha);
        mTypeTv.setAlpha(alpha);
        mStatusTv.setAlpha(alpha);
    }
}
