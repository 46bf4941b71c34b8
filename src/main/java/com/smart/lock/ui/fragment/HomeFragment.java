/*
 * Shows the default lock's name, or its serial when it has no name, and its MAC, then the owner
 * notice and the last authentication result. Each refreshView rebuilds the whole text.
 */
package com.smart.lock.ui.fragment;

import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.dao.DeviceInfoDao;

import java.io.Serializable;

/**
 * Home tab of the lock: the default lock and the result of the last binding.
 */
public class HomeFragment extends BaseFragment {
    private String mInfoOwned;
    private Serializable mVersionInfo;
    /**
     * Null until an authentication callback arrives, so no result line is shown before then.
     */
    private Boolean mAuthenticated;

    /** The owner notice and version info EllaMainActivity was opened with. */
    public void setInfo_Owned(String infoOwned, Serializable versionInfo) {
        // Not shown until the next refreshView.
        mInfoOwned = infoOwned;
        mVersionInfo = versionInfo;
    }

    public void onAuthenticationSuccess() {
        mAuthenticated = Boolean.TRUE;
        refreshView();
    }

    public void onAuthenticationFailed() {
        mAuthenticated = Boolean.FALSE;
        refreshView();
    }

    @Override
    public void refreshView() {
        // Skipped before the view exists or once detached; onCreateView refreshes again later.
        if (mListText == null || getContext() == null) {
            return;
        }
        DeviceInfo device = DeviceInfoDao.getInstance(getContext()).queryFirstData(DeviceInfoDao.DEVICE_DEFAULT, true);
        StringBuilder sb = new StringBuilder();
        if (device != null) {
            sb.append(device.getDeviceName() == null ? device.getDeviceSn() : device.getDeviceName())
                    .append('\n').append(device.getBleMac()).append('\n');
        }
        if (mInfoOwned != null) {
            sb.append(mInfoOwned).append('\n');
        }
        if (mAuthenticated != null) {
            sb.append(mAuthenticated ? "OK" : "FAIL").append('\n');
        }
        mListText.setText(sb.toString());
    }
}
