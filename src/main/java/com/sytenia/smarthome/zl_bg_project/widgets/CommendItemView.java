/*
 * Compound view that inflates a layout holding a RecyclerView and shows a list of child messages
 * in it through CommendItemAdapter. Callers supply rows with setCommendItemData and receive row
 * taps through setCommendClickListener. The adapter's click callback is bridged to that listener
 * with the position dropped, so only the tapped ChildMessageBean reaches it.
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
import com.sytenia.smarthome.zl_bg_project.adapters.CommendItemAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.info.CicleMessageInfo;

import java.util.List;

public class CommendItemView extends LinearLayout {
    private Context mContext;
    private RecyclerView recyclerView;
    private CommendItemAdapter itemAdapter;

    /**
     * Optional outer listener. It may be set before or after init, because the bridge reads it at
     * click time.
     */
    private CommendItemClickListener listener;

    public void setCommendClickListener(CommendItemClickListener clickListener) {
        listener = clickListener;
    }

    public CommendItemView(Context context) {
        super(context);
        init(context, null);
    }

    public CommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors share this setup; attrs is accepted but not read.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_commenditem, this, true);
        recyclerView = view.findViewById(R.id.mRecyclerView);

        itemAdapter = new CommendItemAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(itemAdapter);

        itemAdapter.setCommendClickListener(new CommendItemAdapter.CommendClickListener() {
            @Override
            public void onCommendClick(int position, CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean childMessageBean) {
                if (listener != null){
                    listener.onCommendItemClick(childMessageBean);
                }
            }
        });
    }

    /**
     * Hands the list straight to the adapter, which decides how null or empty lists are shown.
     */
    public void setCommendItemData(List<CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean> list){
        if (itemAdapter != null){
            itemAdapter.setDataList(list);
        }
    }


    public interface CommendItemClickListener{
        void onCommendItemClick(CicleMessageInfo.MessagesBean.RecordsBean.ChildMessageBean childMessageBean);

    }

}
