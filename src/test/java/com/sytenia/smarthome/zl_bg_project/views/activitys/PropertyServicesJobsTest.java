/*
 * Runs the resident-side service screens under Robolectric against the session's server state. It
 * covers the manual search and PDF download, visitor booking and its history, the fee grid,
 * payment history and its paging, the grant tree built from cached zones, and a plain open of
 * several screens. Tests arrange data by editing session.server.state.property (products, manuals,
 * bills, downloads) or by writing preferences directly, then start activities, drive clicks and
 * poll views with StubSession.await. openTheLampsManuals walks from the catalogue to the lamp's
 * manuals screen, and its row count depends on the product filter its callers apply first.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.my.mymvvm.base.BaseApplication;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;


import library.common.other.SharedPrefsUtil;

/** The resident's property services on the stand-in back end: manuals, visitor passes, fees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PropertyServicesJobsTest {

    /**
     * A new session for each test; its user.userId keys the bills map in the fee tests.
     */
    @Rule
    public final StubSession.EachTest session = new StubSession.EachTest();

    /**
     * Builds a JSONObject from alternating key/value arguments, e.g. json("a", 1, "b", true) gives
     * {a:1, b:true}. Keys must be Strings, and an odd count throws ArrayIndexOutOfBoundsException
     * at the last key.
     */
    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    /**
     * Leaves only lights and sockets, opens the lamp's manuals, expects one product row with one
     * file, and clicking the file must start PDFActivity. Building that activity with storage
     * granted must fetch lamp-manual.pdf exactly once.
     */
    @Test
    public void aProductsManualIsFoundThenDownloadedForThePdfView() throws Exception {
        // the catalogue holds just its lights (the Wi-Fi lamp has a manual) and sockets
        session.server.state.property.products.removeIf(product -> !Arrays.asList("Lights", "Sockets").contains(product.getString("categoryName")));

        CpsmsFindActivity manuals = openTheLampsManuals();
        RecyclerView rows = StubSession.layOut(manuals.findViewById(R.id.mRecyclerView));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The file grid is a nested RecyclerView inside row 0 that fills on its own, hence its
        // separate wait.
        RecyclerView files = StubSession.layOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textCpsmRecyclerView);
        assertTrue(StubSession.await(() -> files.getAdapter().getItemCount() == 1));
        StubSession.layOut(files).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent read = StubSession.nextStarted(manuals);
        assertEquals(PDFActivity.class.getName(), read.getComponent().getClassName());

        // storage allowed, as the user did when the app asked
        org.robolectric.Shadows.shadowOf(BaseApplication.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(PDFActivity.class, read).setup().get();
        // the manual is fetched for the PDF view (which a JVM can't render: it drops the file then)
        assertTrue(StubSession.await(() -> session.server.state.property.downloads.getOrDefault("lamp-manual.pdf", 0) == 1));
    }

    /**
     * Builds PDFActivity directly with a PDFData for the manual, then delivers a denial of both
     * storage permissions. After the main looper runs, the content view must be INVISIBLE and the
     * manual must not have been fetched.
     */
    @Test
    public void aManualWhoseStorageTheUserRefusesShowsTheRetryPage() {
        Intent read = new Intent(BaseApplication.application, PDFActivity.class).putExtra(PDFActivity.PDFTAG,
                new com.sytenia.smarthome.zl_bg_project.bean.data.PDFData("lamp-manual.pdf", library.net.retrofit.contract.NetContract.getBGBaseUrl() + "lamp-manual.pdf"));
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, read).setup().get();
        // the user refuses storage when the app asks
        pdf.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        // Runs the posted work so the screen's reaction to the denial is applied before the
        // checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.INVISIBLE, pdf.findViewById(R.id.mContentView).getVisibility());
        assertEquals(0, (int) session.server.state.property.downloads.getOrDefault("lamp-manual.pdf", 0));
    }

    /**
     * Fills the booking form, switches it to on foot, picks a time an hour ahead and submits. The
     * next started intent must be the detail screen carrying the booked record, and the history
     * list must then hold exactly that one pass.
     */
    @Test
    public void aBookedVisitorGetsAPassThatTheHistoryListsAsNotYetVisited() throws Exception {
        VisitorsActivity form = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        // the form shows its name and phone fields
        assertEquals(android.view.View.VISIBLE, form.mInputName.editRight.getVisibility());
        assertEquals(android.view.View.VISIBLE, form.mInputPhone.editRight.getVisibility());
        ((TextView) form.mInputName.findViewById(R.id.edit_right)).setText("Lin");
        ((TextView) form.mInputPhone.findViewById(R.id.edit_right)).setText("13900000002");
        form.findViewById(R.id.mIsDriveCar).performClick(); // the form opens with the car fields: on foot
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // a click is taken once the last one is done
        // 3600_000 ms is one hour, so the chosen time is in the future; the View argument is
        // passed as null.
        form.onTimeSelect(new Date(System.currentTimeMillis() + 3600_000L), null);
        form.findViewById(R.id.mSureToVisitor).performClick();

        Intent detail = StubSession.nextStarted(form);
        // The latest toast text is the failure message, so a refused booking reports why it was
        // refused.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), detail != null);
        assertEquals(VisitorsDetailActivity.class.getName(), detail.getComponent().getClassName());
        VisitorListBooksInfo.VisitorBookingsBean.RecordsBean pass = (VisitorListBooksInfo.VisitorBookingsBean.RecordsBean)
                detail.getSerializableExtra(VisitorsDetailActivity.VisitorsHistoryListTag);
        assertEquals("Lin", pass.visitorName);

        VisitorsHistoryListActivity history = Robolectric.buildActivity(VisitorsHistoryListActivity.class).setup().get();
        RecyclerView passes = history.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> passes.getAdapter().getItemCount() == 1));
    }

    /**
     * The form is filled as for a car visit, with the car number set, so the visitor count is left
     * as the one bad field. An 11-digit value there must be refused with the error_vistor_input
     * toast.
     */
    @Test
    public void aVisitorCountTooLargeForTheFormIsRefusedWithAToast() {
        VisitorsActivity form = Robolectric.buildActivity(VisitorsActivity.class).setup().get();
        form.mInputName.editRight.setText("Lin");
        form.mInputPhone.editRight.setText("13900000002");
        form.mCarNumber.editRight.setText("京A12345");
        // the phone number typed into the visitor count by mistake
        form.mVisotirNumber.editRight.setText("13900000002");
        form.onTimeSelect(new Date(System.currentTimeMillis() + 3600_000L), null);
        form.findViewById(R.id.mSureToVisitor).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // a click is taken once the last one is done
        assertEquals(form.getString(R.string.error_vistor_input), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The user's bills hold one unpaid and one paid fee: the due grid must show only the unpaid
     * one and the payment history only the paid one.
     */
    @Test
    public void dueFeesFillTheGridAndPaidOnesTheHistory() throws Exception {
        session.server.state.property.bills.put(session.user.userId, new java.util.concurrent.CopyOnWriteArrayList<>(Arrays.asList(
                json("paymentId", 11, "name", "Water", "year", "2026", "month", "11", "costNumber", 35.5, "isPay", false),
                json("paymentId", 12, "name", "Property", "year", "2026", "month", "10", "costNumber", 120, "isPay", true, "payDate", 1760000000000L))));

        LifePaymentActivity fees = Robolectric.buildActivity(LifePaymentActivity.class).setup().get();
        RecyclerView grid = fees.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> grid.getAdapter().getItemCount() == 1));

        LifePaymentListActivity history = Robolectric.buildActivity(LifePaymentListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> list.getAdapter().getItemCount() == 1));
    }

    /**
     * Twelve paid months: the first page shows 10, and one LoadMore adds the remaining 2 for 12.
     */
    @Test
    public void aSecondPageOfPaidFeesIsAddedBelowTheFirst() throws Exception {
        java.util.List<JSONObject> paid = new java.util.concurrent.CopyOnWriteArrayList<>();
        for (int month = 1; month <= 12; month++) {
            // paymentId runs from 31 to 42, so every bill has its own id.
            paid.add(json("paymentId", 30 + month, "name", "Property", "year", "2025", "month", String.valueOf(month), "costNumber", 120,
                    "isPay", true, "payDate", String.format("2025-%02d-01 10:00:00", month)));
        }
        session.server.state.property.bills.put(session.user.userId, paid);

        LifePaymentListActivity history = Robolectric.buildActivity(LifePaymentListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> list.getAdapter().getItemCount() == 10));
        history.getLifePaymentList(com.sytenia.smarthome.zl_bg_project.manager.RefreshType.LoadMore);
        assertTrue(StubSession.await(() -> list.getAdapter().getItemCount() == 12));
    }

    /**
     * Two unpaid fees of 12.5 and 3.7 are ticked one after the other. Their sum is 16.2, and the
     * pay bar must read ￥16, with no fractional part shown.
     */
    @Test
    public void twoFeesWithCentsAreAddedUpInThePayBar() throws Exception {
        session.server.state.property.bills.put(session.user.userId, new java.util.concurrent.CopyOnWriteArrayList<>(Arrays.asList(
                json("paymentId", 21, "name", "Water", "year", "2026", "month", "11", "costNumber", 12.5, "isPay", false),
                json("paymentId", 22, "name", "Power", "year", "2026", "month", "11", "costNumber", 3.7, "isPay", false))));

        LifePaymentActivity fees = Robolectric.buildActivity(LifePaymentActivity.class).setup().get();
        RecyclerView grid = fees.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> grid.getAdapter().getItemCount() == 2));
        StubSession.layOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StubSession.layOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("￥16", ((TextView) fees.findViewById(R.id.mAmount)).getText().toString());
    }

    /**
     * Stores current project z1 and a cached zone list (z1 at the top with pid 0, z2 under it) in
     * preferences, then opens the grant tree. Its first level must hold only z1, and clicking z1's
     * text must open a window containing a laid-out Block 2 row.
     */
    @Test
    public void theGrantTreeStartsAtTheCurrentProjectOfTheCachedZones() throws Exception {
        SharedPrefsUtil.getInstance().putValue("share_data", "projectid_id", "z1");
        // The zone list is stored as a JSON array string; pids lists each zone's ancestors, so
        // z2's chain is 0 then z1.
        SharedPrefsUtil.getInstance().putValue("share_data", "zone_list", new com.alibaba.fastjson.JSONArray(Arrays.asList(
                json("id", "z1", "name", "Garden Court", "pid", "0", "pids", "[0],"),
                json("id", "z2", "name", "Block 2", "pid", "z1", "pids", "[0],[z1],"))).toJSONString());

        SearchTreeForGrantActivity tree = Robolectric.buildActivity(SearchTreeForGrantActivity.class).setup().get();
        RecyclerView top = tree.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> top.getAdapter().getItemCount() == 1));
        // the project's row opens its next level, whose popup gives the zone's row the room
        StubSession.layOut(top).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTextView).performClick();
        // WindowManagerGlobal lists the root view of every attached window, popups included; a
        // height above zero means the row was measured with room, not merely present.
        assertTrue(StubSession.await(() -> android.view.WindowManagerGlobal.getInstance().getWindowViews().stream().map(w -> (TextView) w.findViewById(R.id.mTextView))
                .anyMatch(row -> row != null && row.getHeight() > 0 && "Block 2".equals(row.getText().toString()))));
    }

    /**
     * Each screen is built through setup and must not be finishing straight after, which catches a
     * screen that closes itself on start. The class name is the failure message.
     */
    @Test
    public void theEmptyScreensOpen() {
        for (Class<? extends android.app.Activity> screen : Arrays.asList(AdvisoryActivity.class, ExpressActivity.class,
                GoToInputActivity.class, PaymentActivity.class, DiscoverActivity.class, SmartHomeActivity.class,
                WaterActivity.class, SuggestHistoryListActivity.class, RepairHistoryListActivity.class)) {
            assertTrue(screen.getName(), !Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }

    /**
     * With the lamp's manual entries stripped of their lbs lists, the lamp row must still lead to
     * a manuals screen holding one product row.
     */
    @Test
    public void aModelWhoseManualListsNoFilesStillOpensTheManualsScreen() throws Exception {
        session.server.state.property.products.removeIf(product -> !Arrays.asList("Lights", "Sockets").contains(product.getString("categoryName")));
        // the lamp's model is known, but no manual file is listed for it yet
        session.server.state.property.manuals.get("pk-wifi-lamp").forEach(model -> model.remove("lbs"));

        CpsmsFindActivity manuals = openTheLampsManuals();
        RecyclerView rows = StubSession.layOut(manuals.findViewById(R.id.mRecyclerView));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** The manuals' catalogue (说明书), then the Wi-Fi lamp's row: the screen of its manuals. */
    private static CpsmsFindActivity openTheLampsManuals() throws Exception {
        // Waits for the catalogue, clicks the Wi-Fi lamp row, checks that the started intent
        // targets CpsmsFindActivity, and builds that screen from it.
        BookReadActivity books = Robolectric.buildActivity(BookReadActivity.class).setup().get();
        RecyclerView catalogue = books.findViewById(R.id.mAddRecyclerView);
        // a header row for each category, then its products
        assertTrue(StubSession.await(() -> catalogue.getAdapter().getItemCount() == 5));
        StubSession.rowWithText(catalogue, "Wi-Fi lamp").performClick();
        Intent found = StubSession.nextStarted(books);
        assertEquals(CpsmsFindActivity.class.getName(), found.getComponent().getClassName());
        return Robolectric.buildActivity(CpsmsFindActivity.class, found).setup().get();
    }
}
