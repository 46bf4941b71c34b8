/*
 * Tests the two logging features PingSupport sets up after init. One is file logging through
 * LogUtils, written under the app cache directory. The other is a crash handler that saves the
 * exception to the crash log directory and then passes it to the handler installed before it.
 * setUp and tearDown keep and restore the process-wide default handler, so a replaced one does not
 * leak into other tests.
 */
package com.galtator.debugfirappupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galtator.debugfirappupdate.LogUtils.logtofile.CrashHandler;
import com.galtator.debugfirappupdate.LogUtils.logtofile.LogUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PingSupportTest {

    private Thread.UncaughtExceptionHandler previous;

    @Before
    public void setUp() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Joins every file in dir as UTF-8 text; if listFiles returns null, the result is empty.
     */
    private static String readAll(File dir) throws Exception {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    @Test
    public void openedLogIsWrittenToTheLogDirectory() throws Exception {
        PingSupport ping = PingSupport.getInstance();
        ping.init(RuntimeEnvironment.getApplication());
        ping.openLog(true, true, true);
        File dir = new File(ping.getLogPath());

        LogUtils.i("PingSupportTest", "first line");
        LogUtils.e("PingSupportTest", "second line");
        // After close, the directory is read up to 100 times, 20 ms apart (about 2 seconds), until
        // the second line shows up.
        LogUtils.close();

        String text = "";
        for (int i = 0; i < 100 && !text.contains("second line"); i++) {
            Thread.sleep(20);
            text = readAll(dir);
        }
        assertTrue(dir.getPath().startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        // Each line is expected as tag, a dash, the level letter, a colon, then the message.
        assertTrue(text, text.contains("PingSupportTest-i:first line"));
        assertTrue(text, text.contains("PingSupportTest-e:second line"));
    }

    @Test
    public void uncaughtExceptionIsSavedAndHandedOn() throws Exception {
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // Installed before init, so this is the handler CrashHandler passes crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
        PingSupport.getInstance().init(RuntimeEnvironment.getApplication());
        assertSame(CrashHandler.instance(), Thread.getDefaultUncaughtExceptionHandler());

        IllegalStateException crash = new IllegalStateException("boom in test");
        // Called directly instead of throwing, so the test thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn.get());
        File dir = new File(PingSupport.getInstance().getcrashLogPath());
        File[] logs = dir.listFiles();
        assertNotNull(logs);
        // One crash must give exactly one file in the crash log directory.
        assertEquals(1, logs.length);
        String text = readAll(dir);
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom in test"));
    }
}
