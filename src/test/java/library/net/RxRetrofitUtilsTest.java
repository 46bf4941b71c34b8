/*
 * Runs the network library end to end under Robolectric against a loopback MockWebServer, plus a
 * few of its parts on their own. Each test queues a canned answer and drives a call through the
 * RxRetrofitUtils singleton or an IBaseApi it creates. It then checks both what the observer or
 * callback received and what request reached the server. setUp repoints the shared singleton at a
 * new server before every test, so tests share the singleton but never a server. Answers observed
 * on the main thread only run when the test idles the main looper, which await does.
 */
package library.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import library.net.retrofit.IBaseApi;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.callback.RxFileCallback;
import library.net.retrofit.download.IRxProgressListener;
import library.net.retrofit.entity.FileEntity;
import library.net.retrofit.exception.RxException;
import library.net.retrofit.exception.RxExceptionHandler;
import library.net.retrofit.https.RxHttpsFactory;
import library.net.retrofit.observer.RxObserver;
import library.net.retrofit.request.RxProgressRequestBody;
import library.net.retrofit.response.RxBaseResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxRetrofitUtilsTest {

    public static class UserInfo {
        public String name;
        public Date since;
    }

    /**
     * The relative path is resolved against the base URL set in setUp, so the request reaches
     * /rest/user/info on the mock server, and the map body is sent as JSON ({"id":7} in the first
     * test).
     */
    interface UserApi {
        @POST("rest/user/info")
        Observable<RxBaseResponse<UserInfo>> info(@Body Map<String, Object> body);
    }

    /**
     * A new server is started per test; each queued MockResponse answers one request, in the order
     * queued.
     */
    private MockWebServer server;

    /** Records what the observer receives. */
    private static class Recorder extends RxObserver<UserInfo> {
        /**
         * Each slot keeps the last value its callback got, and the AtomicReference lets await's
         * polling read it whichever thread delivered it.
         */
        final AtomicReference<UserInfo> next = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        /**
         * This is kept apart from error because RxObserver sends token codes to doTokenError
         * instead of doError, which tokenCodesGoToTheTokenErrorPath relies on.
         */
        final AtomicReference<Throwable> tokenError = new AtomicReference<>();

        @Override
        public void onNext(UserInfo userInfo) {
            next.set(userInfo);
        }

        @Override
        protected void doError(Throwable exception) {
            error.set(exception);
        }

        @Override
        protected void doTokenError(Throwable exception) {
            tokenError.set(exception);
        }

        /**
         * True once any one of the three paths fired; if none ever fires, await gives up after 10
         * s and the asserts then see nulls.
         */
        boolean done() {
            return next.get() != null || error.get() != null || tokenError.get() != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // the base URL is the app's own setting: here it points at the loopback server
        RxRetrofitUtils.getInstance()
                .baseUrl(server.url("/").toString())
                .init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each round idles the main looper so callbacks that io_main posts there actually run, then
     * sleeps 20 ms to give the io thread time; the loop ends on done or after 10000 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs work posted after the last check, such as the completion that can
        // follow onNext.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Queues one answer with the given HTTP status, then posts {"id":7} through rxCommonCall with
     * a fresh Recorder; the null argument is passed through as it stands, and io_main gives the
     * scheduling.
     */
    private Recorder call(String body, int httpCode) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(httpCode).setBody(body));
        Recorder recorder = new Recorder();
        RxRetrofitUtils.getInstance().rxCommonCall(
                RxRetrofitUtils.getInstance().create(UserApi.class).info(Collections.singletonMap("id", 7)),
                recorder, null, RxSchedulers.io_main());
        // rxCommonCall returns before the answer arrives, so without this wait the callers would
        // assert on empty slots.
        await(recorder::done);
        return recorder;
    }

    @Test
    public void commonCallDeliversTheDataOfASuccessfulAnswer() throws Exception {
        // Body code 200 wraps the user, and only the unwrapped data object is expected in onNext.
        Recorder recorder = call("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"Ann\"}}", 200);

        assertEquals("Ann", recorder.next.get().name);
        // takeRequest gives the first recorded request, so both the path built from the base URL
        // and the JSON body can be checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("/rest/user/info", request.getPath());
        assertEquals("{\"id\":7}", request.getBody().readUtf8());
    }

    @Test
    public void tokenCodesGoToTheTokenErrorPath() throws Exception {
        // HTTP status 200 but body code 700001; the code is expected to become TokenError6 on the
        // token path, with doError never called.
        Recorder recorder = call("{\"code\":700001,\"message\":\"token expired\"}", 200);

        assertEquals(null, recorder.error.get());
        RxException e = (RxException) recorder.tokenError.get();
        assertEquals(RxExceptionHandler.ERROR.TokenError6, e.getCode());
    }

    @Test
    public void serverAndHttpErrorsGoToTheErrorPathWithTheirCode() throws Exception {
        // A business code inside a 200 answer is expected to come back as an RxException carrying
        // both the server's code and its message.
        Recorder serverError = call("{\"code\":4001,\"message\":\"no such user\"}", 200);
        RxException e = (RxException) serverError.error.get();
        assertEquals(4001, e.getCode());
        assertEquals("no such user", e.getMessage());

        // The body is not JSON, so the code is expected to come from the HTTP status, 500, and to
        // stay off the token path.
        Recorder httpError = call("oops", 500);
        assertEquals(500, ((RxException) httpError.error.get()).getCode());
        assertEquals(null, httpError.tokenError.get());
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        // Each byte is i cut to 8 bits, so the pattern repeats every 256 bytes (content[300] is
        // 44), which any shifted or dropped chunk would break.
        byte[] content = new byte[5000];
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        server.enqueue(new MockResponse()
                .setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(new Buffer().write(content)));
        File dir = Files.createTempDirectory("dl").toFile();
        FileEntity fileEntity = new FileEntity();
        fileEntity.url = server.url("/files/app.apk").toString();
        // Zero completed bytes means the download starts from the beginning of the file.
        fileEntity.completedBytes = 0L;
        fileEntity.destFileDir = dir.getAbsolutePath();
        fileEntity.destFileName = "app.apk";

        // The list is synchronized so that adds from the reporting thread and the read at the end
        // do not race.
        List<long[]> progress = Collections.synchronizedList(new ArrayList<>());
        AtomicReference<File> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        RxRetrofitUtils.getInstance().rxDownloadCall(
                RxRetrofitUtils.getInstance().create(IBaseApi.class).downloadSmallFile(fileEntity.url),
                fileEntity,
                new IRxProgressListener() {
                    @Override
                    public void onProgress(Object tag, long speed, long completed, long total) {
                        progress.add(new long[]{completed, total});
                    }
                },
                new Observer<File>() {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(File file) { result.set(file); }
                    @Override public void onError(Throwable e) { failure.set(e); }
                    @Override public void onComplete() { }
                });
        // Stops on either onNext or onError, so a failed download ends the wait as fast as a
        // finished one.
        await(() -> result.get() != null || failure.get() != null);

        assertEquals(null, failure.get());
        assertNotNull(result.get());
        // The saved file is expected to be destFileDir joined with destFileName.
        assertEquals(new File(dir, "app.apk"), result.get());
        assertTrue(java.util.Arrays.equals(content, Files.readAllBytes(result.get().toPath())));
        // Only the last report is checked: completed and total must both reach 5000, however many
        // reports came before it.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(5000, last[0]);
        assertEquals(5000, last[1]);
    }

    @Test
    public void aPlainGetSendsItsQueryAndDeliversTheAnswer() throws Exception {
        // No status is set, so MockResponse answers 200.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"Ann\"}}"));

        // blockingFirst waits on the test thread with no main-thread scheduler involved, so no
        // looper idling is needed here.
        RxBaseResponse<Object> answer = RxRetrofitUtils.getInstance().create(IBaseApi.class)
                .executeGet(server.url("/rest/user/list").toString(), Collections.singletonMap("page", 2)).blockingFirst();

        assertEquals(200, answer.getCode());
        // The map entry is expected as the query string page=2.
        assertEquals("/rest/user/list?page=2", server.takeRequest().getPath());
    }

    @Test
    public void aFormPostSendsItsFieldsAndDeliversTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}"));

        RxBaseResponse<Object> answer = RxRetrofitUtils.getInstance().create(IBaseApi.class)
                .executePost(server.url("/rest/user/save").toString(), Collections.<String, Object>singletonMap("id", 7)).blockingFirst();

        assertEquals(200, answer.getCode());
        // The map is expected as a form-encoded body, one field here.
        assertEquals("id=7", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void anAfternoonTimeFromTheServerStaysInTheAfternoon() throws Exception {
        // The since field is given as a time of 12:30 in the server's plain text format.
        Recorder recorder = call("{\"code\":200,\"message\":\"ok\",\"data\":{\"name\":\"Ann\",\"since\":\"2024-05-01 12:30:00\"}}", 200);

        Calendar since = Calendar.getInstance();
        since.setTime(recorder.next.get().since);
        // Reading HOUR_OF_DAY in the default zone must give 12 on the 24-hour clock, so the
        // afternoon time stays in the afternoon.
        assertEquals(12, since.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aProgressBodyWrittenASecondTimeFillsTheNewSink() throws Exception {
        // Wraps "abc" with no media type and a null listener; the first write goes to a buffer
        // that is thrown away.
        RxProgressRequestBody body = new RxProgressRequestBody(RequestBody.create(null, "abc"), null);
        body.writeTo(new Buffer());

        Buffer second = new Buffer();
        // The second write must carry the full "abc" again, so the body can be written to more
        // than one sink.
        body.writeTo(second);
        assertEquals("abc", second.readUtf8());
    }

    @Test
    public void aDownloadWithNoSaveDirectoryReportsOneErrorAndNoFile() throws Exception {
        // The destination directory is left empty.
        FileEntity fileEntity = new FileEntity();
        fileEntity.destFileDir = "";
        List<Object> events = new ArrayList<>();
        // Only the RxException's code is recorded, so events shows what arrived and in what order.
        RxFileCallback callback = new RxFileCallback(fileEntity) {
            @Override public void onError(Object tag, Throwable e) { events.add(((RxException) e).getCode()); }
        };

        // as onResponse does: the result goes to onSuccess, a thrown error to onError
        try {
            // Had transform returned, its result would land in events; a thrown RxException is
            // routed to onError instead, as the comment above describes.
            events.add(callback.transform(ResponseBody.create(null, "abc"), File.class));
        } catch (RxException e) {
            callback.onError(null, e);
        }
        // Exactly one entry, code 1009: no File and no second error.
        assertEquals(Collections.singletonList((Object) 1009), events);
    }

    @Test
    public void twoWaySslReadsTheTrustStoreFromItsOwnResource() throws Exception {
        // Two in-memory stores: an empty PKCS12 client store and a BKS trust store that holds the
        // first issuer of the library's own trust manager, which therefore must offer at least
        // one.
        KeyStore client = KeyStore.getInstance("PKCS12");
        client.load(null, null);
        KeyStore trust = KeyStore.getInstance("BKS");
        trust.load(null, null);
        trust.setCertificateEntry("ca", RxHttpsFactory.createX509TrustManager().getAcceptedIssuers()[0]);
        // The index is the resource id: 0 is the client store saved under clientPass, 1 is the
        // trust store saved under trustPass.
        byte[][] raw = {store(client, "clientPass"), store(trust, "trustPass")};
        Application app = RuntimeEnvironment.getApplication();
        Resources appResources = app.getResources();
        // Only openRawResource is overridden, serving raw[id]; every other Resources call goes to
        // one built from the app's assets, metrics and configuration.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(appResources.getAssets(), appResources.getDisplayMetrics(), appResources.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(raw[id]);
                    }
                };
            }
        };

        // Ids 0 and 1 point at the two stores built above, and the test only asserts that a
        // factory comes back.
        assertNotNull(RxHttpsFactory.getSSLSocketFactoryForTwoWay(context, 0, 1, "PKCS12", "trustPass", "clientPass"));
    }

    /**
     * Saves the store's contents as bytes protected by the given password.
     */
    private static byte[] store(KeyStore keyStore, String password) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, password.toCharArray());
        return out.toByteArray();
    }
}
