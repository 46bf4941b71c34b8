/*
 * Adds the one fragment route of the model_intellect group to the table that ARouter fills through
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module_intellect.IntellectFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "model_intellect", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$model_intellect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the mixed-case key, while the stored path is its lower-case copy. The other
    // arguments are no parameter types, priority -1 and extra -2147483648.
    atlas.put("/model_intellect/IntellectMainFragment", RouteMeta.build(RouteType.FRAGMENT, IntellectFragment.class, "/model_intellect/intellectmainfragment", "model_intellect", null, -1, -2147483648));
  }
}
