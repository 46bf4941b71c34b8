/*
 * Robolectric tests that drive the cloud request layer against a local MockWebServer. The server
 * url is passed in through a system property, and replies are queued before each call. Each
 * asynchronous callback result reaches the test thread through a blocking queue. The tests check
 * the paths and bodies sent, and how success codes, token codes and HTTP errors come back through
 * the callback and the state listener. They also check that the account login body can be
 * decrypted with the test private key.
 */
package cn.com.oblenex.star.cloudtalk.general.cloud.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.BaseRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.RecordSnapRet;
import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.UserHouseRet;
import cn.com.oblenex.star.cloudtalk.general.configuration.ConfigManage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudServerRequestTest {
    /** The test server's half of the key pair whose public half is ServerConstants.PUBLIC_KEY. */
    private static final String SERVER_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgTAYoVJIIkUCoUnd2mY25xBpNfZtT0l40uug+EeGEJ88V+JWF6+HAQH7iiseOEORB6CmRDRauRcphlhtrdbaszF5+EJPYnaGSm8NM4FCvWuwk1BKRQthQ3JRkUajo5T47kBM2z01mAjIcaAn6dkq/aT591MN8BvRfF2DVdQDloXZ0KI5XV2OqFUDANKgELT0bVj2eT7cEa0I/c1mwGBRQzULwXqik6Kr4OAxCRa8/3zmv/vCJG2avk+/tlhKwClXL1QbFq3CTLsX1HBzJQk3ub7kP9ItoD0sxuAbxI8IfUYRHcMhEgNjDxmtIpTd89VhH9HvKQA6aeWmcjImIejie+gurdRfxnoCQx4laDLhASIDHCtctjHQkUKWkxOKD9cTrJYExqQ4TlHDOP8mLwy8cjBoEH16T3akw2wyaU+DLmjLs2DQZFJpl9Rc9FkxbBLJyGWKAOJfT2Is/c9m1fUl2ffHFsdkALEMOpQ7fIcqcN6i81AqoxjxKqYvCGJ2oOEVzjqFLVE4a24H97uEB6leWGMioHDGbCMbuxXATDaiLegLM2NuXBKoKkDJadyUvqna2BS7jBECQF6QiG7k/WVYxY3Q31wqb4b1dXa0Fk5IXZp9u75MU89vCWRnPMkhCwSdvG0Jw2m2EQyzi5eRnXG6VOjgbzM+Q3Y4KNDMtTwIJf9urC6mGfQAKeujUXEHl3yFvM9DDmngWUjYmYFTXOz3elY4E7aAa1vQDcPYkQCIML7F69343RQ3J+nNsu5tcGrESW8RJ/mQZr85VUrkJEJtDJhuDYokgF7uZVVgRB=";
    /**
     * A new server on a free local port for each test, so queued replies and recorded requests
     * never carry over between tests.
     */
    private MockWebServer server;
    /**
     * Capacity four. callBack uses add, which throws once four results are left unread.
     */
    private final BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(4);
    /**
     * Runs on whatever thread the request layer delivers on. It queues the success flag and the
     * reply as a pair for result() to take.
     */
    private final ICloudServerRequestCallBack callBack = (ok, ret) -> results.add(new Object[]{ok, ret});

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // server.url("") ends with a slash, which is stripped so the setting holds the bare base
        // url.
        System.setProperty(ConfigManage.SERVER_SETTING, server.url("").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before shutdown, so a later test does not see this test's stopped server
        // address.
        System.clearProperty(ConfigManage.SERVER_SETTING);
        server.shutdown();
    }

    private Object[] result() throws InterruptedException {
        // Waits up to ten seconds. A null means the callback never fired, and it is reported as
        // "no reply" rather than as a NullPointerException later.
        Object[] r = results.poll(10, TimeUnit.SECONDS);
        assertTrue("no reply", r != null);
        return r;
    }

    @Test
    public void loginThenHouseListCarriesTheToken() throws Exception {
        // Two replies, served in arrival order: the login answer first, then the house list.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"10000\",\"userId\":\"u7\",\"token\":\"t-42\"}"));
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"10000\",\"list\":[{\"houseId\":\"h1\",\"communityName\":\"Park\",\"buildingName\":\"3\",\"unitName\":\"2\",\"houseName\":\"101\",\"state\":\"1\"}]}"));

        CloudServerManage manage = CloudServerManage.getInstance();
        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(4);
        // Login reports through the state listener, not through a request callback, so a separate
        // queue catches the state.
        manage.setiCloudServerStateListener((state, code) -> states.add(state));
        manage.userLogin("app-1", "cust-9", "pwd-9");
        assertEquals(CloudServerManage.SERVER_LOGIN_SUCCESS, (int) states.poll(10, TimeUnit.SECONDS));
        RecordedRequest login = server.takeRequest();
        assertEquals("/icloud/loginByAppId", login.getPath());
        // The customer id is expected in the JSON body of the login post.
        assertEquals("cust-9", JSON.parseObject(login.getBody().readUtf8()).getString("customerId"));

        // The call itself is expected to return 0; the reply arrives later through callBack.
        assertEquals(0, CloudServerRequest.getHouseList(callBack));
        Object[] r = result();
        assertEquals(true, r[0]);
        UserHouseRet ret = (UserHouseRet) r[1];
        assertEquals("101", ret.getList().get(0).getHouseName());
        JSONObject sent = JSON.parseObject(server.takeRequest().getBody().readUtf8());
        // The token and user id from the login reply are expected in the next request's body, so
        // the login state must be kept between calls.
        assertEquals("t-42", sent.getString("token"));
        assertEquals("u7", sent.getString("userId"));
    }

    @Test
    public void expiredTokenReplyFailsAndMarksTheLoginOverdue() throws Exception {
        // The second queued reply is an HTTP 500, for the follow-up call at the end of this test.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"-10001\"}"));
        server.enqueue(new MockResponse().setResponseCode(500));

        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(4);
        CloudServerManage.getInstance().setiCloudServerStateListener((state, code) -> states.add(state));
        CloudServerRequest.getDeviceList(callBack);
        Object[] r = result();
        assertEquals(false, r[0]);
        // The failed reply is still passed to the callback, so its result code can be read.
        assertEquals("-10001", ((BaseRet) r[1]).getResultCode());
        // Besides failing the request, a reply coded -10001 is expected to push the overdue state
        // to the listener.
        assertEquals(CloudServerManage.SERVER_LOGIN_OVERDUE, (int) states.poll(10, TimeUnit.SECONDS));

        CloudServerRequest.getDeviceList(callBack);
        r = result();
        assertEquals(false, r[0]);
        // An HTTP error gives false with no reply object, unlike a coded failure, which carries
        // one.
        assertEquals(null, r[1]);
    }

    @Test
    public void repairUploadRefusedByTheServerReportsFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // The login info is set directly instead of through a login call, so the single queued
        // reply serves the repair upload.
        CloudServerManage.getInstance().getLoginInfoBean().setUserId("u7");
        CloudServerManage.getInstance().getLoginInfoBean().setToken("t-42");

        // With an empty image list, the request is still expected to go to the repair path.
        assertEquals(0, CloudServerRequest.addRepairInfo("c1", "Lin", "13900000002", "h1", "3-2-101", "door bell broken",
                new java.util.ArrayList<>(), callBack));
        Object[] r = result();
        assertEquals(false, r[0]);
        assertEquals(null, r[1]);
        // The request is recorded even though the server refused it.
        assertEquals("/icloud/addRepairInfo", server.takeRequest().getPath());
    }

    @Test
    public void unlockRecordFilesAreAddressedOnTheIntercomServerSetting() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"10000\",\"listFile\":[{\"file_path\":\"snap/1.jpg\"}]}"));

        assertEquals(0, CloudServerRequest.getRecordSnapInfo("log-1", "0", 0, callBack));
        Object[] r = result();
        assertEquals(true, r[0]);
        assertEquals("/icloud/getFile", server.takeRequest().getPath());
        // The returned file path is expected to be rewritten from the relative snap path into a
        // full url under /icloud/file on the configured server.
        assertEquals(server.url("/icloud/file/snap/1.jpg").toString(),
                ((RecordSnapRet) r[1]).getListFile().get(0).getFile_path());
    }

    @Test
    public void accountLoginIsSentRsaEncrypted() throws Exception {
        // The reply's code is not a success, so the callback gets false; the test checks what was
        // sent, not the outcome.
        server.enqueue(new MockResponse().setBody("{\"resultCode\":\"10007\"}"));

        CloudServerRequest.login("13800000000", "secret-pass", "android", callBack);
        Object[] r = result();
        assertEquals(false, r[0]);

        // The login body carries the encrypted payload under ServerConstants.ENCRYPTED_KEY.
        String encrypted = JSON.parseObject(server.takeRequest().getBody().readUtf8()).getString(ServerConstants.ENCRYPTED_KEY);
        // A PKCS#8 key decoded from the Base64 constant above.
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(SERVER_PRIVATE_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] all = Base64.decode(encrypted, Base64.DEFAULT);
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // Each 128-byte slice is decrypted on its own, because RSA with PKCS#1 padding handles one
        // block per call, and the pieces are joined in order. This assumes the ciphertext length
        // is a multiple of 128.
        for (int off = 0; off < all.length; off += 128) {
            plain.write(cipher.doFinal(all, off, 128));
        }
        // The joined plaintext is itself Base64, so the JSON is two decodings deep: Base64 around
        // the RSA output, then Base64 around the JSON text.
        JSONObject body = JSON.parseObject(new String(Base64.decode(plain.toByteArray(), Base64.DEFAULT), "UTF-8"));
        assertEquals("13800000000", body.getString(ServerConstants.ACCOUNT_KEY));
        assertEquals("secret-pass", body.getString(ServerConstants.PASSWORD_KEY));
    }
}
