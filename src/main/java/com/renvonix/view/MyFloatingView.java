/*
 * Touches go to the child views until the finger moves beyond the system touch slop.
 * onInterceptTouchEvent then takes the gesture, and onTouchEvent moves the view by the finger's
 * raw travel from its ACTION_DOWN position. Both methods share the down snapshot, and onTouchEvent
 * calls the intercept method to record it when no child handled the down.
 */
package com.renvonix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The floating view: the given layout, dragged by touch, reporting a click on any of its views
 * that has an id.
 */
public class MyFloatingView extends FrameLayout {

    /** Gets the id of the view clicked. */
    public interface ViewClickListener {
        void onClick(int viewId);
    }

    /**
     * Scaled for the screen density; a move no larger than this on both axes still counts as a
     * tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public MyFloatingView(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClickListener(final ViewClickListener listener) {
        bindClicks(this, listener);
    }

    private void bindClicks(View view, final ViewClickListener listener) {
        if (view != this && view.getId() != View.NO_ID) {
            // Each child with an id reports its own id; the root is skipped, and a null listener
            // clears the clicks.
            view.setOnClickListener(listener == null ? null : v -> listener.onClick(v.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i), listener);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, since the view moves during the drag and its own
                // coordinates would shift under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8 px, a 10 px move on either axis starts the drag; the children
                // then get ACTION_CANCEL and this view takes over.
                if (Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a down at raw (100,200) with the view at (0,0), then a move to raw
                // (130,260), puts the view at (30,60).
                setX(downX + event.getRawX() - downRawX);
                setY(downY + event.getRawY() - downRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
