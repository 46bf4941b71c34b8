/*
 * Shows payment records grouped by month. Each top row is a record whose month number becomes a
 * header above a nested list of every record in mObjecListData with the same month and year.
 * setDataListLife replaces the full list right away and delivers the deduplicated rows later on
 * the main thread. addDataListLife appends another page. Each bind builds a fresh
 * LifePaymentListMonthAdapter and fills it asynchronously from mObjecListData. Tapping a header
 * toggles the nested list.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.LifePaymentListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import library.base.baseRecycleAdapter.PageAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

public class LifePaymentListAdapter extends PageAdapter {

    /**
     * Records already accepted by setDataListLife or addDataListLife. HashSet decides duplicates through the bean's
     * equals and hashCode.
     */
    private HashSet hashSet=new HashSet();
    /**
     * Holds the full record list that feeds every nested month list. It keeps all records passed
     * in, including the ones the duplicate filter keeps out of the top rows.
     */
    private List<LifePaymentListInfo.RecordsBean> mObjecListData=new ArrayList();
    public LifePaymentListAdapter(Context c) {
        super(c);
        // Registers type 1 as the only row type; onBindItemHolder binds nothing else.
        addItemType(1,R.layout.item_lifepaymentlist);

    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MultipleItem item = getDataList().get(position);

        switch (item.getItemType()){

            case 1:
                notifyItemChange(holder,position,item);
                break;
            default:
                break;
        }

    }

    public void setDataListLife(List<LifePaymentListInfo.RecordsBean> datas) {
        // A new set for each call, so records from an earlier call do not filter out this call's records.
        final HashSet seen=new HashSet();
        // The field points to the new set at once, even though the filter fills it later on an io
        // thread.
        hashSet=seen;
        // Stores the caller's list itself, not a copy. It is set before the rows arrive, so every
        // row bound after setDataList reads the new full list.
        mObjecListData=datas;
        Observable.fromIterable(datas)
                .filter(new Predicate<LifePaymentListInfo.RecordsBean>() {
                    @Override
                    public boolean test(LifePaymentListInfo.RecordsBean codeTestBeen) throws Exception {
                        // add returns false for a record equal to one already added, so only the
                        // first of several equal records passes. For example, records A, B, A2
                        // with A2 equal to A give the rows A and B.
                        return seen.add(codeTestBeen);
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io()) // 在指定线程上运行

                .observeOn(AndroidSchedulers.mainThread()) // 回调到主线程去更新UI
                .subscribe(new SingleObserver<List<LifePaymentListInfo.RecordsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Runs on the main thread and replaces the adapter's rows with the filtered
                    // list.
                    @Override
                    public void onSuccess(List<LifePaymentListInfo.RecordsBean> codeTestBeen) {

                        setDataList(codeTestBeen);
                    }

                    // On error the rows are left as they were.
                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }
    /**
     * Appends a further page: its records join the full list, and only records of a month not shown
     * yet add rows. All rows are bound again, so a month already shown takes its new records too.
     */
    public void addDataListLife(List<LifePaymentListInfo.RecordsBean> datas) {
        // Builds a new list rather than appending in place, so the list stored earlier, which may
        // be the caller's own, is not changed.
        List<LifePaymentListInfo.RecordsBean> all = new ArrayList<>(mObjecListData);
        all.addAll(datas);
        mObjecListData = all;
        List<LifePaymentListInfo.RecordsBean> rows = new ArrayList<>();
        for (LifePaymentListInfo.RecordsBean bean : datas) {
            // Uses the same set that setDataListLife started, so a record equal to one already
            // shown adds no new row.
            if (hashSet.add(bean)) rows.add(bean);
        }
        addAll(rows);
        // Rebinds every row, so each nested list is rebuilt from the longer full list.
        notifyDataSetChanged();
    }

    @Override
    protected void notifyItemChange(SuperViewHolder holder, int position, MultipleItem item) {
        super.notifyItemChange(holder, position, item);

        if (item instanceof LifePaymentListInfo.RecordsBean){
            LifePaymentListInfo.RecordsBean  data= (LifePaymentListInfo.RecordsBean) item;

            final TextView mMonth=holder.getView(R.id.mGetMonth);
            final RecyclerView mRecyclerView=holder.getView(R.id.mRecyclerView);

            // A new nested adapter is created on every bind; nothing from the row's earlier nested
            // list is reused.
            LifePaymentListMonthAdapter mLifePaymentListMonthAdapter=new LifePaymentListMonthAdapter(mContext);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mLifePaymentListMonthAdapter);

            mMonth.setText(String.valueOf(data.month));
            // Each bind resets the header to unselected with the list visible, so a collapsed
            // month opens again after any rebind.
            mMonth.setSelected(false);
            mRecyclerView.setVisibility(View.VISIBLE);
               mMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected means collapsed: the tap flips the header's selected state and
                    // hides or shows the nested list to match.
                    if(mMonth.isSelected()){
                        mMonth.setSelected(false);

                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        mMonth.setSelected(true);
                        mRecyclerView.setVisibility(View.GONE);

                    }
                }
            });

            getMonthList(mLifePaymentListMonthAdapter,data);

        }
    }

    private void getMonthList(LifePaymentListMonthAdapter mLifePaymentListMonthAdapter,LifePaymentListInfo.RecordsBean data){
        // A null full list leaves the nested list empty.
        if(mObjecListData==null) return;
        Observable.fromIterable(mObjecListData)
                .filter(new Predicate<LifePaymentListInfo.RecordsBean>() {
                    @Override
                    public boolean test(LifePaymentListInfo.RecordsBean  t) throws Exception {
                        // The month and the year must both match, so month 3 of one year does not
                        // collect the records of month 3 in another year.
                        return data.month==t.month&&data.year==t.year;

                    }
                })
                .toList()
                .subscribeOn(Schedulers.io()) // 在指定线程上运行

                .observeOn(AndroidSchedulers.mainThread()) // 回调到主线程去更新UI
                .subscribe(new SingleObserver<List<LifePaymentListInfo.RecordsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<LifePaymentListInfo.RecordsBean> data) {
                        // Here data is the filtered list, which shadows the bound record. The
                        // result goes to the adapter passed into getMonthList.
                        mLifePaymentListMonthAdapter.setDataList(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
