/*
 * Shows and edits one setting of a device: the length of a recording file, in minutes, on a 0..120
 * SeekBar. onCreate finds the device from FUN_DEVICE_ID, builds a label, the bar and a save button
 * in code, and asks FunSupport for the device's RecordParam config. When it arrives,
 * onDeviceGetConfigSuccess moves the bar; the save button writes the bar's value into the same
 * config object and sends it back. Success and failure replies each show a toast.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.RecordParam;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Recording of the device FUN_DEVICE_ID: the length of one recording file in minutes, saved back to the device.
 */
public class ActivityGuideDeviceSetupRecord extends Activity implements OnFunDeviceOptListener {

    private FunDevice mFunDevice;
    private TextView mTextLength;
    private SeekBar mBarLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives id 0; with no matching device the screen closes right away.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FUN_DEVICE_ID", 0));
        if (mFunDevice == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTextLength = new TextView(this);
        root.addView(mTextLength);
        mBarLength = new SeekBar(this);
        // The bar's range is 0..120; a value above 120 from the device puts the bar at 120.
        mBarLength.setMax(120);
        mBarLength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires when code calls setProgress, so the label follows the bar
                // however the bar changes.
                mTextLength.setText(progress + "分钟");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(mBarLength);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            // The config object is the one the device holds after requestDeviceConfig; before that
            // reply arrives it is null and pressing save sends nothing.
            RecordParam record = (RecordParam) mFunDevice.getConfig(RecordParam.CONFIG_NAME);
            if (record != null) {
                record.setPacketLength(mBarLength.getProgress());
                FunSupport.getInstance().requestDeviceSetConfig(mFunDevice, record);
            }
        });
        root.addView(save);
        // The config is read for the device's current channel.
        FunSupport.getInstance().requestDeviceConfig(mFunDevice, RecordParam.CONFIG_NAME, mFunDevice.CurrChannel);
        setContentView(root);
        setTitle(mFunDevice.getDevSn());
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
    }

    @Override
    protected void onDestroy() {
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
        // Replies for other devices or other config names are skipped.
        if (funDevice == mFunDevice && RecordParam.CONFIG_NAME.equals(configName)) {
            RecordParam record = (RecordParam) mFunDevice.getConfig(RecordParam.CONFIG_NAME);
            if (record != null) {
                mBarLength.setProgress(record.getPacketLength());
                // The label is set directly too, because setProgress calls onProgressChanged only
                // when the value changes: with the bar already at 0 and a stored length of 0, the
                // label would otherwise stay empty.
                mTextLength.setText(record.getPacketLength() + "分钟");
            }
        }
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
        if (funDevice == mFunDevice) {
            // FunError turns the error code into the message shown.
            Toast.makeText(this, FunError.getErrorStr(errCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {
        if (funDevice == mFunDevice && RecordParam.CONFIG_NAME.equals(configName)) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {
        if (funDevice == mFunDevice) {
            Toast.makeText(this, FunError.getErrorStr(errCode), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These callbacks are required by the listener interface; this screen ignores them.
     */
    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
    }

    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer errCode) {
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

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {
    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] datas) {
    }

    @Override
    public void onDeviceFileListGetFailed(FunDevice funDevice) {
    }
}
