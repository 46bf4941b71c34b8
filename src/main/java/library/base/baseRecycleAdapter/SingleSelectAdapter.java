/*
 * Keeps a per-position selected flag for a multi-type list and offers several ways to change it:
 * toggle one item, select exactly one, select or clear all, and a range mode that joins a newly
 * picked item to the nearest selected items on either side. Every change ends in
 * notifyDataChangeItem, which rebuilds the list of selected items in position order and refreshes
 * the whole list. notifyItemChange applies each flag to the row view while binding. A row click
 * only reports the position and item to the listener; the selection changes only when that
 * listener or other code calls one of the select methods.
 */
package library.base.baseRecycleAdapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.my.mymvvm.common.bean.oldsmarthome.MultiItemEntity;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import library.common.util.LogUtils;

/**
 * <pre>
 *     desc   : 多节点适配器支持单节点多选 连续选择等处理
 * </pre>
 */

public abstract class SingleSelectAdapter<T extends MultiItemEntity> extends BaseMultiAdapter {

    /**
     * Keyed by adapter position, and a missing key reads as false. After setDataList every
     * position from 0 to n-1 holds a key, so size() equals the item count, which the range loops
     * below use as their upper bound.
     */
    protected SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    protected ItemClickListener mListener;
    /**
     * Holds the selected items in position order and is rebuilt from scratch on each refresh.
     * getChooseListData hands out this same list, so its contents change with later selections.
     */
    protected CopyOnWriteArrayList<Object> objectList = new CopyOnWriteArrayList<>();

    public SingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void setDataList(Collection collection) {
        super.setDataList(collection);
        // The old flags belong to the previous data, so they are dropped. Every new position is
        // then stored as false, which also empties the selected list.
        mCheckedTagArray.clear();
        this.cleanAllOptionSelected();
    }

    public void setItemSelectClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    public void setAllOptionSelected() {
        setAllStatus(true);
    }

    public void cleanAllOptionSelected() {
        setAllStatus(false);
    }

    private void setAllStatus(boolean isCheck) {
        for (int i = 0; i < mDataList.size(); i++) {
            mCheckedTagArray.put(i, isCheck);
        }
        notifyDataChangeItem();
    }


    public void setPositionSelectedStatus(int position, boolean status) {
        // Positions at or past the item count are ignored.
        if (mDataList.size() <= position) {
            return;
        }
        mCheckedTagArray.put(position, status);
        notifyDataChangeItem();
    }

    /**
     * 设置链接选择
     */
    public void setConnectionOptionSelected(int position) {
        if (mDataList.size() <= position) {
            return;
        }
        // Example with flags T,T,T: picking 0 keeps 0 selected and, since something to its right
        // is selected, clears 1 and 2, giving T,F,F.
        if (mCheckedTagArray.get(position)) {
            // 若选中则取消选中右侧所有已选中项
            if (serachRight(position)) {
                if (mCheckedTagArray.size() > position + 1) {
                    for (int i = position + 1; i < mCheckedTagArray.size(); i++) {
                        if (mCheckedTagArray.get(i)) {
                            mCheckedTagArray.put(i, false);
                        }
                    }
                }
            }
        } else {
            // Example with flags T,F,F,F,T and position 2: position 2 is set, the right pass fills
            // 3 and stops at 4, and the left pass fills 1 and stops at 0, so all five end up
            // selected. A side with nothing selected on it is left alone.
            mCheckedTagArray.put(position, true);
            // 未选中则抹平右侧连线直到遇到下一个选中或者最后
            if (serachRight(position)) {
                if (mCheckedTagArray.size() > position + 1) {
                    for (int i = position + 1; i < mCheckedTagArray.size(); i++) {
                        if (mCheckedTagArray.get(i)) {
                            break;
                        } else {
                            mCheckedTagArray.put(i, true);
                        }
                    }
                }
            }

            // 若能与左侧连接上则个位点并未选中抹平左侧折线直到遇到下一个选中或者最后
            if (serachLeft(position)) {
                // At position 1 the only left neighbour is index 0, which serachLeft has already
                // found selected, so skipping the loop there loses nothing.
                if (position - 1 > 0) {
                    // Counting down keeps i below size(), so the loop ends only through the i < 0
                    // check or at a selected item.
                    for (int i = position - 1; i < mCheckedTagArray.size(); i--) {
                        if (i < 0) {
                            break;
                        }
                        if (mCheckedTagArray.get(i)) {
                            break;
                        } else {
                            mCheckedTagArray.put(i, true);
                        }
                    }
                }
            }

        }
        notifyDataChangeItem();
    }


