/*
 * Registers the module_bridge group's single activity route in the table ARouter passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.my.module.jsbridge.activity.BridgeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "module_bridge", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$module_bridge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity route: the stored path is the key in lower case, with no parameter types, priority
    // -1 and extra -2147483648.
    atlas.put("/module_bridge/BridgeActivity", RouteMeta.build(RouteType.ACTIVITY, BridgeActivity.class, "/module_bridge/bridgeactivity", "module_bridge", null, -1, -2147483648));
  }
}
