/*
 * Registers the three activity routes of the module_login group in the table ARouter hands to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorlara.module.login.view.activity.LoginActivity;
import com.lorlara.module.login.view.activity.RegisterAndResetPasswordActivity;
import com.lorlara.module.login.view.activity.ShowHtmlActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "module_login", in the form arouter-compiler gives it.
 */
public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path is the key in lower case. Each route here has no parameter types, priority
    // -1 and extra Integer.MIN_VALUE.
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/loginactivity", "module_login", null, -1, -2147483648));
    atlas.put("/module_login/RegisterAndResetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterAndResetPasswordActivity.class, "/module_login/registerandresetpasswordactivity", "module_login", null, -1, -2147483648));
    // Unlike the other keys, the last segment starts with a lower-case s, so navigation must spell
    // it showHtmlActivity even though the class is ShowHtmlActivity.
    atlas.put("/module_login/showHtmlActivity", RouteMeta.build(RouteType.ACTIVITY, ShowHtmlActivity.class, "/module_login/showhtmlactivity", "module_login", null, -1, -2147483648));
  }
}
