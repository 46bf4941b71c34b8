/*
 * Adapter that tracks the next page number to request, with the page size kept as the string "10".
 */
package library.base.baseRecycleAdapter;

import android.content.Context;

import com.my.mymvvm.common.bean.oldsmarthome.MultiItemEntity;

import java.util.Collection;

public abstract class PageAdapter<T extends MultiItemEntity> extends SingleSelectAdapter<T> {

    public static final String PAGESIZE = 10 + "";
    public int pageNum = 1;

    public PageAdapter(Context context) {
        super(context);
        pageNum = 1;
    }

    @Override
    public void setDataList(Collection newList) {
        super.setDataList(newList);
        // After a fresh list, page 1 is loaded, so the next request is page 2.
        pageNum = 2;
    }

    @Override
    public void addAll(Collection collection) {
        super.addAll(collection);
        // Increments on every append, even an empty one. A fresh list followed by two appends
        // gives pageNum 4.
        pageNum++;
    }

}
