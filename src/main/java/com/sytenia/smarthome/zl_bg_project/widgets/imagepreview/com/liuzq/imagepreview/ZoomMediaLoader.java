/*
 * Holds the single IZoomMediaLoader used by the preview code behind a lazily created singleton.
 * init must run before getLoader, which otherwise throws NullPointerException with a "no init"
 * message. The field is volatile, so a loader set on one thread is seen by others.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview;

import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader.IZoomMediaLoader;

import java.util.Objects;

public class ZoomMediaLoader {

    private volatile IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return Holder.holder;
    }

    private static class Holder {
        static ZoomMediaLoader holder = new ZoomMediaLoader();
    }

    private ZoomMediaLoader() {
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        Objects.requireNonNull(loader, "ZoomMediaLoader loader " + " no init");
        return loader;
    }
}
