/*
 * Binds rows of CpsmsAdapterInfo items, each showing three labelled text fields and two nested
 * three-column grids built from the item's lbsBeans list. Entries are split by their lb value: "1"
 * goes to the first grid and "2" to the second. Each split runs through its own RxJava pipeline
 * that is subscribed on the io scheduler and delivered on the main thread, so the grids are filled
 * after the bind call has returned. Clicks in either grid are forwarded through the single
 * GetWmjsCallBack set with setOnWmjsClickLintener.
 */
package com.sytenia.smarthome.zl_bg_project.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo;
import com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.BaseMultiAdapter;
import library.base.baseRecycleAdapter.SuperViewHolder;

/**
 * Extends BaseMultiAdapter with no selection handling of its own; each row's nested grids get
 * fresh adapters every time the row is bound.
 */
public class CpsmsFindAdapter extends BaseMultiAdapter {

    public CpsmsFindAdapter(Context context) {
        super(context);

        // Type 1 is the only registered layout; onBindItemHolder binds nothing for items of any
        // other type.
        addItemType(1, R.layout.item_cpsmsfinds);
    }

    /**
     * Both nested grids report through this one interface with the same two strings, so the call
     * alone does not tell a receiver which grid was tapped.
     */
    public interface GetWmjsCallBack {
        void getWmjsBack(String xm, String xz);
    }

    /**
     * Stays null until set. The forwarding callbacks read it at click time, so taps made before a
     * listener is set are dropped, and a listener set later also applies to rows already bound.
     */
    private GetWmjsCallBack clickLintener;

    public void setOnWmjsClickLintener(GetWmjsCallBack clickLintener) {
        this.clickLintener = clickLintener;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        // The position indexes getDataList directly, so it must be within the current list's
        // range.
        final MultipleItem item = getDataList().get(position);
        switch (item.getItemType()) {
            case 1:
                notifyItemChangeIn(holder, position, item);
                break;
        }
    }

