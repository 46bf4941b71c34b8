/*
 * Shows the device's media paths in a multiple-choice list and returns the checked ones. onCreate
 * reads the settings from ImagePicker's shared instance, fills paths through loadMedia (images
 * first, then videos when enabled) and checks the rows found in the preselected paths. The confirm
 * button calls confirm, which collects the checked rows. It either refuses when they are over the
 * max count or finishes with them as the result.
 */
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lcw.library.imagepicker.ImagePicker;
import com.sytenia.smarthome.R;

import java.util.ArrayList;

/**
 * Lists the phone's images (and videos when asked) and returns the checked paths, at most
 * ImagePicker's max count.
 */
public class ImagePickerActivity extends Activity {
    /**
     * A row's position in the list equals its index here, which lets confirm map checked positions
     * back to paths.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        ImagePicker picker = ImagePicker.getInstance();
        ((TextView) findViewById(R.id.picker_title)).setText(picker.getTitle());
        listView = findViewById(R.id.image_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Images come first, newest first; videos, also newest first, are appended after all
        // images, and GIF filtering never applies to them.
        loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.isFilterGif());
        if (picker.isShowVideo()) {
            loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        // Preselected paths that were not loaded are skipped. Because indexOf finds the first
        // match, a path that appears twice checks only its first row.
        for (String selected : picker.getImagePaths()) {
            int i = paths.indexOf(selected);
            if (i >= 0) {
                listView.setItemChecked(i, true);
            }
        }
        findViewById(R.id.picker_confirm).setOnClickListener(v -> confirm(picker.getMaxCount()));
    }

    private void loadMedia(android.net.Uri uri, boolean filterGif) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list unchanged; try-with-resources closes a non-null cursor
            // when the loop ends or throws.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no DATA path are dropped. When filterGif is true, rows whose MIME type
                // is image/gif are dropped too.
                if (path != null && !(filterGif && "image/gif".equals(cursor.getString(1)))) {
                    paths.add(path);
                }
            }
        }
    }

    private void confirm(int maxCount) {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                selected.add(paths.get(i));
            }
        }
        // For example, with maxCount 3 and four rows checked, a toast showing "3" appears and the
        // screen stays open.
        if (selected.size() > maxCount) {
            Toast.makeText(this, String.valueOf(maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is optional, so memory clearing happens only when one was set on ImagePicker.
        if (ImagePicker.getInstance().getImageLoader() != null) {
            ImagePicker.getInstance().getImageLoader().clearMemoryCache(this);
        }
    }
}
