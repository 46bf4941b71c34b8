/*
 * Compound view that lists feedback reply entries in a RecyclerView through FeedbackDetailAdapter.
 * init builds the list and adapter once. setCommendItemData reverses the given entries and passes
 * them to the adapter.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FeedbackDetailAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.info.FeedBackListInfo;

import java.util.Collections;
import java.util.List;

public class FeedBackDetailView extends LinearLayout {
    private Context mContext;
    private RecyclerView recyclerView;
    private FeedbackDetailAdapter itemAdapter;

    public FeedBackDetailView(Context context) {
        super(context);
        init(context, null);
    }

    public FeedBackDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FeedBackDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor calls this, and attrs is not read. Because the adapter is created here,
     * before any data arrives, setCommendItemData always finds it set.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_feedbackdetail, this, true);
        recyclerView = view.findViewById(R.id.mRecyclerView);

        itemAdapter = new FeedbackDetailAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(itemAdapter);

    }

    public void setCommendItemData(List<FeedBackListInfo.ArrayBean.RpsBean> list) {
        if (itemAdapter != null) {
            // Reverses the caller's list in place before display, so [a, b, c] shows as c, b, a
            // and the caller's own list also stays reversed. A null list makes Collections.reverse
            // throw NullPointerException.
            Collections.reverse(list);
            itemAdapter.setDataList(list);
        }
    }

}