    /**
     * SparseBooleanArray.delete does not shift keys, so the flags above the removed index are
     * moved down by one here.
     */
    public void removeItem(int position) {

        // Example: flags {0:T,1:F,2:T} with position 1 become {0:T,2:T} after delete and {0:T,1:T}
        // after shifting, so the flags stay aligned with the shortened data list.
        if (getDataList() != null) {
            getDataList().remove(position);
        }
        if (mCheckedTagArray != null) {
            mCheckedTagArray.delete(position);
            SparseBooleanArray shifted = new SparseBooleanArray();
            for (int i = 0; i < mCheckedTagArray.size(); i++) {
                int key = mCheckedTagArray.keyAt(i);
                shifted.put(key > position ? key - 1 : key, mCheckedTagArray.valueAt(i));
            }
            mCheckedTagArray = shifted;
        }
        notifyDataChangeItem();
    }

    /**
     * Reports whether any position after the given one is selected. With nothing to its right it
     * returns false.
     */
    private boolean serachRight(int position) {
        if (mCheckedTagArray.size() <= position + 1) {
            return false;
        }
        for (int i = position + 1; i < mCheckedTagArray.size(); i++) {
            if (mCheckedTagArray.get(i)) {
                return true;
            }
        }
        return false;

    }

    private boolean serachLeft(int position) {
        // Scans down from position - 1. Reaching below index 0 without finding a selected item
        // returns false, and so does position 0.
        for (int i = position - 1; i < mCheckedTagArray.size(); i--) {
            if (i < 0) {
                return false;
            }
            if (mCheckedTagArray.get(i)) {
                return true;
            }
        }
        return false;

    }


    public void setOptionSelected(int position) {
        if (mDataList.size() <= position) {
            return;
        }
        // Flips only this position and leaves every other flag as it is.
        if (mCheckedTagArray.get(position)) {
            mCheckedTagArray.put(position, false);
        } else {
            mCheckedTagArray.put(position, true);
        }
        notifyDataChangeItem();
    }

    public void setDefaultSelect(int position) {
        // Without a listener nothing is selected either. Otherwise the listener hears about the
        // item before the single selection is applied.
        if (mListener == null) {
            return;
        }
        if (mDataList.size() <= position) {
            return;
        }
        Object o = mDataList.get(position);
        mListener.onClick(position, o);
        setSingleOptionSelected(position);
    }

    public void setSingleOptionSelected(int position) {
        if (mDataList.size() <= position) {
            return;
        }
        // Clearing first also triggers one refresh; the refresh below then carries the one
        // selected item.
        cleanAllOptionSelected();
        mCheckedTagArray.put(position, true);
        notifyDataChangeItem();
    }


    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        // The flag goes to the row view's selected state, which state-list drawables can show.
        if (mCheckedTagArray.get(position)) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        // The click handler captures the position and item from this bind. It is replaced on every
        // bind, so a row rebound at another position reports the new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                LogUtils.i("SingleSelectAdapter position : " + position);
                mListener.onClick(position, item);
            }
        });
    }

    // 刷新界面
    protected void notifyDataChangeItem() {
        // Walks every data position rather than only the stored keys, so the list follows data
        // order and leaves out items without a true flag.
        objectList.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            if (mCheckedTagArray.get(i)) {
                objectList.add(mDataList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public List<Object> getChooseListData() {
        return objectList;
    }


    /**
     * 判断是否全选
     */
    public boolean isSelectAll() {
        // An empty data list counts as all selected, and a missing flag counts as unselected.
        boolean status = true;
        for (int i = 0; i < mDataList.size(); i++) {
            if (!mCheckedTagArray.get(i)) {
                status = false;
            }
        }
        return status;
    }


    /**
     * Receives the clicked or default-selected position and its item.
     */
    public interface ItemClickListener {
        void onClick(int position, Object t);
    }
}
