/*
 * Convenience-services screen: a two-column grid lists the entries from
 * ServiceUtils.getConvenienceList, and tapping one marks it selected and opens a matching screen.
 * initView must create the adapter before setListener attaches the click handler to it.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ConvenienceAdapter;
import com.sytenia.smarthome.zl_bg_project.contract.IConvenienceContract;
import com.sytenia.smarthome.zl_bg_project.presenters.ConveniencePresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * @describe: 便民服务
 */
public class ConvenienceActivity extends BaseFragmentActivity<ConveniencePresenter> implements IConvenienceContract.IView {

    /**
     * Created in initView; setListener dereferences it, so it is null until initView has run.
     */
    ConvenienceAdapter adapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initView() {

        // Two columns, so entries fill the grid row by row, for example positions 0 and 1 side by
        // side and position 2 on the next row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        adapter = new ConvenienceAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        adapter.setDataList(new ServiceUtils().getConvenienceList());

    }

    @Override
    protected void setListener() {
        adapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // Selection is marked first, so even a position with no matching case below still
                // appears selected.
                adapter.setSingleOptionSelected(position);
                // Positions must match the order of the list ServiceUtils returns: 0 opens
                // HousekeepingActivity, 1 SpacekeepingActivity and 2 ServicekeepingActivity, while
                // 3 and above only change the selection.
                switch (position){
                    case 0:
                        startActivity(new Intent(ConvenienceActivity.this,HousekeepingActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(ConvenienceActivity.this,SpacekeepingActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(ConvenienceActivity.this, ServicekeepingActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_convenience;
    }


    @Override
    protected ConveniencePresenter createPresenter() {
        return new ConveniencePresenter();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E message) {

    }
}
