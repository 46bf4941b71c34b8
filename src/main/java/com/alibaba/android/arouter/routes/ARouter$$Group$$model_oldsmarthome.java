/*
 * Registers the three activity routes of the model_oldsmarthome group, each under that group's
 * path prefix, in the table ARouter hands to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belderix.sytenia.aep.living.page.account.DeviceOTAActivity;
import com.belderix.sytenia.aep.living.page.ilopmain.MainActivity;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_oldsmarthome" (the old smart-home screens), in the form
 * arouter-compiler gives it.
 */
public class ARouter$$Group$$model_oldsmarthome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry repeats its key in lower case as the route's path, with no parameter types,
    // priority -1 and extra -2147483648 (Integer.MIN_VALUE).
    atlas.put("/model_oldsmarthome/DeviceOTAActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceOTAActivity.class, "/model_oldsmarthome/deviceotaactivity", "model_oldsmarthome", null, -1, -2147483648));
    atlas.put("/model_oldsmarthome/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/model_oldsmarthome/feedbackactivity", "model_oldsmarthome", null, -1, -2147483648));
    // This is the MainActivity imported in this file, a different class from the MainActivity that
    // module_home registers under its own key.
    atlas.put("/model_oldsmarthome/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/model_oldsmarthome/mainactivity", "model_oldsmarthome", null, -1, -2147483648));
  }
}
