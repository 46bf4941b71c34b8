package com.sytenia.smarthome;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What keeps a shown control or text of the app (a view with one of its ids) from a user on the phone's screen:
 * 0 px, off the screen or under the action bar, covered, not reached by a touch, a control with no word or
 * picture, a text in its background's colour. The runner prints it beside each view; the layout walk test
 * fails on it.
 */
public final class LayoutCheck {
    private LayoutCheck() {
    }

    /** "[x,y wxh]": the view's place on the screen and its size in px. */
    public static String place(View v) {
        int[] p = new int[2];
        v.getLocationOnScreen(p);
        return "[" + p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight() + "]";
    }

    /** Each fault of the shown views under the window's root: "view: fault". */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        return faults;
    }

    private static void collect(View root, View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        String fault = fault(root, v);
        if (fault != null) faults.add(describe(v) + " " + place(v) + ": " + fault);
        if (v instanceof ViewGroup && v.getWidth() > 0 && v.getHeight() > 0) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(root, ((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** What keeps v from a user, or null: only the app's views (its ids) that show something or take a tap. */
    public static String fault(View root, View v) {
        if (!v.isShown() || v.getId() == View.NO_ID || !v.getContext().getPackageName().equals(packageOf(v))) return null;
        boolean text = v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0;
        boolean picture = v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        boolean group = v instanceof ViewGroup && shownChildren((ViewGroup) v) > 0;
        boolean control = v.isClickable() && !(v instanceof AbsListView) && !(v instanceof ScrollView);
        if (!text && !picture && !group && !control) return null;
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "0 px";
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) return "off the screen or clipped away";
        if (!scrolled(v)) {
            int[] p = new int[2];
            v.getLocationOnScreen(p);
            Rect bounds = bounds(root, v);
            if (p[0] < bounds.left - 1 || p[1] < bounds.top - 1 || p[0] + v.getWidth() > bounds.right + 1 || p[1] + v.getHeight() > bounds.bottom + 1) {
                return "off the screen or under a bar (" + bounds.toShortString() + ")";
            }
        }
        if (!scrolled(v) && shown.width() * shown.height() < v.getWidth() * v.getHeight() - 1) return "cut off by " + describe((View) v.getParent());
        if (text && ((TextView) v).getLayout() != null && ((TextView) v).getEllipsize() == null && ((TextView) v).getLayout().getHeight()
                > v.getHeight() - ((TextView) v).getTotalPaddingTop() - ((TextView) v).getTotalPaddingBottom() + 1) return "text cut off";
        int x = shown.centerX(), y = shown.centerY();
        if (control) {
            View touched = touched(root, x, y);
            if (touched != v && !within(touched, v)) return "not reached by a touch (" + (touched == null ? "nothing" : describe(touched)) + " takes it)";
            if (!text && !picture && !group && !(v instanceof EditText) && !paints(v.getBackground())
                    && !(v instanceof TextView && compound((TextView) v))) return "a control with no word or picture";
        }
        if (text) {
            View top = seen(root, x, y);
            if (top != null && top != v && !within(top, v) && !within(v, top)) return "covered by " + describe(top);
            int background = background(v);
            if (background != 0 && contrast(((TextView) v).getCurrentTextColor(), background) < 1.5) return "text in its background's colour";
        }
        return null;
    }

    /** The view that a finger's tap at (x, y) on the screen reaches in that window: the topmost clickable view there. */
    public static View touched(View root, int x, int y) {
        return top(root, x, y, true);
    }

    /** A finger's tap at (x, y) of the window: down, then up. */
    public static void touch(View root, int x, int y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static View seen(View root, int x, int y) {
        return top(root, x, y, false);
    }

    /** Topmost shown view at (x, y) that takes a tap, or (sight) that draws there, in the order the window draws. */
    private static View top(View v, int x, int y, boolean touch) {
        if (v.getVisibility() != View.VISIBLE) return null;
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View hit = top(g.getChildAt(i), x, y, touch);
                if (hit != null) return hit;
            }
        }
        if (touch) return v.isClickable() || v.isLongClickable() ? v : null;
        return v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || paints(v.getBackground()) && v.getParent() instanceof View ? v : null;
    }

    /** Whether v lies inside a list or scrolling view, which brings it onto the screen. */
    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof androidx.recyclerview.widget.RecyclerView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof androidx.viewpager.widget.ViewPager || p instanceof android.webkit.WebView) return true;
        }
        return false;
    }

    /** The part of the screen that a view may take: the activity's content (below the bars), else the window. */
    private static Rect bounds(View root, View v) {
        View content = root.findViewById(android.R.id.content);
        View frame = content != null && within(v, content) ? content : root;
        Rect r = new Rect();
        frame.getGlobalVisibleRect(r);
        int[] p = new int[2];
        frame.getLocationOnScreen(p);
        r.offsetTo(p[0], p[1]);
        r.right = Math.min(r.right, v.getResources().getDisplayMetrics().widthPixels);
        r.bottom = Math.min(r.bottom, v.getResources().getDisplayMetrics().heightPixels);
        return r;
    }

    /** The colour behind v: the first opaque colour from v up, 0 where a picture or shape lies behind it. */
    private static int background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) == 255) return ((ColorDrawable) d).getColor();
            if (d != null && !(d instanceof ColorDrawable)) return 0;
        }
        return 0;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a) + 0.05, lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static double luminance(int c) {
        return 0.2126 * channel(Color.red(c)) + 0.7152 * channel(Color.green(c)) + 0.0722 * channel(Color.blue(c));
    }

    private static double channel(int c) {
        double s = c / 255.0;
        return s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4);
    }

    private static boolean paints(Drawable d) {
        return d != null && !(d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) == 0);
    }

    private static boolean compound(TextView v) {
        for (Drawable d : v.getCompoundDrawables()) if (d != null) return true;
        return false;
    }

    private static int shownChildren(ViewGroup g) {
        int n = 0;
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE) n++;
        return n;
    }

    /** Whether v is inside (or is) the group. */
    private static boolean within(View v, View group) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == group) return true;
        return false;
    }

    private static String packageOf(View v) {
        try {
            return v.getResources().getResourcePackageName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String describe(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            id = " #" + v.getId();
        }
        return v.getClass().getSimpleName() + id;
    }
}
