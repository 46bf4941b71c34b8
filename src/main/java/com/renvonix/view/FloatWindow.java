/*
 * Placement depends on two pieces of state: showing, set by show() and hide(), and current, the
 * last resumed activity. attach() rechecks both whenever either changes and moves the one
 * MyFloatingView between content views. Because current is set only by a later resume, show()
 * straight after build() adds nothing until some activity resumes.
 */
package com.renvonix.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One floating view over the app's screens (in each screen's content, so no overlay permission):
 * built with with(...)...build(), reached by get(). It follows the resumed screen, except the
 * screens of the filter; with recordPosition it keeps where it was dragged, else it starts at the
 * top left on each screen.
 */
public class FloatWindow {

    private static FloatWindow instance;

    private final MyFloatingView view;
    private final Set<Class<?>> filter;
    private final boolean recordPosition;
    /**
     * The last resumed activity; it is cleared only when that activity is destroyed or the window
     * is released, so a paused screen stays current until another one resumes.
     */
    private Activity current;
    private boolean showing;
    private final Application application;
    private final Application.ActivityLifecycleCallbacks callbacks;

    private FloatWindow(Application application, int layoutId, Set<Class<?>> filter, boolean recordPosition) {
        this.view = new MyFloatingView(application, layoutId);
        this.filter = filter;
        this.recordPosition = recordPosition;
        this.application = application;
        this.callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume makes that screen current and re-runs attach, so the view hops to
                // whichever screen comes to the front.
                current = activity;
                attach();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current screen's destruction detaches; destroying a background screen
                // leaves the view where it is.
                if (current == activity) {
                    detach();
                    current = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static Builder with(Context context) {
        return new Builder((Application) context.getApplicationContext());
    }

    /** The window built last, or null before build(). */
    public static FloatWindow get() {
        return instance;
    }

    public View getView() {
        return view;
    }

    public void setOnClickListener(MyFloatingView.ViewClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void show() {
        showing = true;
        attach();
    }

    public void hide() {
        showing = false;
        detach();
    }

    private void release() {
        hide();
        current = null;
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public boolean isShowing() {
        // showing alone is not enough: on a filtered screen, or before any resume, the view has no
        // parent and this is false.
        return showing && view.getParent() != null;
    }

    private void attach() {
        if (!showing || current == null || filter.contains(current.getClass())) {
            detach();
            return;
        }
        ViewGroup content = current.findViewById(android.R.id.content);
        // Already in this content: it is left alone, so a repeated resume keeps a dragged position
        // even without recordPosition.
        if (content == null || view.getParent() == content) {
            return;
        }
        // A view can have only one parent, so it leaves the previous screen's content before
        // joining this one.
        detach();
        // Without recordPosition the drag offsets are reset, so each new screen shows the view at
        // (0,0) of its content.
        if (!recordPosition) {
            view.setX(0);
            view.setY(0);
        }
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void detach() {
        // The instanceof check also covers a null parent, so detach does nothing when the view is
        // not attached.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class Builder {
        private final Application application;
        private int layoutId;
        /**
         * Passed to the window as it is, so setFilter on this Builder after build() still changes
         * which screens are skipped.
         */
        private final Set<Class<?>> filter = new HashSet<>();
        private boolean recordPosition;

        Builder(Application application) {
            this.application = application;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** Screens that don't show the window. */
        public Builder setFilter(Class<?>... activities) {
            filter.addAll(Arrays.asList(activities));
            return this;
        }

        public Builder recordPosition(boolean record) {
            this.recordPosition = record;
            return this;
        }

        public FloatWindow build() {
            // Only one window at a time: the old one is hidden and unregistered from activity
            // events before the new one registers.
            if (instance != null) {
                instance.release();
            }
            instance = new FloatWindow(application, layoutId, filter, recordPosition);
            return instance;
        }
    }
}
