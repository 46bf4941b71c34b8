/*
 * Checks that the visitor detail screen fills its views from a history record passed in its start
 * intent under VisitorsHistoryListTag. The test puts a hand-built record into the intent and runs
 * the activity through setup. It then reads the activity's own fields: the pass code text, the
 * welcome text, the formatted expire time, a bitmap in the QR image, and the qrKey stored under
 * the image URL extra of the activity's intent.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitorsDetailActivityTest {

    @Test
    public void showsThePassOfTheRecordHandedOnByTheHistoryList() {
        VisitorListBooksInfo.VisitorBookingsBean.RecordsBean item = new VisitorListBooksInfo.VisitorBookingsBean.RecordsBean();
        item.visitorName = "Lin";
        // Epoch milliseconds. The later check only looks for a year-month prefix, so it does not
        // depend on the test machine's time zone.
        item.expireTime = 1566179602000L;
        item.passCode = "4821";
        item.qrKey = "pass-4821";
        // The plain Activity from setupActivity serves only as the Context for this explicit
        // intent.
        Intent start = new Intent(Robolectric.setupActivity(android.app.Activity.class), VisitorsDetailActivity.class);
        start.putExtra(VisitorsDetailActivity.VisitorsHistoryListTag, item);

        // setup() drives create, start and resume, so all the work the screen does in those
        // callbacks is done before the asserts.
        VisitorsDetailActivity activity = Robolectric.buildActivity(VisitorsDetailActivity.class, start).setup().get();

        assertEquals("4821", activity.textTimesCode.getText().toString());
        assertTrue(activity.textWellcome.getText().toString().contains("Lin"));
        assertTrue(activity.textManageTime.getText().toString().contains("2019-08-"));
        // The cast requires the QR view to hold a BitmapDrawable; any other drawable type fails
        // with ClassCastException rather than an assertion.
        assertNotNull(((BitmapDrawable) activity.imgQRCode.getDrawable()).getBitmap());
        // This reads the activity's intent field, not the start intent, so the screen must have
        // stored qrKey there itself.
        assertEquals("pass-4821", activity.intent.getStringExtra("INTENT_IMAGE_URL_TAG"));
    }
}
