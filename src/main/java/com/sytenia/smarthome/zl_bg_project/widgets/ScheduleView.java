/*
 * Project progress panel made of a step bar, a row of node markers, a row of node labels, a
 * three-column grid of process entries and a WebView pie chart of work-order counts. setDataList
 * must run first: it sizes both node rows and the progress bar from the node list and fills the
 * adapters that setProgress later searches. setProgress turns a node id into an index and marks
 * that position in both node adapters and on the bar. setProcessList feeds the grid and setProcess
 * feeds the chart, independently of the node data.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ProcessRecyclerAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.ScheduleAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.ScheduleTextAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.ProcessRecyclerData;
import com.sytenia.smarthome.zl_bg_project.bean.data.ScheduleTextBean;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectNodeListInfo;
import com.sytenia.smarthome.zl_bg_project.manager.MyWebViewClient;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;
import com.myjsbridge.MyBridgeWebViewClient;

import java.util.ArrayList;
import java.util.List;

import library.common.util.RxFileTool;

public class ScheduleView extends LinearLayout {

    private ImplMyBridgeMyWebView mWebView;
    private ProgressBar mProgressbar;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private ScheduleAdapter scheduleAdapter;
    private ScheduleTextAdapter scheduleTextAdapter;
    private RecyclerView mTextRecyclerView;
    private String cachUrl = "cach.html";
    private RecyclerView mProcessRecyclerView;
    private ProcessRecyclerAdapter mProcessRecyclerAdapter;

    public ScheduleView(Context context) {
        super(context);
        init(context, null);
    }

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Looks up nodeId in the marker adapter's list, and the last match wins. An unknown id leaves
     * the index at 0, which selects the first node. Example: for nodes A, B, C, D and nodeId C the
     * index is 2. An empty id changes nothing.
     */
    public void setProgress(String nodeId) {
        if (TextUtils.isEmpty(nodeId)) {
            return;
        }
        int progressInt = 0;
        List<ProjectNodeListInfo.RecordsBean> dataList = scheduleAdapter.getDataList();

        for (int i = 0; i < dataList.size(); i++) {
            if (nodeId.equals(dataList.get(i).nodeId)) {
                progressInt = i;
            }
        }
        setProgressInt(progressInt);
    }

    /**
     * Selection indices start at zero while the bar counts reached steps, hence progress + 1.
     * Example: index 2 of 4 nodes shows 3 out of the maximum of 4 set in setDataList.
     */
    private void setProgressInt(int progress) {
        if (scheduleTextAdapter == null || scheduleAdapter == null || mProgressbar == null) {
            return;
        }
        scheduleTextAdapter.setSingleOptionSelected(progress);
        scheduleAdapter.setSingleOptionSelected(progress);
        mProgressbar.setProgress(progress + 1);
    }

    /**
     * The adapters are created before inflation, so they exist even before setDataList attaches
     * them to their RecyclerViews.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        scheduleAdapter = new ScheduleAdapter(mContext);
        scheduleTextAdapter = new ScheduleTextAdapter(mContext);
        mProcessRecyclerAdapter = new ProcessRecyclerAdapter(mContext);
        View view = LayoutInflater.from(context).inflate(R.layout.view_schedule, this, true);
        mWebView = (ImplMyBridgeMyWebView) view.findViewById(R.id.webView);
        mProgressbar = (ProgressBar) view.findViewById(R.id.mProgressbar);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mTextRecyclerView = (RecyclerView) view.findViewById(R.id.mTextRecyclerView);
        mProcessRecyclerView = (RecyclerView) view.findViewById(R.id.mProcessRecyclerView);
        // Process entries flow three per row; this span count is fixed, unlike those of the node
        // rows.
        mProcessRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mProcessRecyclerView.setAdapter(mProcessRecyclerAdapter);
    }

    public void setDataList(List<ProjectNodeListInfo.RecordsBean> data) {
        // A null or empty list keeps the previous nodes, bar maximum and layout.
        if (data == null || data.size() <= 0) {
            return;
        }
        if (mRecyclerView != null) {
            // The bar maximum equals the node count, so each node is one step.
            mProgressbar.setMax(data.size());
            // A span count equal to the list size puts every node in a single row, one column
            // each. A new layout manager is set on each call, so the column count follows the new
            // size.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, data.size()));
            mRecyclerView.setAdapter(scheduleAdapter);
            scheduleAdapter.setDataList(data);
        }
        if (mTextRecyclerView != null) {
            mTextRecyclerView.setLayoutManager(new GridLayoutManager(mContext, data.size()));
            mTextRecyclerView.setAdapter(scheduleTextAdapter);
            // The label row gets one unselected ScheduleTextBean per node, giving it the same
            // length and positions as the marker row. setProgressInt relies on that when it
            // selects the same index in both.
            List<ScheduleTextBean> mList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ScheduleTextBean mData = new ScheduleTextBean(false);
                mList.add(mData);
            }
            scheduleTextAdapter.setDataList(mList);
        }
    }

    public void setProcessList(List<ProcessRecyclerData> data) {
        if (data == null) {
            return;
        }
        if (mProcessRecyclerAdapter != null) {
            mProcessRecyclerAdapter.setDataList(data);
        }
    }

    /**
     * Rebuilds the chart page on every call: the WebView is initialised and given a fresh
     * MyWebViewClient, then the asset template is filled and loaded. A null bean leaves the view
     * untouched.
     */
    public void setProcess(ProjectManageInfo.RecordsBean.WorkOrderCountMapBean workOrderCountMapBean) {
        LogPlus.i("progressHtml : " + (workOrderCountMapBean == null));
        if (workOrderCountMapBean == null) {
            return;
        }
        if (mWebView != null) {
            LogPlus.i("progressHtml : webviewInit()");
            mWebView.webviewInit();
            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            mWebView.registerNativeutils(MyBridgeWebViewClient.WEBVIEW.OTHER);
            // Turns on pinch zoom while hiding the on-screen zoom buttons; setDisplayZoomControls
            // exists only from HONEYCOMB on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.getSettings().setDisplayZoomControls(false);
            }
            mWebView.setWebViewClient(new MyWebViewClient());
            // Reads the pie_chart.html asset and parses the three counts as decimal integers. A
            // null or non-numeric count, or a template whose placeholders do not take three ints,
            // throws and is caught below; the WebView then stays configured but shows no new page.
            // The format arguments are passed as handled, in-handled, unhandled, which is not the
            // parse order, so edits to the template must keep that argument order.
            try {
                // read local html file
                String htmlStr = RxFileTool.getFromAssets(mContext, "pie_chart.html");
                // transform string param
                int numberHandled = Integer.parseInt(workOrderCountMapBean.handledNum);
                int numberUnhandled = Integer.parseInt(workOrderCountMapBean.unhandledNum);
                int numberInHandled = Integer.parseInt(workOrderCountMapBean.inHandledNum);
                // replace params
                htmlStr = String.format(htmlStr, numberHandled, numberInHandled,numberUnhandled);

                // No base URL is given, so the filled template loads as UTF-8 HTML on its own.
                mWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
