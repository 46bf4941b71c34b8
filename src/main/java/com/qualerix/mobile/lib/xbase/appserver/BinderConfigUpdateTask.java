/*
 * Runnable used by AppConfigCallback to copy the binder config from a fetched app config into
 * AppConfigHelper's config object on a pool thread.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.xbase.appserver.bean.AppConfigBean;

/**
 * @ClassName: BinderConfigUpdateTask
 */

class BinderConfigUpdateTask implements Runnable {

    final AppConfigCallback owner;
    final AppConfigBean bean;

    BinderConfigUpdateTask(AppConfigCallback owner, AppConfigBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A null response changes nothing.
        if (bean == null) return;
        owner.helper.mConfig.setBinderConfig(bean.getBinderConfig());
    }
}
