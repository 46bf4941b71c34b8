/*
 * Screen that shows a saved QR image and the devices it opens. The image is read from a fixed file
 * under the external storage root. The device lines come from the "deviceList" extra through
 * RandomShowActivity's shared helper.
 */
package com.example.cloudtalk.views.fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cloudtalk.utils.FileUtils;
import com.sytenia.smarthome.R;

/**
 * Shows the unlock QR code that UnlockQRActivity saved and the devices it opens.
 */
public class QRcodeShowActivity extends BaseCloudActivity {
    private ImageView qrcodeImage;
    private TextView devicesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_show);
        // Set before initView/initData so anything they call can use the base class field.
        context = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        qrcodeImage = findViewById(R.id.qrcode_image);
        devicesText = findViewById(R.id.qrcode_devices);
        findViewById(R.id.menu_back_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // decodeFile gives null when the file is missing or unreadable, and the image view is then
        // left without a picture.
        qrcodeImage.setImageBitmap(BitmapFactory.decodeFile(FileUtils.getSDCardPath() + "/share.jpg"));
        devicesText.setText(RandomShowActivity.selectedDeviceNames(this, getIntent().getStringExtra("deviceList")));
    }
}
