/*
 * Returns an RxLifecycle transformer that ties an observable to the lifecycle of an RxActivity or
 * RxFragment, and rejects any other view.
 */
package com.belderix.sytenia.aep.living.utils;

import android.app.Activity;

import com.belderix.sytenia.aep.living.qualerix.base.IView;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.components.RxActivity;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class RxUtils {

    /**
     * The IView must be an RxActivity or RxFragment instance; any other type throws
     * IllegalArgumentException.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof RxActivity) {
            return ((RxActivity) view).bindToLifecycle();
        } else if (view instanceof RxFragment) {
            return ((RxFragment) view).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }

    /**
     * Only RxActivity is accepted here; a plain Activity throws.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Activity view) {
        if (view instanceof RxActivity) {
            return ((RxActivity) view).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
