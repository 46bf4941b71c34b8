/*
 * Drives the feedback and neighbour-circle activities end to end against the back end that
 * StubSession.EachTest starts and signs in to before each test. Each test works through views
 * (clicks, typed text, activity results), lets StubSession.await run the main looper until the
 * answer shows, then checks both the screen and what the server stored in its feedback and posts
 * lists. The helpers at the end seed the server's problem types, publish posts through the publish
 * screen, and write the signed-in user's record into the app's local database, which the feedback
 * tests need before they open a form or list.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.my.mymvvm.base.BaseApplication;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.presenters.FeedBackPresenter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import library.multiple_pictures_selector.bean.ImageItem;
import library.net.retrofit.contract.NetContract;

/** The residents' exchanges on the stand-in back end: feedback with images, the neighbour circle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommunityJobsTest {

    @Rule
    public final StubSession.EachTest session = new StubSession.EachTest();

    @Before
    public void setUp() {
        // the feedback host is read once, when the presenter's class loads
        FeedBackPresenter.mBaseUrl = NetContract.url("http://api.example") + "/rest/";
    }

    @Test
    public void feedbackWithAnImageIsSentThenListedWithItsDetails() throws Exception {
        // One problem type, so the picker's confirm picks it without a choice, and the user's
        // record, so the phone field is filled.
        signedInWithOneProblemType();
        // A temporary file of a few bytes; the form only needs a path it can attach.
        File photo = File.createTempFile("lamp", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The type field opens a dialog; the test waits until a shown dialog has the confirm text,
        // then taps it.
        form.findViewById(R.id.mQuesTiontype).performClick();
        assertTrue(StubSession.await(() -> StubSession.dialogText("确定") != null));
        StubSession.dialogText("确定").performClick();
        // The label shows the description of the only type seeded.
        assertEquals("Light flickers", ((TextView) form.findViewById(R.id.mQuesTiontype_tv)).getText().toString());

        ImageItem image = new ImageItem();
        image.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(image);
        // what the image picker hands back
        form.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", picked));
        ((TextView) form.findViewById(R.id.mDeviceType_et)).setText("L100");
        ((TextView) form.findViewById(R.id.mBuyTime_tv)).setText("2026-03-01");
        // The phone field comes filled from the stored user record.
        assertEquals(session.user.phone, ((TextView) form.findViewById(R.id.mPhoneNum_et)).getText().toString());
        ((TextView) form.findViewById(R.id.mContentEditText)).setText("The hall lamp flickers at night");
        form.findViewById(R.id.mSureToVisitor).performClick();
        // the answer comes on the main thread, as on a phone: the form says so
        assertTrue(StubSession.await(() -> "提交成功!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        JSONObject sent = session.server.state.property.feedback.get(0);
        // The type, seeded as the number 3, is stored as the string "3", and one file went with
        // the form.
        assertEquals("3", sent.getString("protype"));
        assertEquals(1, sent.getJSONArray("files").size());

        // A list opened after the upload reads the record back from the server.
        FeedBackRecordListActivity list = Robolectric.buildActivity(FeedBackRecordListActivity.class).setup().get();
        RecyclerView records = list.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> records.getAdapter().getItemCount() == 1));
        // layOut measures and lays out the list at 720 by 1280; until then no view holder exists
        // and findViewHolderForAdapterPosition would give null.
        StubSession.layOut(records).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row starts the details screen; its intent is used to build that screen, as
        // the two are not linked otherwise.
        Intent details = StubSession.nextStarted(list);
        assertEquals(FeedBackListDetailsActivity.class.getName(), details.getComponent().getClassName());
        FeedBackListDetailsActivity shown = Robolectric.buildActivity(FeedBackListDetailsActivity.class, details).setup().get();
        assertEquals("The hall lamp flickers at night", ((TextView) shown.findViewById(R.id.userNews)).getText().toString());
    }

    @Test
    public void aPublishedPostIsLikedAndRepliedToInTheFeed() throws Exception {
        PublishCicleActivity publish = Robolectric.buildActivity(PublishCicleActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.mEditText)).setText("Lost a grey cat near block 2");
        // The publish screen's title bar offers its send label as the right-hand action.
        assertEquals("发送", ((library.common.util.TitleBar) publish.findViewById(R.id.mTitleBar)).rightText.getText().toString());
        ((library.common.util.TitleBar) publish.findViewById(R.id.mTitleBar)).rightText.performClick();
        // The screen finishes once the post is sent; only after that does the server hold one
        // post.
        assertTrue(StubSession.await(publish::isFinishing));
        assertEquals(1, session.server.state.property.posts.size());

        FriendCicleActivity feed = Robolectric.buildActivity(FriendCicleActivity.class).setup().get();
        assertEquals("发布", ((library.common.util.TitleBar) feed.findViewById(R.id.mTitleBar)).rightText.getText().toString());
        RecyclerView posts = feed.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> posts.getAdapter().getItemCount() == 1));
        View row = StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lost a grey cat near block 2", ((TextView) row.findViewById(R.id.userNews)).getText().toString());

        // After a like the row is rebound, so each check lays the list out again and takes the
        // view holder anew.
        row.findViewById(R.id.doLikeLinearLayout).performClick();
        assertTrue(StubSession.await(() -> {
            View r = StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView;
            return "1".equals(((TextView) r.findViewById(R.id.doLike)).getText().toString());
        }));

        StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.doReplyLinearLayout).performClick();
        // The reply box is part of the feed screen, not of the row, and is shared by all rows.
        View answer = feed.findViewById(R.id.mResponseItem);
        ((TextView) answer.findViewById(R.id.mEditText)).setText("Seen it by the gate");
        answer.findViewById(R.id.mResponseBtn).performClick();
        assertTrue(StubSession.await(() -> {
            View r = StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView;
            return "1".equals(((TextView) r.findViewById(R.id.doReply)).getText().toString());
        }));
        // The reply is stored on the post itself, as the first entry of its childMessageList.
        assertEquals("Seen it by the gate", session.server.state.property.posts.get(0).getJSONArray("childMessageList").getJSONObject(0).getString("content"));
    }

    @Test
    public void aPostThatCameWithoutATagIsShownInTheFeed() throws Exception {
        PublishCicleActivity publish = Robolectric.buildActivity(PublishCicleActivity.class).setup().get();
        ((TextView) publish.findViewById(R.id.mEditText)).setText("Bikes moved to the new shed");
        ((library.common.util.TitleBar) publish.findViewById(R.id.mTitleBar)).rightText.performClick();
        assertTrue(StubSession.await(publish::isFinishing));
        // a back end that leaves the tag out of an untagged post
        session.server.state.property.posts.get(0).remove("tip");

        // The feed is opened after the tag was removed, so it reads the post without it.
        FriendCicleActivity feed = Robolectric.buildActivity(FriendCicleActivity.class).setup().get();
        RecyclerView posts = feed.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> posts.getAdapter().getItemCount() == 1));
        View row = StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bikes moved to the new shed", ((TextView) row.findViewById(R.id.userNews)).getText().toString());
        // With no tag the tag view is hidden as GONE, not just left empty.
        assertEquals(View.GONE, row.findViewById(R.id.userTag).getVisibility());
    }

    @Test
    public void aFeedbackVideoIsPlayedAgainWhenRetryIsTapped() throws Exception {
        // The clip URL is built on the same host as the app's other requests.
        String url = NetContract.url("http://api.example") + "/files/clip.mp4";
        // the first frame, which the screen reads to size the player
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(url, new java.util.HashMap<>(), 1,
                android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888));
        // The player screen takes the clip's URL as its "url" extra.
        android.app.Activity player = Robolectric.buildActivity(com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.JCVideoPlayerActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        android.view.ViewGroup box = player.findViewById(R.id.mRelativeLayout);
        // The player view is added once the frame is read; the wait ends when the box holds it.
        assertTrue(StubSession.await(() -> box.getChildCount() == 1));

        // An array, so the listener below can change the count.
        int[] added = {0};
        box.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { added[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // the player's retry, as after a failed playback: the frame is read again and the player shown
        android.view.ViewGroup video = (android.view.ViewGroup) box.getChildAt(0);
        // The player's last child is the retry control that is tapped.
        video.getChildAt(video.getChildCount() - 1).performClick();
        // Exactly one view is added again, and the box still holds one child, so the new player
        // takes the old one's place rather than stacking.
        assertTrue(StubSession.await(() -> added[0] == 1));
        assertEquals(1, box.getChildCount());
    }

    @Test
    public void aFeedbackVideoWhoseFirstFrameCannotBeReadStillGetsThePlayer() throws Exception {
        // a clip the phone reads no frame from
        String url = NetContract.url("http://api.example") + "/files/broken.mp4";
        // No frame is registered for this URL, so reading it gives nothing.
        android.app.Activity player = Robolectric.buildActivity(com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.JCVideoPlayerActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The progress bar goes away and the player is still added, even with no frame to size it
        // by.
        assertTrue(StubSession.await(() -> player.findViewById(R.id.mProgressBar).getVisibility() == View.GONE));
        assertEquals(1, ((android.view.ViewGroup) player.findViewById(R.id.mRelativeLayout)).getChildCount());
    }

    @Test
    public void aPostRowReusedForAPostWithoutImagesShowsNoneOfTheEarlierOnes() {
        // The row is built alone, on the application context, to bind two posts in turn as a
        // recycled row would be.
        com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView row = new com.sytenia.smarthome.zl_bg_project.widgets.FriendCicleItemView(BaseApplication.application);
        com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo.MessagesBean.RecordsBean cat = new com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo.MessagesBean.RecordsBean();
        // A post with one image.
        cat.imageUrlList = java.util.Collections.singletonList("/files/cat.jpg");
        row.setFriendCricleData(0, cat);
        // Measured to full width with free height before the image grid is counted.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        android.view.ViewGroup images = row.findViewById(R.id.mMultiImageView);
        assertEquals(1, images.getChildCount());

        // the next post, which the back end sent without an image list
        row.setFriendCricleData(1, new com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo.MessagesBean.RecordsBean());
        // A post with no image list clears the images left from the earlier one.
        assertEquals(0, images.getChildCount());
    }

    @Test
    public void aSecondFeedbackWithoutAProblemTypeIsHeldBackUntilOneIsPicked() throws Exception {
        signedInWithOneProblemType();

        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        form.findViewById(R.id.mQuesTiontype).performClick();
        assertTrue(StubSession.await(() -> StubSession.dialogText("确定") != null));
        StubSession.dialogText("确定").performClick();
        ((TextView) form.findViewById(R.id.mDeviceType_et)).setText("L100");
        ((TextView) form.findViewById(R.id.mBuyTime_tv)).setText("2026-03-01");
        ((TextView) form.findViewById(R.id.mContentEditText)).setText("The hall lamp flickers at night");
        // The first submit has a type picked and goes through; the server then holds one record.
        form.findViewById(R.id.mSureToVisitor).performClick();
        assertTrue(StubSession.await(() -> "提交成功!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(1, session.server.state.property.feedback.size());

        // the cleared form is filled again, but this time no problem type is picked
        ((TextView) form.findViewById(R.id.mDeviceType_et)).setText("S20");
        ((TextView) form.findViewById(R.id.mBuyTime_tv)).setText("2026-04-02");
        ((TextView) form.findViewById(R.id.mContentEditText)).setText("The socket clicks");
        // The form is filled again without a type picked.
        form.findViewById(R.id.mSureToVisitor).performClick();
        // The prompt toast is shown at once on the click, before the looper is run.
        assertEquals(form.getString(R.string.feedback_inputquestiontype), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Pending main-thread work runs, so the count below is checked after it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, session.server.state.property.feedback.size());
    }

    @Test
    public void aFeedbackRecordWithoutABuyDateIsStillListed() throws Exception {
        // a record the back end keeps without a buy date
        JSONObject record = new JSONObject();
        // No buy date is put in the record.
        record.put("id", "f-old");
        // lxfs holds the user's phone, the field the list request asks by.
        record.put("lxfs", session.user.phone);
        record.put("content", "The door bell is quiet");
        record.put("status", "0");
        record.put("files", new com.alibaba.fastjson.JSONArray());
        record.put("rps", new com.alibaba.fastjson.JSONArray());
        session.server.state.property.feedback.add(record);
        // The user record must be stored before the list opens.
        keepTheSignedInUsersRecord();

        FeedBackRecordListActivity list = Robolectric.buildActivity(FeedBackRecordListActivity.class).setup().get();
        RecyclerView records = list.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> records.getAdapter().getItemCount() == 1));
        View row = StubSession.layOut(records).findViewHolderForAdapterPosition(0).itemView;
        // The record is listed and shows its content, with no buy date.
        assertEquals("The door bell is quiet", ((TextView) row.findViewById(R.id.contentTitle)).getText().toString());
    }

    @Test
    public void aReplyCountsOnThePostRepliedToWhenAnotherReplyIsOpenedMeanwhile() throws Exception {
        FriendCicleActivity feed = feedWithTwoPosts();
        RecyclerView posts = feed.findViewById(R.id.mRecyclerView);
        // the feed's own delayed refresh (half a second after it opens) is over
        long settled = android.os.SystemClock.uptimeMillis() + 1500;
        // await's idleFor steps move the looper clock forward 20 ms each, so this ends after about
        // 75 steps, once the 1500 ms have passed.
        assertTrue(StubSession.await(() -> android.os.SystemClock.uptimeMillis() > settled));
        // rowWithText scrolls to each position and lays the list out until a row shows the text,
        // so both rows are found whatever their order.
        View cat = StubSession.rowWithText(posts, "Lost a grey cat near block 2");
        View ladder = StubSession.rowWithText(posts, "Who has a ladder to lend?");

        cat.findViewById(R.id.doReplyLinearLayout).performClick();
        View answer = feed.findViewById(R.id.mResponseItem);
        ((TextView) answer.findViewById(R.id.mEditText)).setText("Seen it by the gate");
        answer.findViewById(R.id.mResponseBtn).performClick();
        // before the answer is back the user opens a reply on the other post
        ladder.findViewById(R.id.doReplyLinearLayout).performClick();

        // The reply is counted on the cat post, the one whose reply was sent, even though the
        // reply box was opened for the ladder post before the answer came.
        assertTrue(StubSession.await(() -> "1".equals(((TextView) StubSession.rowWithText(posts, "Lost a grey cat near block 2")
                .findViewById(R.id.doReply)).getText().toString())));
        // The post whose reply was only opened keeps a count of "0".
        assertEquals("0", ((TextView) StubSession.rowWithText(posts, "Who has a ladder to lend?").findViewById(R.id.doReply)).getText().toString());
    }

    @Test
    public void aPostItsAuthorDeletesFromItsDetailsLeavesTheFeed() throws Exception {
        FriendCicleActivity feed = feedWithTwoPosts();
        RecyclerView posts = feed.findViewById(R.id.mRecyclerView);
        // Tapping a post's row starts its details screen.
        StubSession.rowWithText(posts, "Lost a grey cat near block 2").performClick();
        Intent opened = StubSession.nextStarted(feed);
        FriendCicleDetailActivity details = Robolectric.buildActivity(FriendCicleDetailActivity.class, opened).setup().get();
        ((library.common.util.TitleBar) details.findViewById(R.id.mTitleBar)).rightText.performClick();
        // The server goes from two posts to one.
        assertTrue(StubSession.await(() -> session.server.state.property.posts.size() == 1));

        // the deleted post's screen closes and its result reaches the feed
        assertTrue(StubSession.await(details::isFinishing));
        // The two activities were built separately, so the test reads the details screen's result
        // and passes it to the feed under the code RECULTBEAN.
        org.robolectric.shadows.ShadowActivity shown = org.robolectric.Shadows.shadowOf(details);
        feed.onActivityResult(FriendCicleActivity.RECULTBEAN, shown.getResultCode(), shown.getResultIntent());
        // The feed then drops the deleted post and keeps the other.
        assertTrue(StubSession.await(() -> posts.getAdapter().getItemCount() == 1));
        assertEquals("Who has a ladder to lend?", ((TextView) StubSession.layOut(posts).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.userNews)).getText().toString());
    }

    /** Two posts published through the publish screen, then the feed that shows both. */
    private FriendCicleActivity feedWithTwoPosts() throws Exception {
        // Each post goes through its own publish screen, and the loop waits for it to finish, so
        // each post is stored before the next is sent.
        for (String text : new String[]{"Lost a grey cat near block 2", "Who has a ladder to lend?"}) {
            PublishCicleActivity publish = Robolectric.buildActivity(PublishCicleActivity.class).setup().get();
            ((TextView) publish.findViewById(R.id.mEditText)).setText(text);
            ((library.common.util.TitleBar) publish.findViewById(R.id.mTitleBar)).rightText.performClick();
            assertTrue(StubSession.await(publish::isFinishing));
        }

        FriendCicleActivity feed = Robolectric.buildActivity(FriendCicleActivity.class).setup().get();
        RecyclerView posts = feed.findViewById(R.id.mRecyclerView);
        // The feed opens only after both posts are stored, and must list both.
        assertTrue(StubSession.await(() -> posts.getAdapter().getItemCount() == 2));
        return feed;
    }

    /** The back end's only problem type, and the signed-in user's record on the phone. */
    private void signedInWithOneProblemType() throws Exception {
        JSONObject type = new JSONObject();
        type.put("protype", 3);
        type.put("prodesc", "Light flickers");
        // The server's types are cleared first so that this one is the only choice.
        session.server.state.property.feedbackTypes.clear();
        session.server.state.property.feedbackTypes.add(type);
        keepTheSignedInUsersRecord();
    }

    /** The signed-in user's record, as the sign-in keeps it on the phone. */
    private void keepTheSignedInUsersRecord() {
        // The database is initialised before the row is written.
        com.belderix.sytenia.aep.living.utils.MyDatabaseManager db = new com.belderix.sytenia.aep.living.utils.MyDatabaseManager(BaseApplication.application);
        db.initDatabase();
        // The row is keyed by the user id and holds a JSON object with the user's phone, plus an
        // empty third value.
        db.insertSmarthomeData(session.user.userId, "{\"phone\":\"" + session.user.phone + "\"}", "");
    }
}
