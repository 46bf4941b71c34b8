/*
 * Puts the single fragment route of the model_my group into the table ARouter gives to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module_my.MyFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_my", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$model_my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key in lower case. The route has no parameter types, priority -1 and
    // extra -2147483648.
    atlas.put("/model_my/MyMainFragment", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/model_my/mymainfragment", "model_my", null, -1, -2147483648));
  }
}
