/*
 * Renders one project card from a UserProjectInfo.RecordsBean passed to setIntroductionData: name,
 * price, address, main image and a two-column grid of feature tags. All three constructors inflate
 * the same layout into this view through init. A tap on the card item hands the bean to the
 * ProjectItemListener when one is set.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.FeatureAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.FeatureData;
import com.sytenia.smarthome.zl_bg_project.bean.info.UserProjectInfo;
import com.sytenia.smarthome.zl_bg_project.constant.AppContant;

import java.util.ArrayList;
import java.util.List;

import library.common.util.RegularUtils;
import library.common.util.glide.GlideUtil;

public class ProjectIntroductionView extends LinearLayout {
    private Context mContext;
    private TextView mProjectName;
    private TextView mProjectAddress;
    private XCRoundRectImageView mXCRoundRectImageView;
    private FeatureAdapter mFeatureAdapter;
    private RecyclerView mRecyclerView;
    private TextView mPrice;
    private ProjectItemListener itemListener;
    RelativeLayout mProjectItem;

    public void setProjectItemListener(ProjectItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ProjectIntroductionView(Context context) {
        super(context);
        init(context, null);
    }

    public ProjectIntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProjectIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // With attachToRoot set to true, the layout becomes a child of this view and the returned
        // view is this LinearLayout, so the findViewById lookups below search the whole card.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_projectintroduction, this, true);
        mProjectItem = view.findViewById(R.id.mProjectItem);
        mProjectName = view.findViewById(R.id.mProjectName);
        mProjectAddress = view.findViewById(R.id.mProjectAddress);
        mXCRoundRectImageView = view.findViewById(R.id.mXCRoundRectImageView);
        mXCRoundRectImageView.setRids(XCRoundRectImageView.RidsType.RIDSALL_40F);
        mPrice = view.findViewById(R.id.mPrice);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
    }

    public void setIntroductionData(final UserProjectInfo.RecordsBean mBean) {
        // A null bean leaves every field as it was.
        if (mBean != null) {
            if (!TextUtils.isEmpty(mBean.name)) {
                mProjectName.setText(mBean.name);
            } else {
                // A missing or empty name falls back to the fill_in_project_introduction format,
                // with the literal 未知 as its argument.
                mProjectName.setText(String.format(mContext.getResources().getString(R.string.fill_in_project_introduction), "未知"));
            }
            mPrice.setText(String.format(mContext.getResources().getString(R.string.project_introduction_price), String.valueOf(mBean.price)));
            // Parts are joined with "-", and empty parts are skipped. A province "Hubei", city
            // "Wuhan" and empty area give "Hubei-Wuhan". An empty province with a city set gives a
            // text that starts with "-".
            StringBuilder address = new StringBuilder();
            if (!TextUtils.isEmpty(mBean.province)) {
                address.append(mBean.province);
            }
            if (!TextUtils.isEmpty(mBean.city)) {
                address.append("-" + mBean.city);
            }
            if (!TextUtils.isEmpty(mBean.area)) {
                address.append("-" + mBean.area);
            }
            mProjectAddress.setText(address.toString());

            String mainImageUrl = mBean.mainImage;//非完整URL时拼接图片服务器地址
            // When RegularUtils.isURL rejects the value, AppContant.APP_IMG_URL is put in front of
            // it, so "img/a.jpg" becomes that base followed by "img/a.jpg".
            String mainImageUrlreal = RegularUtils.isURL(mainImageUrl) ? mainImageUrl : AppContant.APP_IMG_URL + mainImageUrl;
            GlideUtil.loadBgImg(mContext, mainImageUrlreal, mXCRoundRectImageView);

            // The grid is rebuilt, with a new adapter and a 2-column layout manager, only for a
            // non-empty feature list. A null or empty list leaves the grid from any earlier call
            // in place.
            if (mBean.featureArray != null && mBean.featureArray.size() > 0) {
                List<FeatureData> mFeatureList = new ArrayList<>();
                for (String str : mBean.featureArray) {
                    mFeatureList.add(new FeatureData(str));
                }
                mFeatureAdapter = new FeatureAdapter(mContext);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                mRecyclerView.setAdapter(mFeatureAdapter);
                mFeatureAdapter.setDataList(mFeatureList);
            }

            // The listener field is read at click time, so setProjectItemListener can be called
            // before or after this method. Each call binds the click to the bean it was given.
            mProjectItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onCilckProjectItem(mBean);
                    }
                }
            });

        }
    }

    /**
     * Implemented by the host to receive the bean of the tapped card.
     */
    public interface ProjectItemListener {
        void onCilckProjectItem(UserProjectInfo.RecordsBean mBean);
    }

}
