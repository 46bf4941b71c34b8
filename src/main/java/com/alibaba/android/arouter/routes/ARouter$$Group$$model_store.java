/*
 * Adds the model_store group's only route, a fragment, to the table ARouter fills through
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module_store.StoreFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_store", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$model_store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals and the stored path is lower case. The route has no parameter
    // types, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/model_store/StoreMainFragment", RouteMeta.build(RouteType.FRAGMENT, StoreFragment.class, "/model_store/storemainfragment", "model_store", null, -1, -2147483648));
  }
}
