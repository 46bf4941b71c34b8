/*
 * Shows one FAQ entry. onCreate reads the title and HTML body from the intent extras
 * "title_string" and "content_string". initView then binds them to the text views, so the extras
 * must be read first. The back button finishes the activity.
 */
package com.belderix.sytenia.aep.living.page.helpandfeedback;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;

public class FaqDetailsActivity extends Activity implements View.OnClickListener {
    private LinearLayout actionbar_back;
    private TextView actionbar_title;
    private TextView title;
    private TextView content;

    private String title_string;
    private String content_string;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_faq_details);
        // The launching intent must supply both extras, since they are read only here.
        title_string = getIntent().getStringExtra("title_string");
        content_string = getIntent().getStringExtra("content_string");
        initView();
    }

    private void initView() {
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("问题详情");
        // The view ids come from the R classes of other modules.
        title = findViewById(coil.gif.R.id.title);
        content = findViewById(com.tuya.smart.R.id.content);

        title.setText(title_string);
        // The body is treated as HTML, so tags become styling; e.g. "<b>Reset</b> the device"
        // shows "Reset" in bold.
        content.setText(Html.fromHtml(content_string));
    }

    @Override
    public void onClick(View v) {
        // Finishes directly, because this page keeps no navigation history.
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();

        }
    }
}
