/*
 * Static helpers that read facts about the running app from Android: its version name, any
 * package's label, the current process name and the app class loader. Each lookup catches its own
 * exceptions and returns a fallback ("0", an empty string or null) instead of throwing. The
 * process name is found in two steps: first the activity manager's running-process list, then, if
 * that gives nothing, the /proc entry for this pid.
 */
package com.tuya.smart.framework;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class AppUtils {
    /**
     * Returns "0" when the package lookup throws or reports a null or empty version name, so the
     * result is never null or empty.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (TextUtils.isEmpty(versionName)) {
                versionName = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Resolves the label of any installed package, not only this app; an unknown package or any
     * other failure is logged and gives an empty string.
     */
    public static String getApplicationName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            LogUtil.w("AppUtils", "getApplicationName error", e);
        }
        return "";
    }

    /**
     * The result can be null: if the service lookup gives an empty string and reading /proc also
     * fails, the fallback's null is returned.
     */
    public static String getCurrentProcessName(Application application) {
        int pid = android.os.Process.myPid();
        String processName = getProcessNameFromService(application, pid);
        LogUtil.d("AppUtils", "readProcNameFromService: " + processName);
        if (TextUtils.isEmpty(processName)) {
            processName = readProcNameFromCmd(pid);
            LogUtil.d("AppUtils", "readProcNameFromCmd: " + processName);
        }

        return processName;
    }


    public static ClassLoader getAppClassLoader() {
        return MicroContext.getApplication().getClassLoader();
    }

    private static String getProcessNameFromService(Context context, int pid) {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return "";
            }

            // If the platform returns a null list, the loop throws and the catch turns it into an
            // empty string, the same result as when no entry matches the pid.
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Exception e) {
            LogUtil.e("AppUtils", "getProcessName error", e);
        }
        return "";
    }

    private static String readProcNameFromCmd(int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            // The file ends in NUL bytes, which trim removes because it strips every character at
            // or below U+0020.
            File cmd = new File("/proc/" + pid + "/cmdline");
            reader = new BufferedReader(new FileReader(cmd));
            processName = reader.readLine().trim();
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }
}
