/*
 * Registers the two activity routes of the module_home group in the table ARouter passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.my.module.home.view.activity.MainActivity;
import com.my.module.home.view.activity.TransferSmallPackageActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "module_home", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$module_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This MainActivity belongs to the home module and is not the one under model_oldsmarthome;
    // the two keys differ only by group prefix.
    atlas.put("/module_home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_home/mainactivity", "module_home", null, -1, -2147483648));
    // Same form as the entry above: a lower-case path, no parameter types, priority -1 and extra
    // -2147483648.
    atlas.put("/module_home/TransferSmallPackageActivity", RouteMeta.build(RouteType.ACTIVITY, TransferSmallPackageActivity.class, "/module_home/transfersmallpackageactivity", "module_home", null, -1, -2147483648));
  }
}
