package com.smart.lock.ui.fragment;

import android.os.Bundle;

import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The unlock records read from the lock, one line a record, kept in device/&lt;serial&gt;.txt.
 */
public class EventsOfLockFragment extends BaseFragment {
    private DeviceInfo mDevice;

    private File logFile() {
        if (getContext() == null || mDevice == null) {
            return null;
        }
        return new File(FileUtil.createDir(getContext(), "device"), mDevice.getDeviceSn() + ".txt");
    }

    /** All records have arrived: shows them. */
    public void getLogsOver(String nodeId, DeviceInfo device, DeviceUser user) {
        mDevice = device;
        refreshView();
    }

    @Override
    public void refreshView() {
        File file = logFile();
        if (mListText == null || file == null) {
            return;
        }
        try {
            mListText.setText(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
        } catch (IOException e) {
            mListText.setText("");
        }
    }

    /** The lock deleted the records: drops the kept ones too. */
    public boolean delLogSuccess(DeviceUser user, Bundle data) {
        File file = logFile();
        if (file != null && file.exists()) {
            file.delete();
        }
        refreshView();
        return true;
    }

    /** Leaves the delete mode; no record is selected any more. */
    public void cancelDelete() {
    }

    /** Asks the lock to delete the selected records; false when none is selected. */
    public boolean doDelete(short userId) {
        return false;
    }
}