    protected void notifyItemChangeIn(final SuperViewHolder holder, final int position, final MultipleItem item) {
        if (item instanceof CpsmsAdapterInfo) {
            final CpsmsAdapterInfo cpsmsAdapterInfo = (CpsmsAdapterInfo) item;
            TextView mTextViewType = holder.getView(R.id.mTextViewType);
            TextView mTextViewName = holder.getView(R.id.mTextViewName);
            TextView mTextViewCode = holder.getView(R.id.mTextViewCode);

            RecyclerView cpsmRecyclerView = holder.getView(R.id.textCpsmRecyclerView);
            RecyclerView cpmsRoshRecyclerView = holder.getView(R.id.textCpmsRoshRecyclerView);
            // A recycled row shows neither grid until this item's own entries fill it.
            cpsmRecyclerView.setVisibility(View.GONE);
            cpmsRoshRecyclerView.setVisibility(View.GONE);

            // Because these adapters are created on each bind, a recycled row never keeps the
            // previous item's grid adapter. A grid receives one only when a matching entry is
            // emitted.
            CpsmAdapter findAdapter = new CpsmAdapter(mContext);
            CpmsRoshAdapter findRoshAdapter = new CpmsRoshAdapter(mContext);

            findAdapter.setOnCpsmClickLintener(new CpsmAdapter.CpsmCallBack() {
                @Override
                public void CpsmBack(String xm, String xz) {
                    if (clickLintener != null) {
                        clickLintener.getWmjsBack(xm, xz);
                    }
                }
            });
            findRoshAdapter.setOnCpsmClickLintener(new CpmsRoshAdapter.CpmsRoshCallBack() {
                @Override
                public void CpsmRoshBack(String xm, String xz) {
                    if (clickLintener != null) {
                        clickLintener.getWmjsBack(xm, xz);
                    }
                }
            });

            if (cpsmsAdapterInfo != null) {
                // An empty field clears its TextView, so a recycled row keeps no earlier item's text.
                if (!TextUtils.isEmpty(cpsmsAdapterInfo.mTextViewType)) {
                    // Each non-empty field is shown after a fixed label prefix, so a type value of
                    // A1 appears as that label followed by A1.
                    mTextViewType.setText("型号：" + cpsmsAdapterInfo.mTextViewType);
                } else {
                    mTextViewType.setText("");
                }
                if (!TextUtils.isEmpty(cpsmsAdapterInfo.mTextViewName)) {
                    mTextViewName.setText("名称：" + cpsmsAdapterInfo.mTextViewName);
                } else {
                    mTextViewName.setText("");
                }
                if (!TextUtils.isEmpty(cpsmsAdapterInfo.mTextViewCode)) {
                    mTextViewCode.setText("代码：" + cpsmsAdapterInfo.mTextViewCode);
                } else {
                    mTextViewCode.setText("");
                }
                if (cpsmsAdapterInfo != null) {
                    // When lbsBeans is null or empty, both pipelines are skipped and both grids
                    // stay at the GONE set above.
                    if (cpsmsAdapterInfo.getLbsBeans() != null && cpsmsAdapterInfo.getLbsBeans().size() > 0) {
                        List<CpsmsFindInfo.ArrayBean.LbsBean> lbsBeans = cpsmsAdapterInfo.getLbsBeans();
                        if (lbsBeans.size() > 0) {

                            // entries with lb "1" go to the first grid
                            Observable.fromIterable(lbsBeans)
                                    .filter(new Predicate<CpsmsFindInfo.ArrayBean.LbsBean>() {
                                        @Override
                                        public boolean test(CpsmsFindInfo.ArrayBean.LbsBean cpsmsBean) throws Exception {
                                            // Calling equals on the literal means an entry whose
                                            // lb is null is filtered out rather than throwing.
                                            return "1".equals(cpsmsBean.lb);
                                        }
                                    })
                                    .map(new Function<CpsmsFindInfo.ArrayBean.LbsBean, List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean>>() {
                                        @Override
                                        public List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> apply(CpsmsFindInfo.ArrayBean.LbsBean cpsmsBean) throws Exception {
                                            // Each matching entry becomes its own wjms list. A
                                            // null list makes RxJava end the stream through
                                            // onError, which only prints the trace, so any later
                                            // lb "1" entries are not shown.
                                            return cpsmsBean.wjms;
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> strings) {

                                            // This runs on the main thread after this bind method
                                            // has returned. Each call replaces the grid's data, so
                                            // with two matching entries only the second list stays
                                            // visible. With no match, onNext never runs and the
                                            // grid stays hidden.
                                            cpsmRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                            // The grid uses three columns, so seven entries lay
                                            // out as rows of 3, 3 and 1.
                                            cpsmRecyclerView.setAdapter(findAdapter);
                                            // Copying into a new list keeps the nested adapter
                                            // from holding the bean's own wjms list object.
                                            findAdapter.setDataList(new ArrayList<>(strings));
                                            // Visibility follows the data, so an entry with an
                                            // empty list still makes the grid visible, with no
                                            // cells.
                                            cpsmRecyclerView.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Only logs; the grid keeps whatever visibility and
                                            // data it had when the error arrived.
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                            // entries with lb "2" go to the second grid
                            Observable.fromIterable(lbsBeans)
                                    .filter(new Predicate<CpsmsFindInfo.ArrayBean.LbsBean>() {
                                        @Override
                                        public boolean test(CpsmsFindInfo.ArrayBean.LbsBean cpsmsBean) throws Exception {
                                            // The same steps as the first pipeline, with lb "2"
                                            // selecting the entries for the second grid.
                                            return "2".equals(cpsmsBean.lb);
                                        }
                                    })
                                    .map(new Function<CpsmsFindInfo.ArrayBean.LbsBean, List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean>>() {
                                        @Override
                                        public List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> apply(CpsmsFindInfo.ArrayBean.LbsBean cpsmsBean) throws Exception {
                                            return cpsmsBean.wjms;
                                        }
                                    })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(List<CpsmsFindInfo.ArrayBean.LbsBean.WjmsBean> strings) {

                                            // As in the first grid, each matching entry replaces
                                            // the data, so the list of the last lb "2" entry is
                                            // the one left showing in three columns.
                                            cpmsRoshRecyclerView.setVisibility(View.VISIBLE);
                                            cpmsRoshRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                                            cpmsRoshRecyclerView.setAdapter(findRoshAdapter);
                                            findRoshAdapter.setDataList(new ArrayList<>(strings));
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Only logs, as above; a null wjms among the lb "2"
                                            // entries ends this stream as well.
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        }
                    }
                }
            }
        }
    }
}
