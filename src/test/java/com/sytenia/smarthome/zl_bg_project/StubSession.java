package com.sytenia.smarthome.zl_bg_project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubState;

import java.util.function.BooleanSupplier;

import library.common.other.SharedPrefsUtil;
import library.net.RxRetrofitUtils;
import library.net.retrofit.contract.NetContract;
import library.net.retrofit.interceptor.EndParamsInterceptor;
import library.net.retrofit.okhttp.RxOkHttpBuilder;

import org.robolectric.RuntimeEnvironment;

/**
 * A resident signed in on the stand-in back end, with the app's network and activity callbacks set
 * up as its application does it (base URL setting, the token interceptor, the presenters), for
 * tests on the MVVM layer's BaseApplication.
 */
public final class StubSession {
    public final StubServer server;
    public final StubState.User user;

    private StubSession(StubServer server, StubState.User user) {
        this.server = server;
        this.user = user;
    }

    /** On the app's own application: its network (interceptors and all) is pointed at the stand-in. */
    public static StubSession signInOnTheApp() throws Exception {
        StubSession session = account();
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl());
        return session;
    }

    private static StubSession account() throws Exception {
        StubServer server = StubServer.start();
        StubState.User user = server.state.addUser("13800000001", "hash");
        String token = "t-" + user.userId;
        server.state.tokens.put(token, user.phone);
        SharedPrefsUtil.getInstance().initPreferences(RuntimeEnvironment.getApplication());
        SharedPrefsUtil.getInstance().putValue("share_data", "mToken", token);
        SharedPrefsUtil.getInstance().putValue("share_data", "mbaseUserId", user.userId);
        return new StubSession(server, user);
    }

    public static StubSession signIn() throws Exception {
        StubSession session = account();
        // the app's activity callbacks: they give each MVP screen its presenter when it is created
        com.belderix.sytenia.aep.living.DemoApplication.store = new java.util.Stack<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new com.belderix.sytenia.aep.living.DemoApplication());
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .httpClient(new RxOkHttpBuilder().netInterceptor(new EndParamsInterceptor()).build())
                .init(RuntimeEnvironment.getApplication());
        return session;
    }

    public void close() {
        server.stop();
        System.clearProperty(NetContract.BASE_URL_SETTING);
    }

    /** {@link #signIn()} before each test of a class and {@link #close()} after it, as its {@code @Rule}. */
    public static final class EachTest extends org.junit.rules.ExternalResource {
        private StubSession session;
        public StubServer server;
        public StubState.User user;

        @Override protected void before() throws Exception {
            session = signIn();
            server = session.server;
            user = session.user;
        }

        @Override protected void after() {
            session.close();
        }
    }

    /** Lets the main looper run until the condition holds (15 s at most). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // the app's timers (auto refresh, delayed posts) run on the looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The next activity the given one started, once it starts one. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The button (or other text view) that shows the text in one of the dialogs on screen. */
    public static View dialogText(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View found = d.isShowing() ? viewWithText(d.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    private static View viewWithText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The laid-out row of the list that shows the text. */
    public static View rowWithText(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layOut(list);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && hasText(row.itemView, text)) return row.itemView;
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), shown);
        throw new AssertionError("no row shows " + text + " among " + list.getChildCount() + " rows:" + shown);
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) out.append(" '").append(((android.widget.TextView) v).getText()).append("'");
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays the list out so that its rows exist. */
    public static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }
}
