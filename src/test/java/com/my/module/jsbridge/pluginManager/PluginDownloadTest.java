/*
 * Checks plug-in downloading through the bridge. listLamp seeds the stub back end's listing for
 * the key lamp, zip builds the package bytes, bridgedPage wires a web view to the app's handlers,
 * and loadPlugin sends the page's call. Results are read from PluginManager's shared instance and
 * from the unpacked files under its web pack path, with the main looper idled while the download
 * runs elsewhere. zip is public and static because the host screen test builds its own package
 * with it.
 */
package com.my.module.jsbridge.pluginManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.jsbridge.BridgeWebView;
import com.my.module.jsbridge.activity.BridgeViewModel;
import com.my.module.jsbridge.jsbridge.BaseBridgeRepository;
import com.my.module.jsbridge.jsbridge.di.DIBridgeApiServiceModule;
import com.my.mymvvm.common.di.DINetworkModule;
import com.sytenia.stubserver.StubServer;
import com.sytenia.stubserver.StubSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = debug.HomeApplication.class)
public class PluginDownloadTest {

    private StubServer server;
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // A bare activity that serves as context for the web views bridgedPage creates.
        controller = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop();
        System.clearProperty(StubSettings.PROPERTY);
    }

    /** A zip holding one file, as the back end serves a plug-in package. */
    public static byte[] zip(String name, String content) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray, because closing writes the zip's central
        // directory; bytes read any earlier would not form a complete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // The entry name may contain folders, such as web/index.html, and these become folders
            // once unpacked.
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The page asks for a plug-in: its package is listed by the back end, downloaded, unpacked and kept as the local plug-in. */
    @Test
    public void loadPluginFromThePageDownloadsAndUnpacksThePackage() throws Exception {
        server.state.files.put("lamp-2.zip", zip("web/index.html", "<html>lamp</html>"));
        listLamp("2");
        BridgeWebView web = bridgedPage();

        loadPlugin(web, "cb_1");

        // The shared manager that the loadPlugin handler installs into and records versions in.
        PluginManager plugins = PluginManager.Companion.getInstance();
        long end = System.currentTimeMillis() + 10000;
        // Polls until the listing's pluginIndex is recorded for lamp, and only then checks the
        // version and files.
        while (!"index.html".equals(plugins.getDefaultLocalPluginIndex("lamp")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("2", plugins.getDefaultLocalPluginVersion("lamp"));
        // Unpacked under the web pack path, then the plug-in key, then the zip's inner path.
        File index = new File(plugins.getWebPackPath() + "/lamp/web/index.html");
        assertEquals("<html>lamp</html>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
    }

    /** A newer package that the back end lists but cannot serve leaves the installed plug-in as it was, its version included. */
    @Test
    public void failedDownloadOfANewerPackageKeepsTheInstalledPlugin() throws Exception {
        server.state.files.put("lamp-2.zip", zip("web/index.html", "<html>lamp</html>"));
        listLamp("2");
        BridgeWebView web = bridgedPage();
        PluginManager plugins = PluginManager.Companion.getInstance();

        loadPlugin(web, "cb_1");
        long end = System.currentTimeMillis() + 10000;
        // Version 2 must be installed first, so the second call has a plug-in to keep.
        while (!"2".equals(plugins.getDefaultLocalPluginVersion("lamp")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("2", plugins.getDefaultLocalPluginVersion("lamp"));

        // version 3 is listed, but its package is not on the server
        listLamp("3");
        // A new callback id for the second call.
        loadPlugin(web, "cb_2");
        // The loop ends early only if the version changes; a passing run waits the full five
        // seconds, because passing means nothing changed.
        end = System.currentTimeMillis() + 5000;
        while ("2".equals(plugins.getDefaultLocalPluginVersion("lamp")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("2", plugins.getDefaultLocalPluginVersion("lamp"));
        File index = new File(plugins.getWebPackPath() + "/lamp/web/index.html");
        // The old unpacked page is still there with its content intact.
        assertEquals("<html>lamp</html>", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
    }

    /** The back end lists the lamp's plug-in at that version, its package under /files/lamp-<version>.zip. */
    private void listLamp(String version) {
        // put replaces any earlier listing for lamp, so calling this again moves the listed
        // version. The path follows the version: "3" gives /files/lamp-3.zip, which no stored file
        // serves.
        server.state.plugins.put("lamp", JSON.parseArray("[{\"defaultHtml\":true,\"pluginVersion\":\"" + version + "\",\"pluginPackage\":\"web\","
                + "\"pluginIndex\":\"index.html\",\"pluginPath\":\"" + server.baseUrl() + "/files/lamp-" + version + ".zip\"}]"));
    }

    /** A page with the app's bridge, its repository on the main Retrofit client. */
    private BridgeWebView bridgedPage() {
        // A new web view on each call, all hosted by the activity from setUp.
        BridgeWebView web = new BridgeWebView(controller.get());
        BaseBridgeRepository repository = new BaseBridgeRepository();
        DINetworkModule net = new DINetworkModule();
        repository.setMApi(new DIBridgeApiServiceModule().provideBridgeApiService(net.provideMainRetrofit(net.provideMainOkHttpClient())));
        new BridgeViewModel(repository).initBridgeWeb(web);
        return web;
    }

    /** The page's loadPlugin call for the lamp, as the bridge's queue hands it over. */
    private static void loadPlugin(BridgeWebView web, String callbackId) throws Exception {
        // The same queue form the page's script hands over; only the callback id varies between
        // calls.
        JSONArray queue = new JSONArray().put(new JSONObject().put("handlerName", "loadPlugin")
                .put("data", "{\"request\":{},\"params\":{\"pluginKey\":\"lamp\"}}").put("callbackId", callbackId));
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), "UTF-8"));
    }
}
