/*
 * Lets the user switch two alarm options, recording and snapshot, and hands the edited choice back
 * to the calling screen. The caller passes a map under "alerm_type" whose true entries decide
 * which check marks start visible. Tapping a row flips its check mark and writes the matching key
 * into the same map. "保存" returns the map with the result code taken from the intent, while back
 * closes the screen with no result.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;

import java.util.HashMap;
import java.util.Set;

//报警发送选择 图片 录像
public class SelectPubActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout relative_record;
    private RelativeLayout relative_pic;
    private ImageView pic_checked;
    private ImageView record_checked;


    /**
     * The map received from the intent, edited in place; keys read here are "RecordEnable" and
     * "SnapEnable", and other keys pass through unchanged to the result.
     */
    private HashMap<String, Boolean> checked_string;
    /**
     * Result code given to setResult, read from the intent; when the caller sends none it is 100.
     */
    private int activityResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectpub);

        // initview must run first, because initData sets visibility on the check-mark views it
        // finds.
        initview();
        initData();
    }

    private void initview() {
        actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("选择");
        actionbar_right_text = findViewById(com.my.module.home.R.id.actionbar_right);
        actionbar_right_text.setText("保存");
        actionbar_right_text.setOnClickListener(this);

        relative_record = findViewById(R.id.relative_record);
        relative_record.setOnClickListener(this);
        relative_pic = findViewById(R.id.relative_pic);
        relative_pic.setOnClickListener(this);

        pic_checked = findViewById(R.id.pic_checked);
        record_checked = findViewById(R.id.record_checked);

    }


    private void initData() {
        checked_string = new HashMap<>();

        // Replaces the empty map created just above, so the caller must send "alerm_type". The
        // loop below dereferences the map, and each value is unboxed to boolean, so values must
        // not be null.
        checked_string = (HashMap<String, Boolean>) getIntent().getSerializableExtra("alerm_type");
        activityResult = getIntent().getIntExtra("activityResult", 100);
        Set<String> keySet = checked_string.keySet();
        for (String key : keySet) {
            boolean flag = checked_string.get(key);
            // Only true entries show a check mark; false entries and other keys leave the view as
            // the layout set it.
            if (flag) {
                if ("RecordEnable".equals(key)) {
                    record_checked.setVisibility(View.VISIBLE);
                } else if ("SnapEnable".equals(key)) {
                    pic_checked.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    private void save() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("alerm_type", checked_string);
        intent.putExtras(bundle);
        // The result code is the caller's own value, not RESULT_OK, so the caller matches on the
        // number it sent, for example 100.
        setResult(activityResult, intent);

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.my.module.home.R.id.actionbar_back:
                // Finishing without setResult leaves the caller with no map.
                finish();
                break;
            case R.id.relative_record:
                // The check mark's visibility is the toggle state, and the map is written to match
                // it, so the key is added even if the caller did not send it.
                if (record_checked.getVisibility() == View.VISIBLE) {
                    record_checked.setVisibility(View.INVISIBLE);
                    checked_string.put("RecordEnable", false);
                } else {
                    record_checked.setVisibility(View.VISIBLE);
                    checked_string.put("RecordEnable", true);
                }
                break;
            case R.id.relative_pic:
                if (pic_checked.getVisibility() == View.VISIBLE) {
                    pic_checked.setVisibility(View.INVISIBLE);
                    checked_string.put("SnapEnable", false);
                } else {
                    pic_checked.setVisibility(View.VISIBLE);
                    checked_string.put("SnapEnable", true);
                }
                break;

            case com.my.module.home.R.id.actionbar_right:
                save();
                break;


        }
    }


}
