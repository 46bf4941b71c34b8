/*
 * Checks that locks, their users and their keys are stored and queried per lock node, and that
 * each product key and MAC pair opens its own database. The test writes through the DAO
 * singletons, and tearDown closes the shared database helper after each test.
 */
package com.smart.lock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.bean.DeviceKey;
import com.smart.lock.db.bean.DeviceUser;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.dao.DeviceKeyDao;
import com.smart.lock.db.dao.DeviceUserDao;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.utils.DB_Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Closing the shared helper after each test means the next test opens its database again.
        DtDatabaseHelper.getHelper(app).close();
    }

    /**
     * Builds a key on lock "node-1" for the given user and key type.
     */
    private static DeviceKey key(short userId, byte type) {
        DeviceKey key = new DeviceKey();
        key.setDeviceNodeId("node-1");
        key.setUserId(userId);
        key.setKeyType(type);
        return key;
    }

    @Test
    public void locksUsersAndKeysAreKeptPerLock() {
        // Chooses the database file for this product key and MAC pair; every insert below goes
        // into that file.
        DB_Utils.setProductkey_Mac(app, "pk1", "a1b2c3d4e5f6");
        DeviceInfo other = new DeviceInfo();
        other.setDeviceNodeId("node-0");
        DeviceInfo lock = new DeviceInfo();
        lock.setDeviceNodeId("node-1");
        lock.setUserId((short) 2);
        lock.setDeviceDefault(true);
        DeviceInfoDao.getInstance(app).insert(other);
        DeviceInfoDao.getInstance(app).insert(lock);
        // Two locks are stored, but only "node-1" is marked as default, so the query must return
        // it.
        assertEquals("node-1", DeviceInfoDao.getInstance(app).queryFirstData(DeviceInfoDao.DEVICE_DEFAULT, true).getDeviceNodeId());

        DeviceUser user = new DeviceUser();
        user.setDevNodeId("node-1");
        user.setUserId((short) 5);
        user.setUserPermission((byte) 2);
        DeviceUserDao.getInstance(app).insert(user);
        assertEquals(2, DeviceUserDao.getInstance(app).queryUser("node-1", (short) 5).getUserPermission());
        // The same user id on another lock finds no row, so users are matched by both node and id.
        assertNull(DeviceUserDao.getInstance(app).queryUser("node-0", (short) 5));

        DeviceKeyDao keys = DeviceKeyDao.getInstance(app);
        keys.insert(key((short) 5, (byte) 0));
        keys.insert(key((short) 5, (byte) 1));
        keys.insert(key((short) 6, (byte) 1));
        // Removes only user 5's type-1 key, so the three keys drop to two.
        keys.deleteUserKey((short) 5, "node-1", (byte) 1);
        assertEquals(2, keys.queryAll().size());
        // Without a type, every remaining key of user 5 is removed, leaving only user 6's key.
        keys.deleteUserKey((short) 5, "node-1");
        assertEquals(1, keys.queryAll().size());
        assertEquals(6, keys.queryAll().get(0).getUserId());

        // another lock has its own database file
        DB_Utils.setProductkey_Mac(app, "pk1", "0a0b0c0d0e0f");
        // A different MAC opens an empty database; switching back shows the two locks again.
        assertEquals(0, DeviceInfoDao.getInstance(app).queryAll().size());
        DB_Utils.setProductkey_Mac(app, "pk1", "a1b2c3d4e5f6");
        assertEquals(2, DeviceInfoDao.getInstance(app).queryAll().size());
    }
}
