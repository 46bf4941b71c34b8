/*
 * Screen that shows the password from the "passwd" extra and, from the "deviceList" JSON extra,
 * one line for each selected device. The static helper below also serves QRcodeShowActivity. It
 * reads names through LocalShowUtils and needs a context for that.
 */
package com.example.cloudtalk.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.MachineInfo;

import com.alibaba.fastjson.JSON;
import com.example.cloudtalk.utils.LocalShowUtils;
import com.sytenia.smarthome.R;

import java.util.List;

/**
 * Shows the temporary unlock password from UnlockRandomActivity and the devices it opens.
 */
public class RandomShowActivity extends BaseCloudActivity {
    private TextView passwdText;
    private TextView devicesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_show);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        passwdText = findViewById(R.id.random_passwd);
        devicesText = findViewById(R.id.random_devices);
        findViewById(R.id.menu_back_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // A missing extra yields null here.
        passwdText.setText(getIntent().getStringExtra("passwd"));
        devicesText.setText(selectedDeviceNames(this, getIntent().getStringExtra("deviceList")));
    }

    /** One line a device marked selected (selectState 1) in the JSON device list. */
    static String selectedDeviceNames(Context context, String deviceListJson) {
        StringBuilder names = new StringBuilder();
        // A missing extra skips parsing and leaves the result empty.
        List<MachineInfo> devices = deviceListJson == null ? null : JSON.parseArray(deviceListJson, MachineInfo.class);
        if (devices != null) {
            for (MachineInfo info : devices) {
                // Any other selectState value, such as 0, leaves the device out.
                if (info.getSelectState() == 1) {
                    // A newline goes in only between entries. For two selected devices A and B the
                    // result is "A typeA\nB typeB", with no trailing newline.
                    if (names.length() > 0) {
                        names.append('\n');
                    }
                    names.append(LocalShowUtils.getDeviceLocalName(context, info)).append(' ')
                            .append(LocalShowUtils.getLocalDeviceTypeName(context, info));
                }
            }
        }
        // The result is empty when nothing is selected or the list is absent.
        return names.toString();
    }
}
