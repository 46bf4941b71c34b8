/*
 * Runs ManageDeviceDao through create, ordered and filtered queries, delete and clear on one
 * database, built from a DatabaseHelper on the Robolectric application. Devices are inserted out
 * of order, so the order of the list can only come from the order field.
 */
package com.norvidor.datapassthroughv2.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norvidor.datapassthroughv2.data.dao.ManageDeviceDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManageDeviceDaoTest {

    /**
     * Builds an unsaved device; the order value is what queryAllDevices sorts by.
     */
    private static ManageDevice device(String mac, int type, int order) {
        ManageDevice d = new ManageDevice();
        d.setDeviceMac(mac);
        d.setDeviceType(type);
        d.setOrder(order);
        return d;
    }

    private static List<String> macs(List<ManageDevice> devices) {
        List<String> macs = new ArrayList<>();
        for (ManageDevice d : devices) {
            macs.add(d.getDeviceMac());
        }
        return macs;
    }

    @Test
    public void devicesAreListedInOrderAndDeletedByMac() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        try {
            ManageDeviceDao dao = new ManageDeviceDao(helper);
            dao.create(device("mac-c", 20001, 2));
            dao.create(device("mac-a", 20001, 0));
            dao.create(device("mac-b", 10, 1));

            // Inserted with orders 2, 0 and 1, the devices come back as mac-a (0), mac-b (1),
            // mac-c (2).
            assertEquals(List.of("mac-a", "mac-b", "mac-c"), macs(dao.queryAllDevices()));
            // Only mac-b has type 10; the other two are 20001.
            assertEquals(List.of("mac-b"), macs(dao.getDeviceList(10)));

            // Type and order here differ from the stored row, so removing mac-a shows that the
            // delete matches on the MAC.
            dao.deleteDevice(device("mac-a", 0, 9));
            assertEquals(List.of("mac-b", "mac-c"), macs(dao.queryAllDevices()));

            dao.clearTable();
            assertEquals(0, dao.queryAllDevices().size());
        } finally {
            // Closed in finally, so a failed assert does not leave the database open.
            helper.close();
        }
    }
}
