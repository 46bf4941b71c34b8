package com.belderix.sytenia.aep.living.page.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.sytenia.smarthome.R;

public class CopyrightActivity extends AActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copyright_activity);
        TextView title = (TextView) findViewById(R.id.topbar_title_textview);
        title.setText(R.string.copyright_title_text);

        // The back image only finishes this activity; the screen keeps no other state.
        findViewById(R.id.topbar_back_imageview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
