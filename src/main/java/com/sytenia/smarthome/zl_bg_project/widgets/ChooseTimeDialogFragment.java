/*
 * Shows a bottom-anchored dialog with two single-select lists, dates on the left from DateUtil and
 * half-hour time slots on the right, and reports the pair the user confirms. onCreateDialog builds
 * the view and wires both adapters. Each list's click listener marks the tapped row selected and
 * stores its value in thisData or thisTimeStr. onStart runs after the dialog exists and then sizes
 * and positions its window. The confirm button closes the dialog and passes both stored fields to
 * the listener set through setOnChooseTimeListener; cancel only closes it.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.LeftAdapter;
import com.sytenia.smarthome.zl_bg_project.adapters.RightAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.LeftData;
import com.sytenia.smarthome.zl_bg_project.bean.data.RightData;
import com.belderix.sytenia.aep.living.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.base.baseRecycleAdapter.SingleSelectAdapter;
import library.multiple_pictures_selector.util.Utils;

public class ChooseTimeDialogFragment extends DialogFragment {
    private Activity mActivity;
    private ProgressBar mProgressBar;
    /**
     * Date of the last tapped left row; only the left list's click listener writes it, and the
     * confirm button reads it.
     */
    private Date thisData;
    /**
     * Slot text of the last tapped right row, such as "9:30"; only the right list's click listener
     * writes it.
     */
    private String thisTimeStr;

    private OnChooseTimeListener timeListener;

    public void setOnChooseTimeListener(OnChooseTimeListener listener){
        this.timeListener = listener;
    }

    /**
     * Twenty-eight slots in half-hour steps from 8:30 to 22:00; index 0 is "8:30", which
     * onCreateDialog selects by default.
     */
    private String[] timeSlots = { "8:30", "9:00","9:30", "10:00", "10:30",
            "11:00", "11:30", "12:00","12:30", "13:00", "13:30","14:00", "14:30",
            "15:00", "15:30", "16:00","16:30", "17:00", "17:30","18:00", "18:30",
            "19:00","19:30", "20:00", "20:30","21:00", "21:30", "22:00" };


    /**
     * 获得服务期时间 Right
     */
    private List<RightData> getServiceChooseRight() {
        // Builds a fresh list on each call, one RightData per slot in the same order, so right row
        // i shows timeSlots[i].
        List<RightData> list = new ArrayList<>();

        for (int i = 0; i < timeSlots.length; i++) {
            list.add(new RightData(timeSlots[i]));
        }
        return list;
    }


    /**
     * Creates the fragment and keeps act in mActivity.
     */
    public static ChooseTimeDialogFragment newInstance(Activity act) {
        ChooseTimeDialogFragment fragment = new ChooseTimeDialogFragment();
        fragment.mActivity = act;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout is set here, after super.onStart(), because the dialog returned by
        // onCreateDialog exists by now.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attributes.windowAnimations = R.style.bottomSheet_animation;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is a fixed 380 dp, converted to pixels for the screen density. The window
        // fills the width and is pinned to the bottom centre.
        attributes.height = Utils.dp2px(getActivity(), 380);

        // Replaces the default window background with a transparent one.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(attributes);

        // Tapping outside the window cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog built at the end takes the view
        // through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choosetime, null);
        TextView mCancle = view.findViewById(R.id.mCancle);
        TextView mSure = view.findViewById(R.id.mSure);
        RecyclerView mRecyclerViewLeft = view.findViewById(R.id.mRecyclerViewLeft);
        RecyclerView mRecyclerViewRight = view.findViewById(R.id.mRecyclerViewRight);


        LeftAdapter mLeftAdapter = new LeftAdapter(getActivity());
        RightAdapter mRightAdapter = new RightAdapter(getActivity());

        mLeftAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int pos, Object data) {
                //  将选中的位置传入完成单选的效果
                mLeftAdapter.setSingleOptionSelected(pos);
                // The row is marked selected before this check, so data that is not LeftData still
                // highlights the row but leaves thisData as it was.
                if (data instanceof LeftData) {
                    LeftData info = (LeftData) data;
                    thisData = info.date;
                }
            }
        });

        mRightAdapter.setItemSelectClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onClick(int pos, Object data) {
                //  将选中的位置传入完成单选的效果
                mRightAdapter.setSingleOptionSelected(pos);
                // As on the left: only RightData rows update thisTimeStr.
                if (data instanceof RightData) {
                    RightData info = (RightData) data;
                    thisTimeStr = info.timeStr;
                }
            }
        });

        mRecyclerViewLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewLeft.setAdapter(mLeftAdapter);

        DateUtil dateUtil = new DateUtil();
        // Left rows are dates from DateUtil; right rows are the timeSlots entries from
        // getServiceChooseRight.
        mLeftAdapter.setDataList(dateUtil.getServiceChooseTimeLeft());

        mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewRight.setAdapter(mRightAdapter);
        mRightAdapter.setDataList(getServiceChooseRight());

        // 默认选中左侧第一项
        mLeftAdapter.setDefaultSelect(0);
        // 默认设置选中 8：30
        mRightAdapter.setDefaultSelect(0);

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then reports. The callback still runs when dissmiss() skips
                // dismissing because the fragment is not resumed.
                dissmiss();
                if(timeListener != null){
                    timeListener.OnChooseTime(thisData,thisTimeStr);
                }
            }
        });

        // The AlertDialog only wraps the inflated view; onStart applies sizing and placement
        // later.
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    /**
     * 页面取消销毁
     */
    public void dissmiss() {
        // Dismisses only while the fragment is attached and resumed. Otherwise the call does
        // nothing, and the dialog stays as it is.
        if (isAdded() && isResumed()) {
            dismiss();
        }
    }

    /**
     * Receives thisData and thisTimeStr as they stand when confirm is pressed.
     */
    public interface OnChooseTimeListener{
        void OnChooseTime(Date date,String timeStr);
    }
}
