/*
 * Shows product entries passed in through the Intent and opens a PDF viewer for a tapped document.
 * initView flattens the parcelable CpsmsFindInfo list into one CpsmsAdapterInfo row per inner
 * array entry and hands the rows to CpsmsFindAdapter. setListener connects the adapter's document
 * callback to PDFActivity.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.CpsmsFindAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.PDFData;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.sytenia.smarthome.zl_bg_project.contract.ICpsmsFindContract;
import com.sytenia.smarthome.zl_bg_project.presenters.CpsmsFindPresenter;

import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

public class CpsmsFindActivity extends BaseFragmentActivity<CpsmsFindPresenter> implements ICpsmsFindContract.IView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Extras key under which callers must put the parcelable CpsmsFindInfo list.
     */
    public static String CPSMSFIND = "CpsmsFind";

    CpsmsFindAdapter findAdapter;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_cpsmsfind;
    }

    @Override
    protected CpsmsFindPresenter createPresenter() {
        return new CpsmsFindPresenter();
    }

    @Override
    protected void initView() {
        findAdapter=new CpsmsFindAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(findAdapter);

        // If the extras or the list are missing, the method returns after the adapter is attached,
        // leaving an empty list on screen.
        if (getIntent()==null || getIntent().getExtras()==null)return;
        ArrayList<CpsmsFindInfo> dataList =
                getIntent().getExtras().getParcelableArrayList(CPSMSFIND);

        if (dataList ==null || findAdapter==null)return;

        List<CpsmsAdapterInfo> mList=new ArrayList<>();
        // Null infos, null arrays and null beans are skipped. For example, infos holding 3 and 1
        // entries yield 4 rows.
        for (CpsmsFindInfo info:dataList){
            if (info==null ||info.array==null)continue;
            for (CpsmsFindInfo.ArrayBean bean:info.array){
                if (bean==null)continue;
                CpsmsAdapterInfo adapterInfo=new CpsmsAdapterInfo(bean.cpxh,
                        bean.cpmc,
                        bean.cpdm,
                        bean.lbs);
                // setWjms is called once for each non-null entry in lbs, in list order, after the
                // row has been built from that same lbs list.
                if (bean.lbs!=null)
                for (CpsmsFindInfo.ArrayBean.LbsBean lbsBean:bean.lbs){
                    if (lbsBean==null)continue;
                    adapterInfo.setWjms(lbsBean.wjms);
                }
                mList.add(adapterInfo);
            }
        }
        findAdapter.setDataList(mList);

    }


    @Override
    protected void setListener() {
        super.setListener();
        // findAdapter is created in initView, so this must run after initView.
        findAdapter.setOnWmjsClickLintener(new CpsmsFindAdapter.GetWmjsCallBack() {
            @Override
            public void getWmjsBack(String wjlj, String wjmc) {
                // The file path and name from the tapped entry go to PDFActivity as PDFData under
                // PDFActivity.PDFTAG.
                Intent intent=new Intent(CpsmsFindActivity.this,PDFActivity.class);
                PDFData data=new PDFData(wjlj,wjmc);
                intent.putExtra(PDFActivity.PDFTAG,data);
                startActivity(intent);
            }
        });
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E baseEvent) {

    }
}
