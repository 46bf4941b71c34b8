/*
 * Checks that list-screen presenters send each request to a MockWebServer and hand its answer to
 * their registered listeners as exactly one BaseEvent. setUp points the base URL system property,
 * FeedBackPresenter's host field and the RxRetrofitUtils client at the server, and stores a user
 * id in shared preferences for request bodies to carry. Each test queues one canned reply, calls
 * one presenter method through listenTo, waits in awaitEvent, and then checks the event and the
 * recorded request's path and body. tearDown clears the property and shuts the server down.
 */
package com.sytenia.smarthome.zl_bg_project.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.FeedBackUpdateBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.LifePaymentListBody;
import com.sytenia.smarthome.zl_bg_project.bean.body.VisitorListBooksBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.VisitorListBooksInfo;
import com.sytenia.smarthome.zl_bg_project.manager.RefreshType;
import com.sytenia.smarthome.zl_bg_project.views.activitys.VisitorsHistoryListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.listener.OnActivityHandleMessageListener;
import library.base.mvp.presenter.BasePresenter;
import library.common.other.SharedPrefsUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.okhttp.RxOkHttpBuilder;
import library.net.retrofit.contract.NetContract;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The list screens' presenters call the back end through ApiUtls and post what comes back as events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterEventsTest {

    /**
     * A new server is started for each test, so replies queued by one test never reach another.
     */
    private MockWebServer server;
    /**
     * Copy-on-write, so awaitEvent can read the list while a listener adds to it.
     */
    private final List<BaseEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        String url = server.url("/").toString();
        // The property gets the server URL without its last character, the trailing "/", while
        // Retrofit below and the feedback host keep it.
        System.setProperty(NetContract.BASE_URL_SETTING, url.substring(0, url.length() - 1));
        // A static field, set directly because it is not taken from the base URL; feedback
        // requests then land under "/rest/" on this server, as the feedback tests' paths show.
        FeedBackPresenter.mBaseUrl = url + "rest/";
        // the plain client (a module app's start in the same process leaves the app's signing one)
        RxRetrofitUtils.getInstance().baseUrl(url).httpClient(new RxOkHttpBuilder().build()).init(RuntimeEnvironment.getApplication());
        // Preferences must be initialised before putValue; "u-17" is the id the visitor and
        // payment bodies are checked to contain.
        SharedPrefsUtil.getInstance().initPreferences(RuntimeEnvironment.getApplication());
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", "u-17");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later tests in the same process do not resolve URLs to this stopped
        // server.
        System.clearProperty(NetContract.BASE_URL_SETTING);
        server.shutdown();
    }

    /**
     * Registers a listener that appends every event to events, and returns the presenter so a test
     * can chain its call onto it.
     */
    private <P extends BasePresenter> P listenTo(P presenter) {
        presenter.registActivityMessageListeners(new OnActivityHandleMessageListener() {
            @Override
            public <E extends BaseEvent> void onEventMessageReceive(E e) {
                events.add(e);
            }
        });
        return presenter;
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms so posted callbacks run; a
     * final idle flushes anything posted late, and the count must then be exactly 1, so a missing
     * event or a duplicate post both fail here.
     */
    private BaseEvent awaitEvent() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        return events.get(0);
    }

    @Test
    public void visitorsHistoryPageComesBackWithItsRefreshType() throws Exception {
        // One record and a page count of 3.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"visitorBookings\":"
                + "{\"records\":[{\"visitorName\":\"Lin\",\"passCode\":\"4821\",\"expireTime\":1566179602000}],\"pages\":3}}}"));

        // Page "2" of size "10" is asked for as a LoadMore.
        listenTo(new VisitorsHistoryListPresenter()).getVisitorsHistoryList(RefreshType.LoadMore,
                new VisitorListBooksBody(VisitorsHistoryListActivity.VISITED.HAS_VISITED, "2", "10"));

        BaseEvent event = awaitEvent();
        assertEquals(VisitorsHistoryListPresenter.ACTION_VISITORS_HISTORY_LIST_SUCCESS, event.actionTag);
        VisitorListBooksInfo info = (VisitorListBooksInfo) event.data;
        assertEquals("4821", info.visitorBookings.records.get(0).passCode);
        // data2 carries back the refresh type that was passed in, which is how a screen can tell
        // an appended page from a replaced one.
        assertEquals(RefreshType.LoadMore, event.data2);
        // The event already arrived, so the request is recorded by now and takeRequest does not
        // wait.
        RecordedRequest request = server.takeRequest();
        assertEquals("/property/visitor/listBookings", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is JSON: the id comes from preferences, HAS_VISITED is sent as bookingStatus 1,
        // and the page number stays a string.
        assertTrue(body, body.contains("\"toVisitorId\":\"u-17\"") && body.contains("\"bookingStatus\":1") && body.contains("\"pageNo\":\"2\""));
    }

    @Test
    public void feedbackRecordsAreAskedForByFormOnTheFeedbackHost() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"array\":[{\"content\":\"door sticks\",\"status\":\"1\"}]}}"));

        // The body is built from a phone number only; page and limit are filled in by the
        // presenter.
        listenTo(new FeedBackRecordListPresenter()).feedBackList(RefreshType.Refresh, new FeedBackListBody("13800000001"));

        BaseEvent event = awaitEvent();
        assertEquals(FeedBackRecordListPresenter.ACTION_FEEDBACK_List_SUCCESS, event.actionTag);
        assertEquals("door sticks", ((FeedBackListInfo) event.data).array.get(0).content);
        RecordedRequest request = server.takeRequest();
        // The path starts with "/rest/", taken from mBaseUrl rather than from the base URL.
        assertEquals("/rest/feedback/extra/list", request.getPath());
        String form = request.getBody().readUtf8();
        // Unlike the other requests this one is form-encoded, and page 1 with limit 10 is what a
        // Refresh asks for.
        assertTrue(form, form.contains("lxfs=13800000001") && form.contains("page=1") && form.contains("limit=10"));
    }

    @Test
    public void lifePaymentHistoryPageComesBackWithItsRefreshType() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"pages\":1,\"records\":"
                + "[{\"name\":\"property fee\",\"year\":2019,\"month\":8,\"costNumber\":120.5,\"isPay\":true}]}}"));

        // A Refresh for page "1" of size "10".
        listenTo(new LifePaymentListPresenter()).getLifePaymentList(RefreshType.Refresh, new LifePaymentListBody("1", "10"));

        BaseEvent event = awaitEvent();
        assertEquals(LifePaymentListPresenter.ACTION_LIFE_PAYMENT_LIST_SUCCESS, event.actionTag);
        assertEquals(120.5, ((LifePaymentListInfo) event.data).records.get(0).costNumber, 0.001);
        assertEquals(RefreshType.Refresh, event.data2);
        RecordedRequest request = server.takeRequest();
        assertEquals("/property/payment/listPayments", request.getPath());
        String body = request.getBody().readUtf8();
        // isPay true is sent although the body was built from page and size only.
        assertTrue(body, body.contains("\"userId\":\"u-17\"") && body.contains("\"isPay\":true"));
    }

    @Test
    public void zigbeeBindListOffersOnlyTheUsersOwnEthernetGateways() throws Exception {
        // Four records, each of the last three differing from the first in one field: "gw-shared"
        // has owned "0", "plug" has NET_ZIGBEE and "cam" has category Camera, so only "gw-own"
        // passes all filters.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"pages\":1,\"records\":["
                + "{\"iotId\":\"gw-own\",\"productKey\":\"pkG\",\"netType\":\"NET_ETHERNET\",\"categoryKey\":\"GeneralGateway\",\"owned\":\"1\"},"
                + "{\"iotId\":\"gw-shared\",\"productKey\":\"pkG\",\"netType\":\"NET_ETHERNET\",\"categoryKey\":\"GeneralGateway\",\"owned\":\"0\"},"
                + "{\"iotId\":\"plug\",\"productKey\":\"pkP\",\"netType\":\"NET_ZIGBEE\",\"categoryKey\":\"GeneralGateway\",\"owned\":\"1\"},"
                + "{\"iotId\":\"cam\",\"productKey\":\"pkC\",\"netType\":\"NET_ETHERNET\",\"categoryKey\":\"Camera\",\"owned\":\"1\"}]}}"));

        listenTo(new ZigbeeBindListPresenter()).getGatewayList();

        BaseEvent event = awaitEvent();
        assertEquals(ZigbeeBindListPresenter.ACTION_GATEWAY_LIST_SUCCESS, event.actionTag);
        // Unchecked cast; for this action the event's data is the filtered device list.
        List<UserDevicesBean> gateways = (List<UserDevicesBean>) event.data;
        assertEquals(1, gateways.size());
        assertEquals("gw-own", gateways.get(0).getIotId());
        assertEquals("/rest/appUser/listBindingByAccount", server.takeRequest().getPath());
    }

    @Test
    public void aClosedListScreenGetsNoAnswerToItsLastRequest() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"array\":[{\"content\":\"door sticks\"}]}}"));
        // The listener is kept in a variable so that the same instance can be unregistered.
        FeedBackRecordListPresenter presenter = new FeedBackRecordListPresenter();
        OnActivityHandleMessageListener screen = new OnActivityHandleMessageListener() {
            @Override
            public <E extends BaseEvent> void onEventMessageReceive(E e) {
                events.add(e);
            }
        };
        presenter.registActivityMessageListeners(screen);
        // the user leaves the screen: its destroy unregisters it, the cached presenter stays
        presenter.unRegistActivityMessageListeners(screen);

        presenter.feedBackList(RefreshType.Refresh, new FeedBackListBody("13800000001"));
        // Waits for the request, showing the presenter still calls the back end with no listener
        // registered.
        server.takeRequest();
        // About one second of looper idling (50 rounds of 20 ms) gives the answer time to be
        // delivered, if anything were still listening.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFeedbackUploadAnsweredByAGatewayErrorPageIsReportedAsFailed() throws Exception {
        // a proxy in front of the feedback host answers with its own page, not the host's JSON
        server.enqueue(new MockResponse().setResponseCode(502).setBody("<html><body><h1>502 Bad Gateway</h1></body></html>"));

        // No files and a null last argument; only the form fields go out.
        listenTo(new FeedBackPresenter()).feedBackUpdate(new FeedBackUpdateBody("L100", "2026-03-01", "3", "", "13800000001",
                "The hall lamp flickers at night"), new java.util.ArrayList<java.io.File>(), null);

        BaseEvent event = awaitEvent();
        // A 502 with an HTML body still yields one event, and that event is the upload-failed
        // action.
        assertEquals(FeedBackPresenter.ACTION_UPLOAD_FAILD, event.actionTag);
        assertEquals("/rest/feedback/extra/save/v2", server.takeRequest().getPath());
    }
}
