/*
 * Shows the tag list from ServiceUtils in a three-column grid and lets the user pick one tag.
 * Tapping the title bar's right text returns the picked tag names to the caller. initView creates
 * the adapter and fills it. setListener uses that adapter, so it relies on initView having run
 * first. The confirm click gathers names from the adapter, and onTagsChoose puts them into the
 * result Intent and closes the screen.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.AddTagsAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.AddTagsData;
import com.sytenia.smarthome.zl_bg_project.contract.IAddTagsContract;
import com.sytenia.smarthome.zl_bg_project.presenters.AddTagsPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

import rx.functions.Action1;

public class AddTagsActivity extends BaseFragmentActivity<AddTagsPresenter> implements IAddTagsContract.IView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_addtags;
    }

    private AddTagsAdapter addTagsAdapter;
    /**
     * This is the bundle key under which onTagsChoose stores the selected names, so the caller
     * must read the ArrayList with the same key.
     */
    public static String AddTagsValue="124";
    public static int AddTagsKey=124;
    /**
     * This value is passed to setResult as the result code, so callers compare against it rather
     * than the standard OK code.
     */
    public static int AddTagsKeyResult=125;
    @Override
    protected AddTagsPresenter createPresenter() {
        return new AddTagsPresenter();
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    protected void initView() {
        addTagsAdapter = new AddTagsAdapter(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(addTagsAdapter);
        addTagsAdapter.setDataList(new ServiceUtils().getAddTagsData());
    }

    @Override
    protected void setListener() {
        addTagsAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object object) {
                // Each tap forwards its position to the adapter's single-option selection.
                addTagsAdapter.setSingleOptionSelected(position);
            }
        });
        // throttleFirst drops further clicks for two seconds after the first, so a double tap
        // sends the result only once.
        RxView.clicks(mTitleBar.rightText)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (addTagsAdapter != null) {
                            // Only the tagName of each chosen item is passed back, not the
                            // AddTagsData objects.
                            List<AddTagsData> chooseListData = addTagsAdapter.getChooseListData();
                            ArrayList<String>mList = new ArrayList<>();
                            for (AddTagsData addTagsData:chooseListData
                                 ) {
                                mList.add(addTagsData.tagName);
                            }
                            onTagsChoose(mList);
                        }
                    }
                });
    }


    /**
     * Packs the names into a Bundle under AddTagsValue, sets result code AddTagsKeyResult, and
     * then finishes, so the caller receives the result when this screen closes.
     */
    public void onTagsChoose(ArrayList<String> tagsList) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(AddTagsValue,tagsList);
        intent.putExtras(bundle);
        setResult(AddTagsKeyResult, intent);
        finish();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }
}
