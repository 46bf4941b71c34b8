/*
 * Fills ARouter's table with the model_main group's only route, which leads to a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module_hymain.HYMainFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_main", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$model_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in case. The route has no parameter types, priority
    // -1 and extra Integer.MIN_VALUE.
    atlas.put("/model_main/MainFragment", RouteMeta.build(RouteType.FRAGMENT, HYMainFragment.class, "/model_main/mainfragment", "model_main", null, -1, -2147483648));
  }
}
