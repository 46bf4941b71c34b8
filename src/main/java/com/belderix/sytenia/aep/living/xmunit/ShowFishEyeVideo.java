/*
 * Shows a screen that plays a local video file through the fish-eye view, taking the file path
 * from the "path" intent extra. onCreate sets the layout, binds the views and then starts
 * playback. The action bar back button closes the screen.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;

public class ShowFishEyeVideo extends BaseActivity implements View.OnClickListener
{
    // 展示全景视频界面类
    private ShowFishEyesPic showFishEyesPic = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xm_fish_eye_video);
        // Must run before initData, because playback goes through showFishEyesPic, which is only
        // set here.
        initview();
        initData();
    }

    private void initview()
    {
        showFishEyesPic = findViewById(R.id.showFishEyeVideo);
        // actionbar_back and actionbar_title are not declared here, so they are fields inherited
        // from BaseActivity.
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("视频播放");
    }

    private void initData()
    {
        Intent intent = getIntent();
        // Passed to the view unchecked; a missing extra gives null.
        String videoPath = intent.getStringExtra("path");
        showFishEyesPic.MediaLocRecordPlay(videoPath);
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == com.my.module.home.R.id.actionbar_back)
        {
            finish();
        }
    }
}
