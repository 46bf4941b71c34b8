package library.common.view.cockroach;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the app alive after an exception: crashes of other threads go to the handler, and the
 * main thread's message loop is restarted after each exception it throws (safe mode), so the app
 * goes on running.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled = false;
    private static boolean sIsSafeMode = false;

    private Cockroach() {
    }

    public static synchronized void install(Context ctx, ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (sExceptionHandler != null) {
                sExceptionHandler.uncaughtExceptionHappened(t, e);
            }
        });
        // The main loop runs inside this message from now on, so an exception it throws is
        // caught here and the loop starts again; the first one switches to safe mode.
        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    if (!sIsSafeMode) {
                        sIsSafeMode = true;
                        if (sExceptionHandler != null) {
                            sExceptionHandler.enterSafeMode();
                        }
                    }
                    isChoreographerException(e);
                    if (sExceptionHandler != null) {
                        sExceptionHandler.bandageExceptionHappened(e);
                    }
                }
            }
        });
    }

    /**
     * An exception thrown while an activity starts, resumes or draws leaves its window blank.
     */
    private static void isChoreographerException(Throwable e) {
        if (e == null || sExceptionHandler == null) {
            return;
        }
        for (StackTraceElement element : e.getStackTrace()) {
            String name = element.getClassName() + "." + element.getMethodName();
            if (name.startsWith("android.view.Choreographer.doFrame")
                    || name.startsWith("android.app.ActivityThread.handleLaunchActivity")
                    || name.startsWith("android.app.ActivityThread.handleResumeActivity")) {
                sExceptionHandler.mayBeBlackScreen(e);
                return;
            }
        }
    }
}
