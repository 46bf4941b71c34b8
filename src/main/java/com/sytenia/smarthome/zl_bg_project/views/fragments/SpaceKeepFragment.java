/*
 * Shows a space-maintenance screen: a header with an image, a message and a formatted price, plus
 * a seven-column grid of selectable time slots. On confirm it gathers the chosen slot positions
 * and hands them, with the stored price, to the hosting activity. SpaceKeepFragmentData carries
 * both between setSpaceKeepData and the confirm click. The fragment must be hosted by
 * SpacekeepingListActivity, because the confirm handler casts getActivity() to that type.
 */
package com.sytenia.smarthome.zl_bg_project.views.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.SpaceKeepAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepAdapterData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepData;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpaceKeepFragmentData;
import com.sytenia.smarthome.zl_bg_project.bean.data.TestData;
import com.sytenia.smarthome.zl_bg_project.contract.ISpaceKeepContract;
import com.sytenia.smarthome.zl_bg_project.presenters.SpaceKeepPresenter;
import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.sytenia.smarthome.zl_bg_project.views.activitys.SpacekeepingListActivity;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.fragment.BaseFragment;
import library.common.util.glide.GlideUtil;

/**
 * 空间维护
 */

public class SpaceKeepFragment extends BaseFragment<SpaceKeepPresenter> implements ISpaceKeepContract.IView {



    @BindView(R.id.mSpaceImg)
    ImageView mSpaceImg;
    @BindView(R.id.mSpaceMsg)
    TextView mSpaceMsg;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSureToChoose)
    Button mSureToChoose;
    SpaceKeepAdapter  keepAdapter;
    /**
     * Collects the price and the chosen slots across calls, so it lives for the whole fragment.
     */
    SpaceKeepFragmentData fragmentData=new SpaceKeepFragmentData();
    @Override
    protected int returnLayoutId() {
        return R.layout.activity_spacekeep;
    }

    @Override
    protected void initView(View v) {
        keepAdapter=new SpaceKeepAdapter(mContext);
        // Seven columns per row, so slot positions run left to right and wrap after every seven.
        GridLayoutManager layoutManager =new GridLayoutManager(mContext, 7);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(keepAdapter);
        TestData testData= new TestData();
        // Fills the header from TestData when the view is first built, before any presenter data
        // arrives.
        setSpaceKeepData(testData.getSpaceData());
    }

    @Override
    public void setSpaceKeepData(SpaceKeepData spaceKeepData) {
        if (spaceKeepData!=null){
            // An empty URL or message leaves the current image or text in place rather than
            // clearing it.
            if(!TextUtils.isEmpty(spaceKeepData.keepUrl))
                GlideUtil.loadBgImg(mContext,spaceKeepData.keepUrl,mSpaceImg);
            if(!TextUtils.isEmpty(spaceKeepData.keepMsg))
                mSpaceMsg.setText(spaceKeepData.keepMsg);
            // The price is turned into text and placed into the spacekeeping_price format string,
            // so a price of 50 is shown as that string with "50" filled in.
            mPrice.setText(String.format(getResources().getString(R.string.spacekeeping_price), String.valueOf(spaceKeepData.keepPrice)));
            // Kept so the confirm click can pass the price on without reading it back from the
            // text view.
            fragmentData.setmPrice(spaceKeepData.keepPrice);
        }
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E event) {

    }

    @Override
    protected void setListener() {
        keepAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // The adapter itself tracks which positions are selected; the click only reports
                // the position.
                keepAdapter.setConnectionOptionSelected(position);
            }
        });
        keepAdapter.setDataList(new ServiceUtils().getSpaceKeepList());
        // Gives the adapter positions 2, 3 and 4 through setBtnFinish.
        keepAdapter.setBtnFinish(new int[]{2, 3, 4});
    }

    @Override
    protected SpaceKeepPresenter createPresenter() {
        return new SpaceKeepPresenter();
    }



    @OnClick({R.id.mSpaceImg, R.id.mSureToChoose})
    public void onClick(View view) {
        // The image is also bound to this handler, but a click on it does nothing here.
        if (view.getId() == R.id.mSureToChoose) {
            List<SpaceKeepAdapterData> list=keepAdapter.getChooseListData();
            List<String> stringList=new ArrayList<>();
            // Each chosen item's postionChoose becomes a string, so positions 3 and 10 give ["3",
            // "10"]. With nothing chosen, an empty list is still sent.
            for (int i=0;i<list.size();i++){
                LogPlus.i("选择了 时间段："+list.get(i).postionChoose);
                stringList.add(String.valueOf(list.get(i).postionChoose));
            }
            // Replaces any slot list from an earlier confirm before it is passed to the activity.
            fragmentData.stringList = stringList;
            ((SpacekeepingListActivity)getActivity()).setSpaceTimes(fragmentData);
        }
    }
}
