/*
 * Turns off touch dragging of an app bar by giving its CoordinatorLayout behavior a drag callback
 * that always refuses.
 */
package com.belderix.sytenia.aep.living.page.utils;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Stops the user from dragging an AppBarLayout by touch.
 */
public class AppBarDraggUtils {

    public static void stopAppBarDragging(AppBarLayout appBarLayout) {
        // Only an AppBarLayout inside a CoordinatorLayout has these params; any other app bar is
        // left as it is.
        if (appBarLayout == null || !(appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // Keeps an existing AppBarLayout behavior along with its settings, and creates a fresh one
        // only when none is set.
        AppBarLayout.Behavior behavior = params.getBehavior() instanceof AppBarLayout.Behavior
                ? (AppBarLayout.Behavior) params.getBehavior() : new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);
        appBarLayout.setLayoutParams(params);
    }
}
