/*
 * Robolectric tests walk the convenience-service screens by hand: each test builds one activity,
 * clicks its views, takes the Intent the activity's shadow recorded as started, and builds the
 * next screen from that same Intent. The checks are that each hand-off (menu to booking, booking
 * to room list and back, booking to status or payment) carries the chosen service, room, type and
 * time through to the screen that shows them. Lists are measured and laid out at a fixed 720 by
 * 1280 size before their rows are clicked.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;

import library.common.util.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The screens run under a plain android.app.Application, not the app's own application class, so
 * they must build with only what the framework application gives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvenienceActivityTest {

    @Test
    public void housekeepingPickedFromTheMenuIsSentOnToTheStatusScreen() {
        // setup() drives create, start and resume; visible() also attaches the window so the
        // list's rows can take clicks.
        ConvenienceActivity menu = Robolectric.buildActivity(ConvenienceActivity.class).setup().visible().get();
        RecyclerView list = menu.findViewById(R.id.mRecyclerView);
        // Without an exact measure and a layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // Position 0 of the menu must be housekeeping; reordering the menu's entries breaks this
        // test.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity returns the recorded Intent, or null when the click started
        // nothing, which fails on the next line.
        Intent housekeeping = shadowOf(menu).getNextStartedActivity();
        assertEquals(HousekeepingActivity.class.getName(), housekeeping.getComponent().getClassName());

        // Passing the captured Intent hands the menu's extras on to the booking screen as a real
        // launch would.
        HousekeepingActivity booking = Robolectric.buildActivity(HousekeepingActivity.class, housekeeping).setup().get();
        booking.findViewById(R.id.mSureToVisitor).performClick();
        Intent status = shadowOf(booking).getNextStartedActivity();
        assertEquals(ServicesStatusActivity.class.getName(), status.getComponent().getClassName());

        ServicesStatusActivity shown = Robolectric.buildActivity(ServicesStatusActivity.class, status).setup().get();
        TitleBar title = shown.findViewById(R.id.mTitleBar);
        // The status screen's title is compared with the housekeeping string resource, so the
        // title must follow from what the booking screen passed on.
        assertEquals(shown.getString(R.string.convenience_service_house), title.titleText.getText().toString());
    }

    @Test
    public void aRoomBookedOnItsFirstTabIsNamedOnTheStatusScreen() {
        SpacekeepingActivity booking = Robolectric.buildActivity(SpacekeepingActivity.class).setup().visible().get();
        booking.findViewById(R.id.mServiceChooseTime).performClick();
        // Idling the main looper lets the posted time dialog show before its button is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.sytenia.smarthome.zl_bg_project.StubSession.dialogText("确定").performClick();
        booking.findViewById(R.id.mChooseTimeLong).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The launch for a result is kept so its Intent can later route the room list's answer
        // back into this screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult times = shadowOf(booking).getNextStartedActivityForResult();

        // the first room stays selected; the user picks its first hour
        SpacekeepingListActivity rooms = Robolectric.buildActivity(SpacekeepingListActivity.class, times.intent).setup().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The hour list lives inside the ViewPager's page, so it is found through the pager and
        // laid out before its first row is clicked.
        RecyclerView hours = com.sytenia.smarthome.zl_bg_project.StubSession.layOut(rooms.findViewById(R.id.mViewPager).findViewById(R.id.mRecyclerView));
        hours.findViewHolderForAdapterPosition(0).itemView.performClick();
        rooms.findViewById(R.id.mSureToChoose).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // receiveResult feeds the room list's result code and Intent into the booking screen's
        // onActivityResult, matched on the Intent that started the list.
        shadowOf(booking).receiveResult(times.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());

        booking.findViewById(R.id.mSureToVisitor).performClick();
        ServicesStatusActivity shown = Robolectric.buildActivity(ServicesStatusActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        String message = ((android.widget.TextView) shown.findViewById(R.id.mServiceMsg)).getText().toString();
        // The whole message is passed as the failure text, so a mismatch shows what the status
        // screen actually said.
        assertTrue(message, message.endsWith("琴房1"));
    }

    @Test
    public void theServiceTimePickerNamesTodayTomorrowAndTheDayAfter() {
        HousekeepingActivity booking = Robolectric.buildActivity(HousekeepingActivity.class).setup().visible().get();
        // chooseTime is called directly instead of clicking a row.
        booking.chooseTime();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picker is a framework android.app.DialogFragment, so it is found through
        // getFragmentManager under the tag confirmDialog.
        android.app.DialogFragment picker = (android.app.DialogFragment) booking.getFragmentManager().findFragmentByTag("confirmDialog");
        RecyclerView days = picker.getDialog().findViewById(R.id.mRecyclerViewLeft);
        days.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 720, 1280);

        String[] names = {booking.getString(R.string.convenience_datetoday), booking.getString(R.string.convenience_datetomorrow),
                booking.getString(R.string.convenience_dateacquired)};
        // Rows 0, 1 and 2 must show today, tomorrow and the day after, in that order.
        for (int day = 0; day < names.length; day++) {
            android.widget.TextView shown = days.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.mTextView);
            assertEquals(names[day], shown.getText().toString());
        }
    }

    @Test
    public void theTypeAndTimeChosenForAServiceVisitAreTheOnesShownForPayment() {
        ServicekeepingActivity booking = Robolectric.buildActivity(ServicekeepingActivity.class).setup().visible().get();
        booking.findViewById(R.id.mServiceType).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.sytenia.smarthome.zl_bg_project.StubSession.dialogText("确定").performClick();
        booking.chooseTime();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((android.app.DialogFragment) booking.getFragmentManager().findFragmentByTag("confirmDialog")).getDialog().findViewById(R.id.mSure).performClick();
        booking.findViewById(R.id.mSureToVisitor).performClick();

        ServicesPayActivity pay = Robolectric.buildActivity(ServicesPayActivity.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        // The payment screen must show the same type and time text that the booking screen
        // displayed.
        assertEquals(booking.mServiceType.edit_rightText.getText().toString(), pay.mServiceType.edit_rightText.getText().toString());
        assertEquals(booking.mServiceChooseTime.edit_rightText.getText().toString(), pay.mServiceTime.edit_rightText.getText().toString());
    }
}
