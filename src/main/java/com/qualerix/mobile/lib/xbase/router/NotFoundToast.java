/*
 * Shows a short toast through the builder's context; Router.Builder.start posts it to the UI
 * thread when navigation fails.
 */
package com.qualerix.mobile.lib.xbase.router;

import android.widget.Toast;

class NotFoundToast implements Runnable {

    final Router.Builder builder;

    NotFoundToast(Router.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        Toast.makeText(builder.mContext, "未找到对应页面", Toast.LENGTH_SHORT).show();
    }
}
