/*
 * Scroll listener that asks for another page when a RecyclerView comes to rest showing its last
 * item. onScrolled records the last visible adapter position on every scroll, and
 * onScrollStateChanged reads that stored position later. onScrolled must therefore have run before
 * a stop can trigger a load. Lists shorter than ten items never trigger it.
 */
package com.sytenia.smarthome.zl_bg_project.manager;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

public class CheckDownListener extends RecyclerView.OnScrollListener {
    /**
     * May be null, in which case reaching the bottom is only logged.
     */
    private OnItemPageChangeListener changeListener;

    public CheckDownListener(OnItemPageChangeListener changeListener) {
        this.changeListener = changeListener;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View lastChildView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        // Returns early when there is no last child view, such as when the list shows nothing.
        if (lastChildView == null) {
            return;
        }
        int lastChildBottom = lastChildView.getBottom();
        int recyclerBottom = recyclerView.getBottom();
        int recyclerPadding = recyclerView.getPaddingBottom();
        int lastPosition = layoutManager.getPosition(lastChildView);
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager1.getChildCount();
        int totalItemCount = layoutManager1.getItemCount();
        LogPlus.i("Logg : 滑动位置 1 ： visibleItemCount " + visibleItemCount + " totalItemCount : " + totalItemCount);
        LogPlus.i("Logg : 滑动位置 2 ： lastVisibleItemPosition " + lastVisibleItemPosition + " getLayoutManager : " + (layoutManager.getItemCount() - 1));

        // Example: with 25 items, a stop with position 24 visible fires onLoadMore; with 8 items
        // nothing fires. Before any scroll the stored position is 0, which cannot equal a last
        // index of at least 9. Each stop at the end fires again, because nothing here records a
        // load in progress.
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && totalItemCount >= 10) {
            LogPlus.i("Logg : 滑动到底部");
            if (changeListener != null) {
                changeListener.onLoadMore();
            }
        } else {
            LogPlus.i("Logg : 未 滑动到底部");
        }
    }

    /**
     * Written only by onScrolled and read by onScrollStateChanged.
     */
    private int lastVisibleItemPosition;
    /**
     * Worked out on the first scroll and then reused for every later one.
     */
    private LAYOUT_MANAGER_TYPE layoutManagerType;
    private int[] lastPositions;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManagerType == null) {
            // GridLayoutManager extends LinearLayoutManager, so grids land here as LINEAR; any
            // other manager throws on the first scroll.
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Allocated once with one slot per span and then reused on every scroll.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);
                break;
        }
    }

    /**
     * Returns the largest span position; for example, {7, 9, 8} gives 9. The array must hold at
     * least one value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public interface OnItemPageChangeListener {
        void onLoadMore();

    }

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
}
