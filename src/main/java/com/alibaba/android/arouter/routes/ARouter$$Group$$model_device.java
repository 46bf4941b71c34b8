/*
 * Adds the single route of the model_device group, a fragment, to the table that ARouter passes to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module_device.DeviceFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_device", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$model_device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the route's own path is all lower case. The route has no
    // parameter types, priority -1 and extra -2147483648 (Integer.MIN_VALUE).
    atlas.put("/model_device/DeviceMainFragment", RouteMeta.build(RouteType.FRAGMENT, DeviceFragment.class, "/model_device/devicemainfragment", "model_device", null, -1, -2147483648));
  }
}
