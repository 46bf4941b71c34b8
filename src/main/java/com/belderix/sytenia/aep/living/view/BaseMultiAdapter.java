/*
 * RecyclerView adapter whose row layout is chosen by each item's getItemType(). Subclasses
 * register a layout for each type with addItemType, then bind rows in onBindItemHolder through
 * SuperViewHolder's cached views. The data lives in mDataList, which setDataList replaces
 * wholesale.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.mymvvm.common.bean.oldsmarthome.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Multi-layout RecyclerView adapter: addItemType binds an item type to a row layout, and each row
 * is bound by onBindItemHolder.
 */
public abstract class BaseMultiAdapter<T extends MultiItemEntity> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(Context context) {
        mContext = context;
    }

    /**
     * Every type that can appear in the data must be registered here: an unknown type makes
     * layouts.get return 0, and inflating 0 fails.
     */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false);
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

    /**
     * This is the live list; a caller that changes it must call a notify method itself.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * The items are copied into the adapter's own list; null just empties it.
     */
    public void setDataList(Collection<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
