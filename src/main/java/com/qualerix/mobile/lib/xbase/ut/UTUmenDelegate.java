package com.qualerix.mobile.lib.xbase.ut;

import android.content.Context;

import java.util.Map;

/**
 * Analytics backend that RKUTCenter reports to; the host app hands one in with
 * RKUTCenter.initialize.
 */
public interface UTUmenDelegate {

    void initialize();

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onEvent(Context context, String eventId);

    void onEvent(Context context, String eventId, Map<String, String> params);
}
