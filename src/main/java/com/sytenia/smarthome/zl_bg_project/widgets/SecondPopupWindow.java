/*
 * Drop-down list of projects shown in a PopupWindow under an anchor view, with the activity window
 * dimmed while it is open. setSpinnerList stores the list, reports a default current project to
 * the OnProjectDetailsPopupWindow listener and fills the single-select adapter. Tapping a row
 * reports that project as a user choice and closes the window. Closing goes through
 * dissMissPopupWindow, which restores the window's brightness, notifies the listener and clears
 * the row highlight. Set the listener before setSpinnerList, since the default choice is only
 * reported to a listener that is already present.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.SecondSpinnerAdapter;
import com.belderix.sytenia.aep.living.page.ilopmain.SecondCommonInfo;

import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.other.SharedPrefsUtil;

public class SecondPopupWindow {
    private SecondSpinnerAdapter mSpinnerAdapter;
    private Activity mActivity;
    private PopupWindow mPopupWindow;
    private OnProjectDetailsPopupWindow mDetailsPopupWindow;
    private List<SecondCommonInfo.ArrayBean> dataList;

    public interface OnProjectDetailsPopupWindow {
        // current : true 表示当前用户点击 ; false 表示默认选择状态
        void setCurrentProjectName(SecondCommonInfo.ArrayBean currentProjectName, boolean current);

        /**
         * Called when the list is null or empty, and also when it has exactly one entry, after
         * that entry has been reported as current.
         */
        void noProjectList();

        // popupWindow 点开后手机屏幕亮度变暗 故需要点开后重置 - 重置手机屏幕亮度
        void onDissmiss();

        /**
         * Receives the id of the tapped project, right after setCurrentProjectName.
         */
        void clearZoneId(String id);
    }

    public SecondPopupWindow(Activity activity) {
        mActivity = activity;

        // The adapter is created before the null check, so getItemCount works even when no window
        // was built. With a null activity, the popup and its listeners are never set up.
        mSpinnerAdapter = new SecondSpinnerAdapter(mActivity);
        if (mActivity == null) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.second_spinner_window, null, false);
        RecyclerView mSpinnerRecyclerView = (RecyclerView) view.findViewById(R.id.mSpinnerRecyclerView);
        mSpinnerRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSpinnerRecyclerView.setAdapter(mSpinnerAdapter);

        // Full width and content height; the last argument makes the window focusable, so it takes
        // touches and the back key.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mSpinnerAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int p, Object mData) {
                // Highlights the tapped row; cleanAllOptionSelected clears the highlight again
                // once the window has finished closing.
                mSpinnerAdapter.setSingleOptionSelected(p);
                if (mData instanceof SecondCommonInfo.ArrayBean) {
                    SecondCommonInfo.ArrayBean bean = (SecondCommonInfo.ArrayBean) mData;
                    if (mDetailsPopupWindow != null) {
                        mDetailsPopupWindow.setCurrentProjectName(bean, true); // 当前为用户点击 设置
                        mDetailsPopupWindow.clearZoneId(bean.id);
                    }
                }

                dissMissPopupWindow();
            }
        });

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // dissMissPopupWindow dismisses a showing window and leaves the rest to this listener,
        // so one close reaches onDissmiss once.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                dissMissPopupWindow();
            }
        });

    }

    public void setOnPopupWindowListener(OnProjectDetailsPopupWindow onProjectDetailsPopupWindow) {
        this.mDetailsPopupWindow = onProjectDetailsPopupWindow;
    }

    /**
     * Sets the window alpha to 0.9 and adds FLAG_DIM_BEHIND, then drops the popup below the
     * anchor, shifted 25 pixels to the right. Needs a non-null activity, since only then does the
     * popup exist.
     */
    public void showPopupWindow(View view) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 0.9f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(params);
        mPopupWindow.showAsDropDown(view, 25, 0);
    }

    public List<SecondCommonInfo.ArrayBean> getDataList() {
        return dataList;
    }

    /**
     * Example: a stored projectid_id that matches the third entry makes that entry current; no
     * stored id, or no match, falls back to the first entry. With duplicate ids the last match
     * wins, because the loop does not stop at the first. A null or empty list only triggers
     * noProjectList and leaves the adapter's previous rows in place.
     */
    public void setSpinnerList(List<SecondCommonInfo.ArrayBean> dataList) {
        this.dataList = dataList;
        if (dataList == null || dataList.size() <= 0) {
            if (mDetailsPopupWindow != null) {
                mDetailsPopupWindow.noProjectList();
            }

            return;
        }
        if (mDetailsPopupWindow != null) {
            String projectid_id = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
            SecondCommonInfo.ArrayBean bean = dataList.get(0);
            if (TextUtils.isEmpty(projectid_id)) {
                mDetailsPopupWindow.setCurrentProjectName(bean, false);
            } else {
                for (SecondCommonInfo.ArrayBean mBean : dataList) {
                    if (projectid_id.equals(mBean.id)) {
                        bean = mBean;
                    }
                }
                mDetailsPopupWindow.setCurrentProjectName(bean, false);
            }

            // A single project still becomes current, and noProjectList is sent as well.
            if (dataList.size() == 1) {
                if (mDetailsPopupWindow != null) {
                    mDetailsPopupWindow.noProjectList();
                }
            }
        }
        if (mSpinnerAdapter != null) {
            mSpinnerAdapter.setDataList(dataList);
        }
    }

    public int getItemCount() {
        if (mSpinnerAdapter != null) {
            return mSpinnerAdapter.getItemCount();
        }
        return 0;
    }

    /**
     * Brightness is restored before the showing check, so it is undone whether the close starts
     * here, from an outside touch or from the back key.
     */
    public void dissMissPopupWindow() {
        if (mActivity == null) {
            return;
        }
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(params);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        if (mDetailsPopupWindow != null) {
            mDetailsPopupWindow.onDissmiss();
        }
        mSpinnerAdapter.cleanAllOptionSelected();
    }

}
