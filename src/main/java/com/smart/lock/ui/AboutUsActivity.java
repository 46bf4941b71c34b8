/*
 * Shows the "about us" screen by inflating its layout, finding the version text view and
 * installing a toolbar whose back arrow closes the screen, then applying the shared status-bar and
 * title-bar styling through UiUtil.
 */
package com.smart.lock.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.sytenia.smarthome.R;
import com.smart.lock.MainBaseActivity;
import com.smart.lock.utils.UiUtil;

import java.util.Objects;

public class AboutUsActivity extends MainBaseActivity{
    private ImageView mBack;
    private TextView mVersionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mVersionTv = findViewById(R.id.tv_version);
        initActionBar();
        UiUtil.setStatusTitle(this);
        UiUtil.setTitleBar(findViewById(R.id.tool_title));
    }

    private void initActionBar() {
        // The title view id comes from the home module's R class, not this app's.
        TextView mTitleTv = findViewById(com.my.module.home.R.id.tv_title);
        mTitleTv.setText(R.string.about_us);
        Toolbar mToolTile = findViewById(R.id.tool_title);
        mToolTile.setNavigationIcon(R.mipmap.btn_back);
        setSupportActionBar(mToolTile);
        ActionBar actionBar = this.getSupportActionBar();
        // A missing support action bar fails here with a NullPointerException rather than at the
        // next call.
        actionBar = Objects.requireNonNull(actionBar);
        // The default title is hidden so only the custom title text view shows.
        actionBar.setDisplayShowTitleEnabled(false);
        mToolTile.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
