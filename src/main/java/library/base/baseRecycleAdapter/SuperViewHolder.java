/*
 * Row holder that caches child views by id, so each id is searched in the item view once and later
 * calls read from the cache.
 */
package library.base.baseRecycleAdapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc   : Holder 工具类
 * </pre>
 */

public class SuperViewHolder extends RecyclerView.ViewHolder {
    //SparseArray 比 HashMap 更省内存，在某些条件下性能更好，只能存储key为int类型的数据，用来存放View以减少findViewById的次数
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id also leaves a null entry, so an id not present in the layout is searched
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast, so asking for the wrong view type fails with
        // ClassCastException where the caller assigns the result.
        return (T) view;
    }

}
