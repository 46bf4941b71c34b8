/*
 * Opens the lock's main screen with the records that the device list leaves in the database and in
 * the preferences. It then moves to the Me tab and clicks each row, checking which page the row
 * starts and that the page can be built from that intent. A second test builds SetInfoActivity on
 * a phone without Bluetooth support.
 */
package com.smart.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.smart.lock.db.bean.DeviceInfo;
import com.smart.lock.db.dao.DeviceInfoDao;
import com.smart.lock.db.helper.DtDatabaseHelper;
import com.smart.lock.ui.AboutUsActivity;
import com.smart.lock.ui.BleVersionActivity;
import com.smart.lock.ui.SetInfoActivity;
import com.smart.lock.ui.UserManagerActivity2;
import com.smart.lock.ui.WifiSettingActivity;
import com.smart.lock.ui.setting.EventsActivityTEST;
import com.smart.lock.utils.DB_Utils;
import com.smart.lock.widget.NoScrollViewPager;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import library.common.other.SharedPrefsUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockMeTabTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Closes the helper behind the database these tests write, so that it is not left open
        // after the test.
        DtDatabaseHelper.getHelper(app).close();
    }

    @Test
    public void theMeTabOpensTheLocksPages() {
        // the lock's database as the device list leaves it before opening the lock screen
        DB_Utils.setProductkey_Mac(app, "pk-lock", "a1&b2&c3&d4&e5&f6");
        // Stored as the default device, with a node id and user id 1.
        DeviceInfo lock = new DeviceInfo();
        lock.setDeviceNodeId("node-1");
        lock.setUserId((short) 1);
        lock.setDeviceDefault(true);
        DeviceInfoDao.getInstance(app).insert(lock);
        SharedPrefsUtil.getInstance().initPreferences(app); // as the app's start does
        UserDevicesBean bean = new UserDevicesBean();
        bean.setProductKey("pk-lock");
        // The same six pairs as the stored MAC above, joined by colons instead of &.
        bean.setIotId("a1:b2:c3:d4:e5:f6");
        bean.setOwned("1");
        Intent start = new Intent(app, EllaMainActivity.class)
                .putExtra(EllaMainActivity.VersionInfo_Tag, bean)
                .putExtra(EllaMainActivity.VersionInfo_Owned, bean.getOwned());
        // EllaMainActivity reads the bean and the ownership flag from these extras.
        EllaMainActivity activity = Robolectric.buildActivity(EllaMainActivity.class, start).setup().get();

        activity.findViewById(R.id.lock_tab_me).performClick();
        // The Me tab is page 1 of the view pager.
        assertEquals(1, ((NoScrollViewPager) activity.findViewById(R.id.fragment_vg)).getCurrentItem());

        // LinkedHashMap keeps the put order, so the rows are clicked in this order.
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put(R.id.me_about_us, AboutUsActivity.class);
        rows.put(R.id.me_ble_version, BleVersionActivity.class);
        rows.put(R.id.me_set_info, SetInfoActivity.class);
        rows.put(R.id.me_user_manager, UserManagerActivity2.class);
        rows.put(R.id.me_wifi_setting, WifiSettingActivity.class);
        rows.put(R.id.me_events, EventsActivityTEST.class);
        for (Map.Entry<Integer, Class<? extends Activity>> row : rows.entrySet()) {
            activity.findViewById(row.getKey()).performClick();
            // Each click's intent is taken off the queue here, so the check for the next row sees
            // only its own intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(row.getValue().getName(), next.getComponent().getClassName());
            if (row.getValue() == SetInfoActivity.class) {
                // bleConnectType travels as a byte extra; 6 is what the Me tab passes, and the
                // default 0 would show the extra as missing.
                assertEquals(6, next.getByteExtra("bleConnectType", (byte) 0));
            }
            // the page opens on the lock's state (no BLE link here)
            Robolectric.buildActivity(row.getValue(), next).setup();
            // Runs what the new page posted to the main looper before the next row is clicked.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theLockSearchPageClosesQuietlyOnAPhoneWithoutBluetooth() {
        // A static Robolectric setting; the finally block turns Bluetooth support back on for
        // later tests.
        org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        try {
            // Only create runs, so the check below sees the finishing state that was set during
            // onCreate.
            org.robolectric.android.controller.ActivityController<SetInfoActivity> controller = Robolectric.buildActivity(
                    SetInfoActivity.class, new Intent(app, SetInfoActivity.class).putExtra("bleConnectType", (byte) 6)).create();
            org.junit.Assert.assertTrue(controller.get().isFinishing());
            // a page finished in onCreate goes straight on to onDestroy
            controller.destroy();
            // The toast shows the ble_not_supported string.
            assertEquals(app.getString(R.string.ble_not_supported), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            org.robolectric.shadows.ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        }
    }
}
