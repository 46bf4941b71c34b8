/*
 * Shows the total and free space of one camera's storage card. onCreate finds the device by the id
 * in the intent, asks FunSupport for its StorageInfo config and registers this activity for
 * answers. The answer arrives in onDeviceGetConfigSuccess, which reads the parsed config off the
 * device and writes it into the screen's only text view. Failed config reads and sets become a
 * short toast. onDestroy unregisters, so the FunSupport singleton stops calling this activity.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunError;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunSupport;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.OnFunDeviceOptListener;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.config.StorageInfo;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;
import com.belderix.sytenia.aep.living.xmunit.lib.sdk.struct.H264_DVR_FILE_DATA;

/**
 * Total and remaining space of the storage card of the device FUN_DEVICE_ID.
 */
public class ActivityGuideDeviceSetupStorage extends Activity implements OnFunDeviceOptListener {

    private FunDevice mFunDevice;
    private TextView mTextSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives id 0, which is looked up like any other id. A device FunSupport
        // doesn't know ends the screen before any view is built.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FUN_DEVICE_ID", 0));
        if (mFunDevice == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTextSpace = new TextView(this);
        root.addView(mTextSpace);
        // The answer comes back asynchronously, through the listener registered below.
        FunSupport.getInstance().requestDeviceConfig(mFunDevice, StorageInfo.CONFIG_NAME);
        setContentView(root);
        setTitle(mFunDevice.getDevSn());
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
    }

    @Override
    protected void onDestroy() {
        // Also reached after the early finish. Removing a listener that was never added does
        // nothing.
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String configName, int nSeq) {
        // Every registered listener hears every device's answers, so this checks for the same
        // device object from FunSupport's list and for the config name.
        if (funDevice == mFunDevice && StorageInfo.CONFIG_NAME.equals(configName)) {
            // FunSupport stores the parsed config on the device before calling listeners, but it
            // can report success with nothing stored, hence the null check.
            StorageInfo info = (StorageInfo) mFunDevice.getConfig(StorageInfo.CONFIG_NAME);
            if (info != null) {
                // Both values are shown as the config holds them, labelled MB.
                mTextSpace.setText("总容量 " + info.TotalSpace + "MB  剩余 " + info.RemainSpace + "MB");
            }
        }
    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice funDevice, Integer errCode) {
        if (funDevice == mFunDevice) {
            // errCode is the SDK's negative result; FunError turns it into readable text.
            Toast.makeText(this, FunError.getErrorStr(errCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String configName) {

    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String configName, Integer errCode) {
        if (funDevice == mFunDevice) {
            Toast.makeText(this, FunError.getErrorStr(errCode), Toast.LENGTH_SHORT).show();
        }
    }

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
