/*
 * Tests the home module app's MainActivity and its transfer screen. The tab tests find the bottom
 * bar and the ViewPager2 and check that bar clicks move the pages and page changes move the bar
 * selection, also after a recreate. The transfer test starts a StubServer whose state holds two
 * users, a token and a home QR key. It stores that token where the app reads it and seeds
 * SpecialDevicePackageUtils with the scan info before clicking transfer. It then checks the toast
 * and the server's state.
 */
package com.my.module.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorlara.module_my.MyFragment;
import com.my.module.home.R;
import com.my.module.home.utils.SmallPackageScanInfo;
import com.my.module.home.utils.SpecialDevicePackageUtils;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubSettings;
import com.sytenia.stubserver.StubState;

import library.common.other.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home module app: its main screen with the modules' tabs, and a home handed over by its scanned QR key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class MainActivityTest {

    @Test
    public void bottomBarSwitchesBetweenTheTabsTheModulesGive() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.vBottomNavigationView);
        ViewPager2 pages = main.findViewById(R.id.vViewPager);

        // the home tab is taken out: device, intellect, store, my
        assertEquals(4, bar.getMenu().size());
        // With device first, the page indices run 0 device, 1 intellect, 2 store, 3 my.
        assertEquals(R.id.vNavDevice, bar.getMenu().getItem(0).getItemId());
        assertEquals(4, pages.getAdapter().getItemCount());

        main.findViewById(R.id.vNavMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getCurrentItem());
        // Pages are looked up by the tag "f" plus the item id, the tag FragmentStateAdapter gives
        // its fragments.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pages.getAdapter().getItemId(3));
        assertEquals(MyFragment.class, shown.getClass());

        // Checks the other direction: moving to page 1 must select the intellect item on the bar.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.vNavIntellect, bar.getSelectedItemId());
    }

    @Test
    public void scannedHomeIsTransferredToTheSignedInAccount() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The first user owns the home; the second becomes the signed-in account through the
            // token below.
            StubState.User owner = server.state.addUser("13800000001", "x");
            server.state.addUser("13800000002", "y");
            server.state.tokens.put("token-2", "13800000002");
            // The QR key leads to the owner's home; the transfer is expected to use it up.
            server.state.homeQrKeys.put("qr-7", owner.homeId);
            SharedPrefsUtil.getInstance().putValue("share_data", "mToken", "token-2");
            // The scan info names the owner's home, the owner's credentials and the QR key that
            // the transfer screen sends.
            SpecialDevicePackageUtils.Companion.getInstance().setSmallPackageScanInfo(
                    new SmallPackageScanInfo(owner.homeId, "13800000001", "x", "qr-7"));

            TransferSmallPackageActivity screen = Robolectric.buildActivity(TransferSmallPackageActivity.class).setup().get();
            screen.findViewById(R.id.transfer_small_package_transfer).performClick();
            // The transfer request completes off the main thread, so the loop idles the looper
            // until a toast appears, for up to 10 s.
            long end = System.currentTimeMillis() + 10000;
            while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            // The latest toast must be exactly the transfer-success text.
            assertEquals("套餐家庭转移成功,请到首页查看", ShadowToast.getTextOfLatestToast());
            // Ownership of the home must now lie with the signed-in second user.
            assertEquals("13800000002", server.state.homeOwners.get(owner.homeId));
            // the key was good for one scan
            assertEquals(null, server.state.homeQrKeys.get("qr-7"));
        } finally {
            // Runs in finally so that the server stops and the property named by
            // StubSettings.PROPERTY is cleared even when an assertion fails. This keeps them out
            // of later tests in the same JVM.
            server.stop();
            System.clearProperty(StubSettings.PROPERTY);
        }
    }

    /** After a rotation the screen keeps one page per tab, and the "my" tab still shows the "my" page. */
    @Test
    public void tabsStillMatchTheirPagesAfterRotation() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() replaces the activity as a configuration change does and returns the new
        // instance.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = main.findViewById(R.id.vBottomNavigationView);
        ViewPager2 pages = main.findViewById(R.id.vViewPager);

        // After recreation there must still be exactly one page per menu item.
        assertEquals(bar.getMenu().size(), pages.getAdapter().getItemCount());
        main.findViewById(R.id.vNavMy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getCurrentItem());
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + pages.getAdapter().getItemId(3));
        assertEquals(MyFragment.class, shown.getClass());
    }
}
