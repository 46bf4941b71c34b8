/*
 * Backs a RecyclerView with one list of MultipleItem rows, where each row's getItemType picks the
 * layout registered for it by addItemType. A subclass registers its types and binds rows in
 * onBindItemHolder. Each method that changes the list also tells the view what changed.
 */
package library.base.baseRecycleAdapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Multi-layout RecyclerView adapter: each item type is bound to a layout by addItemType, and the
 * rows are bound by onBindItemHolder.
 */
public abstract class BaseMultiAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<MultipleItem> mDataList = new ArrayList<>();
    /**
     * Maps item type to layout id; SparseIntArray.get returns 0 for a type that was never put, so
     * every type shown must be registered first.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type is the key that onCreateViewHolder later looks up in layouts.
        return mDataList.get(position).getItemType();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(layouts.get(viewType), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @SuppressWarnings("unchecked")
    public <T extends MultipleItem> List<T> getDataList() {
        // Returns the live list itself, not a copy, so changes made through it send no notify; T
        // must match the items held, or the ClassCastException comes only when an element is used.
        return (List<T>) mDataList;
    }

    @SuppressWarnings("unchecked")
    public <T extends MultipleItem> T getItem(int position) {
        return (T) mDataList.get(position);
    }

    public void setDataList(Collection<? extends MultipleItem> list) {
        // A null list just empties the adapter.
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends MultipleItem> list) {
        if (list == null) {
            return;
        }
        // For example, 3 rows plus 2 new ones notifies the inserted range (3, 2).
        int lastIndex = mDataList.size();
        // addAll returns false for an empty collection, so nothing is notified then.
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        // The position must be in 0..size-1, or remove throws IndexOutOfBoundsException before any
        // notify.
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
