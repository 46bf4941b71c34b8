/*
 * Builds its layout in code and reads the three intent extras once, in onCreate. The image list
 * and the current position are kept in fields shared by the tap listener and showImage. A long
 * press on the root view finishes the activity.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderix.sytenia.aep.utils.QRCodeUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen picture: the QR code of the text in INTENT_IMAGE_URL_TAG (a visitor pass), or the
 * images in INTENT_IMAGE_URLS from INTENT_IMAGE_INDEX on, a tap showing the next one, with "n/total"
 * above them.
 */
public class ImagesDetailActivity extends Activity {

    public static final String INTENT_IMAGE_URL_TAG = "INTENT_IMAGE_URL_TAG";
    public static final String INTENT_IMAGE_URLS = "INTENT_IMAGE_URLS";
    public static final String INTENT_IMAGE_INDEX = "INTENT_IMAGE_INDEX";

    private ImageView imageView;
    private TextView indexView;
    private ArrayList<String> urls;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(this);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        String qrText = getIntent().getStringExtra(INTENT_IMAGE_URL_TAG);
        urls = getIntent().getStringArrayListExtra(INTENT_IMAGE_URLS);
        index = getIntent().getIntExtra(INTENT_IMAGE_INDEX, 0);
        // A non-empty QR text takes priority. In that case the list and index are ignored and no
        // tap listener is set. If there is neither QR text nor any URLs, the screen stays blank.
        if (!TextUtils.isEmpty(qrText)) {
            imageView.setImageBitmap(QRCodeUtil.createQRCode(qrText));
        } else if (urls != null && !urls.isEmpty()) {
            showImage();
            imageView.setOnClickListener(v -> {
                // The index wraps around. With 3 images, index 2 becomes (2+1)%3 = 0, so the first
                // image shows again.
                index = (index + 1) % urls.size();
                showImage();
            });
        }
        root.setOnLongClickListener(v -> {
            finish();
            return true;
        });
    }

    private void showImage() {
        // Resets a start index from the intent that is out of range back to 0. For example, index
        // 5 with 3 URLs shows 1/3, and a negative index is reset the same way.
        if (index < 0 || index >= urls.size()) {
            index = 0;
        }
        // The counter is one-based: index 0 of 4 images reads "1/4".
        indexView.setText((index + 1) + "/" + urls.size());
        Glide.with(this).load(urls.get(index)).into(imageView);
    }
}
