// Stand-in for the Aliyun IoT URL router (SDK not served): opens the app activity whose intent filter takes the URL.
package com.aliyun.iot.aep.component.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class Router {
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    private static Intent intentFor(Context context, String url, Bundle bundle) {
        // Unlike the real router, no registered IUrlHandler is consulted; the URL goes out as an
        // ACTION_VIEW intent limited to this app's package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public boolean toUrl(Context context, String url, Bundle bundle) {
        if (context == null || url == null || url.isEmpty()) return false;
        Intent intent = intentFor(context, url, bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("Router", "no page for " + url);
            return false;
        }
    }

    public boolean toUrlForResult(Activity activity, String url, int requestCode, Bundle bundle) {
        if (activity == null || url == null || url.isEmpty()) return false;
        try {
            activity.startActivityForResult(intentFor(activity, url, bundle), requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("Router", "no page for " + url);
            return false;
        }
    }
}
