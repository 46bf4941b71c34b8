/*
 * Set as a view's touch listener, it passes each event to a GestureDetector that calls back into
 * this same object. On a fling, it chooses left() or right() from the horizontal travel and
 * returns that method's result.
 */
package com.belderix.sytenia.aep.living.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns horizontal swipes into left() / right(); subclasses override those.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private static final int MIN_DISTANCE = 100;
    private final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claims the down event; otherwise the detector never sees the rest of the gesture and
        // onFling never fires.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null) return false;
        float dx = e2.getX() - e1.getX();
        // A fling counts only when it travels at least 100 px sideways and at least as far
        // sideways as vertically. For example, dx -150 with dy 40 calls left(), while dx 80 is
        // ignored.
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        return dx < 0 ? left() : right();
    }

    /** A swipe to the left. */
    public boolean left() {
        return true;
    }

    /** A swipe to the right. */
    public boolean right() {
        return true;
    }
}
