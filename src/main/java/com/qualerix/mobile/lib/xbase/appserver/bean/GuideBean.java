package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * Part of a binder detail as the server sends it; no member of it is read yet.
 */
public class GuideBean extends BaseBean {
}
