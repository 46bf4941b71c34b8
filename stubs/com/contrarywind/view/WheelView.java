// Stand-in for Android-PickerView's WheelView: a vertical wheel of items; dragging moves the centred (current) item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/**
 * Draws the adapter's items flat around a centred row and snaps to whole rows on release; unlike
 * the library's wheel, it has no curved look, no fling, no item-selected listener, and reads none
 * of the library's own XML attributes.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private WheelAdapter adapter;
    private boolean cyclic = true;
    private int currentItem;
    private String label = "";
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int item) {
        int count = count();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    private int wrap(int index) {
        int count = count();
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        if (count == 0) {
            return;
        }
        int shift = Math.round(-dragOffset / row);
        float rest = dragOffset + shift * row;
        for (int k = -VISIBLE_ROWS / 2 - 1; k <= VISIBLE_ROWS / 2 + 1; k++) {
            int index = wrap(currentItem + shift + k);
            if (index < 0) {
                continue;
            }
            paint.setColor(k == 0 ? textColorCenter : textColorOut);
            float y = centerY + k * row + rest - (paint.ascent() + paint.descent()) / 2;
            // The label is appended to every row here, whereas the library by default draws it
            // once, beside the centre item.
            canvas.drawText(String.valueOf(adapter.getItem(index)) + label, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int moved = Math.round(-dragOffset / rowHeight());
                dragOffset = 0;
                if (count() > 0 && moved != 0) {
                    int target = currentItem + moved;
                    currentItem = cyclic ? wrap(target) : Math.max(0, Math.min(target, count() - 1));
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
