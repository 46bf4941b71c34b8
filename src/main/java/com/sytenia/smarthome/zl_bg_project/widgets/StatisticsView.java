/*
 * Statistics panel with two summary lines, total projects and delivered projects, above a vertical
 * list of rows from StatisticsAdapter. setStatisticsDataList replaces the rows, and
 * setStatisticsData fills the two summary texts from a StatisticsData's counts through format
 * strings.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.StatisticsAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.StatisticsAdapterData;
import com.sytenia.smarthome.zl_bg_project.bean.data.StatisticsData;

import java.util.List;

public class StatisticsView extends LinearLayout {
    private Context mContext;
    private StatisticsAdapter statisticsAdapter;
    private TextView mProjectAll ;
    private TextView mDeliverProject ;

    public StatisticsView(Context context) {
        super(context);
        init(context, null);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The adapter exists before the list view is inflated, so setStatisticsDataList can pass
        // data to it right after construction.
        statisticsAdapter = new StatisticsAdapter(mContext);
        View view = LayoutInflater.from(context).inflate(R.layout.view_statistics, this, true);
        RecyclerView mStatisticsRecyclerView = (RecyclerView) view.findViewById(R.id.mStatisticsRecyclerView);
        mProjectAll = (TextView)view.findViewById(R.id.mProjectAll);
        mDeliverProject = (TextView)view.findViewById(R.id.mDeliverProject);
        mStatisticsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mStatisticsRecyclerView.setAdapter(statisticsAdapter);
    }

    /**
     * Null keeps the current rows; an empty list is still passed on to the adapter.
     */
    public void setStatisticsDataList(List<StatisticsAdapterData> data) {
        if (data == null) {
            return;
        }
        statisticsAdapter.setDataList(data);
    }

    /**
     * Expects non-null data: each count is turned into a string and placed into its string
     * resource's format, so that resource's placeholder must take a string. If either TextView is
     * missing, its line is skipped.
     */
    public void setStatisticsData(StatisticsData data) {
        if (mProjectAll != null){
            mProjectAll.setText(String.format(mContext.getResources().getString(R.string.statistics_momore_projectall),String.valueOf(data.mProjectAllSize)));
        }
        if (mDeliverProject != null){
            mDeliverProject.setText(String.format(mContext.getResources().getString(R.string.statistics_momore_deliver_project),String.valueOf(data.mDeliverProjectSzie)));
        }
    }
}
