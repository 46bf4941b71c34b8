/*
 * Lists the user's homes, each row with a name, an icon and a check mark, and highlights the home
 * whose id matches the one saved in shared preferences. setHomeList swaps in a new list and
 * refreshes. getView picks one of two icon pairs by whether the home's parent field is "1", and
 * hides mView on the last two rows.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.utils.HomeInfoBean;
import com.my.mymvvm.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;

public class HomeListAdapter extends BaseAdapter {


    private Context mContext;

    /**
     * Starts empty, so getCount returns 0 before setHomeList is called.
     */
    private List<HomeInfoBean> homeList = new ArrayList<>();

    public HomeListAdapter(Context context) {
       mContext=context;
    }

    public void setHomeList(List<HomeInfoBean> homeList) {
        // The list is kept by reference, not copied, so later changes by the caller show on the
        // next refresh.
        this.homeList = homeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return homeList.size();
    }

    @Override
    public Object getItem(int i) {
        return homeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        // A new row is inflated on each call and the recycled view v is ignored, so no state
        // carries over from earlier rows.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_list_item, null);
        if (itemView != null) {
            TextView mTextView = itemView.findViewById(R.id.home_name);
            ImageView mIcon = itemView.findViewById(R.id.home_icon);
            ImageView mChecked = itemView.findViewById(R.id.home_checked);
            View mView = itemView.findViewById(R.id.mView);
            View mView_long = itemView.findViewById(R.id.mView_long);
            mTextView.setText(homeList.get(i).getName());

            // A home with the id string "-1000000" gets one fixed icon and skips the selection
            // styling, keeping the layout's defaults.
            if (homeList.get(i).getHomeId().equals("-1000000")) {
                Glide.with(mContext)
                        .load(com.my.module.home.R.mipmap.module_home_home_manager_icon)
                        .error(R.drawable.ic_default_image)
                        .placeholder(R.drawable.ic_default_image_white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mIcon);
            } else {
                if (homeList.get(i).getParent()!=null&&homeList.get(i).getParent().equals("1")) {
                    // The saved id is read from file "share_data", key "homeid", with an empty
                    // default, so with nothing saved no home with a non-empty id shows as
                    // selected.
                    if (SharedPrefsUtil.getInstance().getValue("share_data","homeid","").equals(homeList.get(i).getHomeId())) {
                        setOwnHomeSelect(com.my.module.home.R.mipmap.module_home_own_home_select_icon, mIcon, mTextView, mChecked, true);
                    } else {
                        setOwnHomeSelect(com.my.module.home.R.mipmap.module_home_own_home_unselect_icon, mIcon, mTextView, mChecked, false);
                    }

                } else {
                    if (SharedPrefsUtil.getInstance().getValue("share_data","homeid","").equals(homeList.get(i).getHomeId())) {
                        setOwnHomeSelect(com.my.module.home.R.mipmap.module_home_share_home_select_icon, mIcon, mTextView, mChecked, true);
                    } else {
                        setOwnHomeSelect(com.my.module.home.R.mipmap.module_home_share_home_unselect_icon, mIcon, mTextView, mChecked, false);
                    }

                }

            }

            // With 5 rows, rows 3 and 4 hide mView and row 3 also shows mView_long, while rows 0
            // to 2 show mView. With one row, row 0 hides mView and getCount() - 2 is -1, so it
            // matches nothing.
            if (i == getCount() - 1 || i == getCount() - 2) {
                mView.setVisibility(View.GONE);
                if (i == getCount() - 2) {
                    mView_long.setVisibility(View.VISIBLE);
                }
            } else {
                mView.setVisibility(View.VISIBLE);
            }
        }
        return itemView;
    }

    /**
     * Loads the given icon, then shows the name in bold with one theme color and the check mark
     * visible when selected, or in normal weight with another color and the check mark hidden.
     */
    private void setOwnHomeSelect(int select, ImageView mIcon, TextView mTextView, ImageView mChecked, boolean isSelected) {
        Glide.with(mContext)
                .load(select)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image_white)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIcon);
        if (isSelected) {
            //粗体
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTextView.setTextColor(BaseApplication.application.getResources().getColor(com.my.module.home.R.color.common_theme_green_text));
            mChecked.setVisibility(View.VISIBLE);
        } else {
            mTextView.setTextColor(BaseApplication.application.getResources().getColor(com.my.module.home.R.color.common_theme_black_text));
            //默认
            mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mChecked.setVisibility(View.GONE);
        }
    }
}
