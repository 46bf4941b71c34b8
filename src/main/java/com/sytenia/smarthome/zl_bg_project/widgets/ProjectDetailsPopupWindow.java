/*
 * Shows a project picker popup above an anchor view. It holds a recycler list whose adapter keeps
 * the selection, a select-all checkbox, a title that sums up the choice, a confirm button and a
 * change-user button, and it reports results through OnProjectDetailsPopupWindow. The host loads
 * items with setSpinnerList, which selects all of them, and then calls showPopupWindow. That
 * method restores the ids stored under "share_data"/"list_pwp_window" or applies the checkbox
 * state, then dims the activity and shows the window. Item taps and checkbox taps both end in
 * getSpinnerAdapterList, which keeps the checkbox and the title in step with the adapter. Closing
 * undims the activity, reports onDissmiss and clears the adapter's selection.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.ProjectDetailsSpinnerAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.SpinnerData;

import java.util.ArrayList;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;
import library.common.util.ToastUtils;

public class ProjectDetailsPopupWindow implements View.OnClickListener {
    /**
     * 弹窗
     */
    private PopupWindow mPopupWindow;
    /**
     * 弹窗上部分的Spinner数据
     */
    private ProjectDetailsSpinnerAdapter mSpinnerAdapter;
    /**
     * Host activity: its window is dimmed while the popup shows, and it supplies the string
     * resources. When it is null, init and dissMissPopupWindow return at once.
     */
    private Activity mActivity;
    /**
     * Callback target, set only through setOnPopupWindowListener. Every call on it is
     * null-guarded, so events raised before that setter runs reach no one.
     */
    private OnProjectDetailsPopupWindow mDetailsPopupWindow;
    private CheckBox mCheckBox;
    private TextView mSpinnerProjectName;

    public ProjectDetailsPopupWindow(Activity context) {
        mActivity = context;
        mSpinnerAdapter = new ProjectDetailsSpinnerAdapter(context);
        init();
    }

    /**
     * 创建弹窗视图并设置监听
     */
    private void init() {
        if (mActivity == null) {
            return;
        }

        if (null != mDetailsPopupWindow) {
            mDetailsPopupWindow.onPopupWindowInit();
        }
        View anchorView = LayoutInflater.from(mActivity).inflate(R.layout.projectdetails_spinner_window, null, false);
        RecyclerView spinerRecyclerView = anchorView.findViewById(R.id.mSpinnerRecyclerView);
        mCheckBox = anchorView.findViewById(R.id.mCheckBox);
        Button mButton = anchorView.findViewById(R.id.mButton);
        mSpinnerProjectName = anchorView.findViewById(R.id.mSpinnerProjectName);
        mSpinnerProjectName.setSelected(true);
        ImageButton mSpinnerChangeUserBtn = anchorView.findViewById(R.id.mSpinnerChangeUserBtn);

        spinerRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        spinerRecyclerView.setAdapter(mSpinnerAdapter);
        // The constructor's focusable argument is true, but the setFocusable(false) call further
        // down replaces it before the window is ever shown.
        mPopupWindow = new PopupWindow(anchorView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mSpinnerAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int position, Object o) {
                // The adapter updates the selection at this position, and getSpinnerAdapterList
                // then recomputes the checkbox and the title from the new chosen list.
                mSpinnerAdapter.setOptionSelected(position);
                getSpinnerAdapterList();
            }
        });
        mSpinnerProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissMissPopupWindow();
            }
        });

        mSpinnerChangeUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mDetailsPopupWindow) {
                    mDetailsPopupWindow.onChangeUser();
                }
            }
        });
        mCheckBox.setOnClickListener(this);//监听点击
        mButton.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View view) {
                if (null != mSpinnerAdapter && null != mActivity) {
                    // With nothing chosen, the toast is shown and the method returns, so the
                    // listener gets no call and the popup stays open.
                    if (mSpinnerAdapter.getChooseListData().size() <= 0) {//如果用户没选择项目是不让进行到下一页面
                        ToastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.project_details_must_select), Toast.LENGTH_SHORT);
                        return;
                    }
                }

                if (null != mDetailsPopupWindow) {
                    // onSureChecked comes first, and dissMissPopupWindow then clears the adapter's
                    // selection as part of closing.
                    mDetailsPopupWindow.onSureChecked(getSpinnerList());
                }
                dissMissPopupWindow();
            }
        });

        /** 设置一些属性 */
        mPopupWindow.setFocusable(false);
        // Because the window is neither focusable nor outside-touchable, touches outside it do not
        // close it; the title and the confirm button do.
        mPopupWindow.setOutsideTouchable(false);
        // Every close, including ones the window triggers itself, ends in dissMissPopupWindow so
        // the dim is undone. That method dismisses a showing window and leaves the rest to this
        // listener, so one close reaches onDissmiss once.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dissMissPopupWindow();
            }

        });
    }

    /**
     * Runs on checkbox taps after the CheckBox has already toggled, so isChecked gives the new
     * state. showPopupWindow also calls it with null to apply the current checkbox state without a
     * tap.
     */
    @Override
    public void onClick(View view) {
        if (null != mCheckBox) {
            if (!mCheckBox.isChecked()) {//全不选
                clearAll();
            } else {//全选
                chooseAll();
            }
        }
        getSpinnerAdapterList();
    }

    /**
     * The listener gets onPopupWindowInit as soon as it is set.
     */
    public void setOnPopupWindowListener(OnProjectDetailsPopupWindow mDetailsPopupWindow) {
        this.mDetailsPopupWindow = mDetailsPopupWindow;
        if (null != mDetailsPopupWindow) {
            mDetailsPopupWindow.onPopupWindowInit();
        }
    }

    /**
     * 显示PopupWindow
     */
    public void showPopupWindow(View anchor) {
        //当前有无勾选数据
        List<String> sharp_spinner_list = GsonUtils.stringToArray(SharedPrefsUtil.getInstance().getValue("share_data", "list_pwp_window", ""), String[].class);
        // When nothing is stored, the checkbox decides: checked selects all items and unchecked
        // clears them all.
        if (sharp_spinner_list.size() == 0) {//没有缓存数据则按复选框状态处理
            onClick(null);
        } else {//有则按照之前的勾选的数据,可能有变动的数据
            // Each item whose projectId equals a stored id has its index passed to
            // setOptionSelected. Stored ids that match no current item are skipped.
            List<SpinnerData> _mList = mSpinnerAdapter.getDataList();
            for (int i = 0; i < _mList.size(); i++) {
                for (String sharpData : sharp_spinner_list) {
                    if (_mList.get(i) instanceof SpinnerData) {
                        if (sharpData.equals(_mList.get(i).projectId)) {
                            mSpinnerAdapter.setOptionSelected(i);
                        }
                    }
                }
            }
            // Only the counts are compared. With 4 items and 4 stored ids, chooseAll runs; with 4
            // items and 2 stored ids, getSpinnerAdapterList summarizes whatever the loop selected.
            if (_mList.size() == sharp_spinner_list.size()) {
                chooseAll();
            } else {
                getSpinnerAdapterList();
            }
        }
        // Setting the activity window's alpha to 0.5 together with FLAG_DIM_BEHIND dims the screen
        // behind the popup. dissMissPopupWindow sets the alpha back to 1.
        final WindowManager.LayoutParams _layoutParams = mActivity.getWindow().getAttributes();
        _layoutParams.alpha = 0.5f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(_layoutParams);
        // 设置好参数之后再show
        mPopupWindow.showAtLocation(anchor, Gravity.TOP, 12, 0);
    }

    /**
     * 设置PopupWindow内的数据
     */
    public void setSpinnerList(List<SpinnerData> spinnerList) {
        // A null list changes nothing and reports nothing.
        if (spinnerList == null) {
            return;
        }
        if (null != mSpinnerAdapter) {
            mSpinnerAdapter.setDataList(spinnerList);
        }
        if (null != mDetailsPopupWindow) {
            // Reports the selection as it stands right after setDataList, before the select-all
            // below.
            mDetailsPopupWindow.onSureChecked(getSpinnerList());//输出一个项目初始数据
        }
        mSpinnerAdapter.setAllOptionSelected();
        // When the chosen count equals the new list's size, chooseAll also ticks the checkbox and
        // shows the all-selected title.
        if (spinnerList.size() == getSpinnerList().size()) {
            chooseAll();
        }
    }

    /**
     * 设置显示的项目名称
     */
    public void setSpinnerProjectName(String name) {
        // An empty name leaves the title text as it was, but it is still passed on to the
        // listener.
        if (mSpinnerProjectName != null && !TextUtils.isEmpty(name)) {
            mSpinnerProjectName.setText(name);
        }
        if (null != mDetailsPopupWindow) {
            mDetailsPopupWindow.setActivityProjectName(name);
        }
    }

    /**
     * 获取PopupWindow内被选中的数据
     */
    public List<SpinnerData> getSpinnerList() {
        if (null != mSpinnerAdapter) {
            return mSpinnerAdapter.getChooseListData();
        }
        // Falls back to a new empty list, so callers can call size() and isEmpty-style checks
        // without a null test.
        return new ArrayList<>();
    }

    /**
     * 获取PopupWindow内的数据总数
     */
    public int getItemCount() {
        if (null != mSpinnerAdapter) {
            return mSpinnerAdapter.getItemCount();
        }
        return 0;
    }

    /**
     * Worked example with 5 items: 0 chosen unchecks the box and leaves the title; 1 chosen puts
     * that item's name into project_details_name; 2 to 4 chosen uses
     * project_details_multiple_select with the first two names; 5 chosen runs chooseAll. With 0
     * items and 0 chosen the counts match, so chooseAll runs too.
     */
    public void getSpinnerAdapterList() {
        if (mCheckBox == null) {
            return;
        }
        if (getSpinnerList().size() != getItemCount()) {
            mCheckBox.setChecked(false);//未全部选中时取消全选勾选
        }
        if (mPopupWindow != null) {
            if (getSpinnerList().size() == getItemCount() && null != mActivity) {//全选
                chooseAll();
            } else if (1 == getSpinnerList().size()) {//单选
                setSpinnerProjectName(String.format(mActivity.getResources().getString(R.string.project_details_name),
                        getSpinnerList().get(0).mSpinnerStr));

            } else if (getSpinnerList().size() > 1 && getSpinnerList().size() < getItemCount()) {//多选
                String mSpinnerProjectListName = mActivity.getResources().getString(R.string.project_details_multiple_select);
                String strSPinner1 = getSpinnerList().get(0).mSpinnerStr;
                String strSPinner2 = getSpinnerList().get(1).mSpinnerStr;
                // Each of the first two names is cut to at most 4 characters, so "Riverside"
                // becomes "Rive" while "Oak" stays "Oak".
                setSpinnerProjectName(String.format(mSpinnerProjectListName,
                        strSPinner1.length() >= 4 ? strSPinner1.substring(0, 4) : strSPinner1,
                        strSPinner2.length() >= 4 ? strSPinner2.substring(0, 4) : strSPinner2)
                );
            }
        }
    }

    /**
     * 全不选
     */
    private void clearAll() {
        mCheckBox.setChecked(false);
        setSpinnerProjectName(mActivity.getResources().getString(R.string.project_details_clear_select));
        mSpinnerAdapter.cleanAllOptionSelected();//手动全不选
    }

    /**
     * 全选
     */
    private void chooseAll() {
        mCheckBox.setChecked(true);
        setSpinnerProjectName(mActivity.getResources().getString(R.string.project_details_all_select));
        mSpinnerAdapter.setAllOptionSelected();//手动全选
    }

    /**
     * 关闭弹窗并恢复背景
     */
    public void dissMissPopupWindow() {
        if (mActivity == null) {
            return;
        }
        final WindowManager.LayoutParams _layoutParams = mActivity.getWindow().getAttributes();
        _layoutParams.alpha = 1f;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(_layoutParams);
        // The undim steps above run on both passes. The first pass dismisses and returns, and the
        // second pass, reached through the dismiss listener, goes on to the callback and cleanup.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        if (null != mDetailsPopupWindow) {
            mDetailsPopupWindow.onDissmiss();
        }
        // The selection is cleared on each close, so the next showPopupWindow rebuilds it from the
        // stored ids or from the checkbox state.
        mSpinnerAdapter.cleanAllOptionSelected();
    }

    /**
     * Callbacks to the host for title text changes, change-user taps, the confirmed selection,
     * listener setup and closing.
     */
    public interface OnProjectDetailsPopupWindow {
        void setActivityProjectName(String name);

        void onChangeUser();

        void onSureChecked(List<SpinnerData> mList);

        void onPopupWindowInit();

        void onDissmiss();
    }

}
