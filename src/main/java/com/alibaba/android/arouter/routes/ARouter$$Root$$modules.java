package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route groups of the feature modules (login, home, bridge, the home tabs and the old smart-home
 * screens), in the form
 * arouter-compiler gives it.
 */
public class ARouter$$Root$$modules implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("model_device", ARouter$$Group$$model_device.class);
    routes.put("model_intellect", ARouter$$Group$$model_intellect.class);
    routes.put("model_main", ARouter$$Group$$model_main.class);
    routes.put("model_my", ARouter$$Group$$model_my.class);
    routes.put("model_oldsmarthome", ARouter$$Group$$model_oldsmarthome.class);
    routes.put("model_store", ARouter$$Group$$model_store.class);
    routes.put("module_bridge", ARouter$$Group$$module_bridge.class);
    routes.put("module_home", ARouter$$Group$$module_home.class);
    routes.put("module_login", ARouter$$Group$$module_login.class);
  }
}
