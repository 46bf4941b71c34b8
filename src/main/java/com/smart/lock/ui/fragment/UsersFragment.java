/*
 * Lists the default lock's users as "id name" lines, filtered by permission(). users looks up the
 * default lock, queries its users by node id and keeps those whose permission matches, or all of
 * them when permission() is 0.
 */
package com.smart.lock.ui.fragment;

import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceUserDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of the default lock; subclasses show one permission only.
 */
public class UsersFragment extends BaseFragment {

    /** The permission shown (1 admin, 2 member, 3 temporary); 0 shows every user. */
    protected int permission() {
        return 0;
    }

    protected List<DeviceUser> users() {
        List<DeviceUser> result = new ArrayList<>();
        if (getContext() == null) {
            // An empty list comes back when detached or when no lock is default.
            return result;
        }
        DeviceInfo device = DeviceInfoDao.getInstance(getContext()).queryFirstData(DeviceInfoDao.DEVICE_DEFAULT, true);
        if (device == null) {
            return result;
        }
        for (DeviceUser user : DeviceUserDao.getInstance(getContext()).queryDeviceUsers(device.getDeviceNodeId())) {
            // For example, MemberFragment returns 2, so a user with permission 1 is skipped.
            if (permission() == 0 || user.getUserPermission() == permission()) {
                result.add(user);
            }
        }
        return result;
    }

    @Override
    public void refreshView() {
        if (mListText == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (DeviceUser user : users()) {
            // A null name prints as empty, giving "5 " for user 5.
            sb.append(user.getUserId()).append(' ')
                    .append(user.getUserName() == null ? "" : user.getUserName()).append('\n');
        }
        mListText.setText(sb.toString());
    }
}
