/*
 * Lists the files of one device's storage as "begin time  file name" rows. onCreate finds the
 * device from the FUN_DEVICE_ID extra, registers for device events and asks FunSupport for the
 * file list; the reply comes back through onDeviceFileListChanged, and a failure shows a toast.
 * The listener is removed in onDestroy.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.util.ArrayList;

/**
 * Files of the types in FILE_TYPE ("jpg", "h264;mp4") found on the storage of the device
 * FUN_DEVICE_ID, one row each.
 */
public class ActivityGuideDevicePictureList extends Activity implements OnFunDeviceOptListener {

    private FunDevice mFunDevice;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An extra missing from the intent gives id 0; if no device matches, the screen closes
        // before building any UI.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FUN_DEVICE_ID", 0));
        if (mFunDevice == null) {
            finish();
            // Returning here means the listener is never registered.
            return;
        }
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(mAdapter);
        setContentView(list);
        setTitle(mFunDevice.getDevSn());
        // The listener is registered before the request, so the reply cannot arrive before this
        // screen is listening.
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        String fileType = getIntent().getStringExtra("FILE_TYPE");
        // With no FILE_TYPE extra, "jpg" is asked for.
        FunSupport.getInstance().requestDeviceFileList(mFunDevice, fileType == null ? "jpg" : fileType);
    }

    @Override
    protected void onDestroy() {
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {
        // The listener receives events for every device, so replies for any other device are
        // ignored by identity comparison.
        if (funDevice != mFunDevice) {
            return;
        }
        // Each reply replaces the whole list rather than adding to it.
        mAdapter.clear();
        for (H264_DVR_FILE_DATA data : datas) {
            mAdapter.add(data.st_3_beginTime + "  " + data.st_2_fileName);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {
        if (funDevice == mFunDevice) {
            Toast.makeText(this, "获取文件列表失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The listener interface requires these callbacks; this screen only uses the file-list ones.
     */
    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {
    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
    }

    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {
    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {
    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice funDevice) {
    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice funDevice, Integer errCode) {
    }

    @Override
    public void onDeviceOptionSuccess(FunDevice funDevice, String option) {
    }

    @Override
    public void onDeviceOptionFailed(FunDevice funDevice, String option, Integer errCode) {
    }
}
