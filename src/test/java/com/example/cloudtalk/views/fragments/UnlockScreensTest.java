/*
 * Exercises the unlock screens against StubServer's intercom. setUp registers an app user, logs in
 * with the customer id and password returned, and binds the first of two houses. One test walks
 * the building, unit and house lists to bind the second house. Two tests drive
 * UnlockRandomActivity and UnlockQRActivity through the shared runTheScreen flow, then check the
 * password the server recorded and the screen opened to show it. Server replies arrive through
 * callbacks into blocking queues, and UI results are awaited by running the main looper.
 */
package com.example.cloudtalk.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerManage;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.CloudServerRequest;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BuildInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfoBean;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RegisterAppUserRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UnitInfoRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;

import com.alibaba.fastjson.JSONObject;
import com.sytenia.smarthome.R;
import com.sytenia.stubserver.StubServer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnlockScreensTest {
    private StubServer server;
    /**
     * Id of the house bound in setUp; the password tests expect it in each issued password.
     */
    private String houseId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The bound house has doors d1 and d2; the second house, with d3, stays unbound in setUp,
        // so the screens list two doors.
        houseId = server.intercom.addHouse("Park", "3", "2", "101", "d1=Gate", "d2=Lobby");
        server.intercom.addHouse("Park", "4", "1", "202", "d3=Garage");
        // as CloudTalkUtils does: register the app user, log in with what the server gave, then bind the house
        BlockingQueue<BaseRet> rets = new ArrayBlockingQueue<>(2);
        // poll waits up to 10 seconds and returns null on timeout, which then fails at the cast's
        // use.
        CloudServerRequest.registerAppUser("app-1", "secret", "13800000001", null, (ok, ret) -> rets.add(ret));
        RegisterAppUserRet user = (RegisterAppUserRet) rets.poll(10, TimeUnit.SECONDS);
        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(2);
        // Set before userLogin so the login state lands in states.
        CloudServerManage.getInstance().setiCloudServerStateListener((state, code) -> states.add(state));
        CloudServerManage.getInstance().userLogin("app-1", user.getCustomerId(), user.getCustomerPwd());
        assertEquals(CloudServerManage.SERVER_LOGIN_SUCCESS, (int) states.poll(10, TimeUnit.SECONDS));
        CloudServerRequest.bindHouse(houseId, "Ann", "", "13800000001", "1", "1", (ok, ret) -> rets.add(ret));
        assertEquals(CloudServerRequest.RESULT_CODE_OK, rets.poll(10, TimeUnit.SECONDS).getResultCode());
    }

    @After
    public void tearDown() {
        // Clears the singleton's listener so it no longer refers to this test's queue.
        CloudServerManage.getInstance().setiCloudServerStateListener(null);
        server.stop();
    }

    /**
     * Checks up to 100 times, 50 ms apart (about 5 seconds), running the main looper each time so
     * posted replies are handled, then asserts the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Confirm lists the account's doors, the first is ticked, create asks for the house, the house is picked. */
    private Intent runTheScreen(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.lock_confirm).performClick();
        LinearLayout doors = activity.findViewById(R.id.qrcode_machine_content);
        // Two rows, one for each door of the bound house, d1 and d2.
        await(() -> doors.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.machine_content_select).getVisibility());
        ((CheckBox) doors.getChildAt(0).findViewById(R.id.device_checkBox)).setChecked(true);

        activity.findViewById(R.id.create_code).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView houses = dialog.findViewById(R.id.expenses_list);
        // Only the house from setUp is bound, so the picker lists one entry.
        assertEquals(1, houses.getAdapter().getCount());
        shadowOf(houses).performItemClick(0);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Picking the house must start the next screen and finish this one.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).peekNextStartedActivity();
    }

    @Test
    public void houseIsFoundThroughThePropertyListsAndBound() throws Exception {
        // Capacity 1 is enough, since each reply is polled before the next request goes out.
        BlockingQueue<BaseRet> rets = new ArrayBlockingQueue<>(1);
        String community = server.intercom.houses.get(houseId).communityId;
        CloudServerRequest.getBuildInfo(community, (ok, ret) -> rets.add(ret));
        BuildInfoRet builds = (BuildInfoRet) rets.poll(10, TimeUnit.SECONDS);
        assertEquals("Park", builds.getCommunitieName());
        // Both houses are in community Park, so buildings 3 and 4 are listed.
        assertEquals(2, builds.builds.size());
        // Building 4 has unit 1, which holds house 202.
        CloudServerRequest.getUnitInfo(community, "4", (ok, ret) -> rets.add(ret));
        UnitInfoRet units = (UnitInfoRet) rets.poll(10, TimeUnit.SECONDS);
        assertEquals("1", units.getUnits().get(0).getUnitId());
        CloudServerRequest.getHouseInfo(community, "4", "1", (ok, ret) -> rets.add(ret));
        HouseInfoBean house = ((HouseInfoRet) rets.poll(10, TimeUnit.SECONDS)).getHouses().get(0);
        assertEquals("202", house.getHouseName());

        CloudServerRequest.bindHouse(house.getHouseId(), "Ann", "", "13800000001", "1", "1", (ok, ret) -> rets.add(ret));
        assertEquals(CloudServerRequest.RESULT_CODE_OK, rets.poll(10, TimeUnit.SECONDS).getResultCode());
        CloudServerRequest.getHouseList((ok, ret) -> rets.add(ret));
        // Two bound houses: the one from setUp and the one just bound.
        assertEquals(2, ((UserHouseRet) rets.poll(10, TimeUnit.SECONDS)).getList().size());
    }

    @Test
    public void temporaryPasswordIsGivenForTheTickedDoorAndShown() throws Exception {
        UnlockRandomActivity activity = Robolectric.buildActivity(UnlockRandomActivity.class).setup().get();
        Intent shown = runTheScreen(activity);
        String passwd = shown.getStringExtra("passwd");
        // Issued passwords are looked up by their value, so the shown passwd finds the request
        // that produced it.
        JSONObject given = server.intercom.passwords.get(passwd);
        assertNotNull(given);
        assertEquals("d1", given.getString("deviceId"));
        assertEquals(houseId, given.getString("houseId"));
        // unlockType is 0 here and 1 in the QR test; limitCount is 1.
        assertEquals("0", given.getString("unlockType"));
        assertEquals("1", given.getString("limitCount"));

        RandomShowActivity show = Robolectric.buildActivity(RandomShowActivity.class, shown).setup().get();
        assertEquals(passwd, ((TextView) show.findViewById(R.id.random_passwd)).getText().toString());
        // No locale is saved, so building 3 and unit 2 come before the door name Gate, giving
        // 32Gate.
        assertEquals("32Gate " + show.getString(R.string.device_os), ((TextView) show.findViewById(R.id.random_devices)).getText().toString());
    }

    @Test
    public void unlockQrCodeIsRequestedAndItsScreenOpened() throws Exception {
        UnlockQRActivity activity = Robolectric.buildActivity(UnlockQRActivity.class).setup().get();
        Intent shown = runTheScreen(activity);
        assertEquals(QRcodeShowActivity.class.getName(), shown.getComponent().getClassName());
        // The QR request leaves exactly one password record.
        assertEquals(1, server.intercom.passwords.size());
        JSONObject given = server.intercom.passwords.values().iterator().next();
        assertEquals("1", given.getString("unlockType"));
        assertEquals("d1", given.getString("deviceId"));

        QRcodeShowActivity show = Robolectric.buildActivity(QRcodeShowActivity.class, shown).setup().get();
        // A drawable on the image means the QR code was rendered.
        assertNotNull(((ImageView) show.findViewById(R.id.qrcode_image)).getDrawable());
    }
}
