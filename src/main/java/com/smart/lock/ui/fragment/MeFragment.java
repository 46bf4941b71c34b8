/*
 * Lays out the "Me" page and turns each row into a request to the host activity, which must
 * implement OnFragmentInteractionListener. The scan row calls onScanQrCode, and every other row
 * calls startIntent with its page class and an optional bundle. The listener is held only while
 * the fragment is attached, so taps after detaching do nothing.
 */
package com.smart.lock.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.lock.ui.AboutUsActivity;
import com.smart.lock.ui.BleVersionActivity;
import com.smart.lock.ui.SetInfoActivity;
import com.smart.lock.ui.UserManagerActivity2;
import com.smart.lock.ui.WifiSettingActivity;
import com.smart.lock.ui.setting.EventsActivityTEST;
import com.sytenia.smarthome.R;

/**
 * "Me" tab of the lock: the lock QR scan and the lock's own pages, opened by the host for the
 * lock it shows (its default lock and BLE link).
 */
public class MeFragment extends BaseFragment {
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onScanQrCode();

        void startIntent(Class<?> clz, Bundle bundle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the interface gets no listener, and every row tap is then ignored.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Its own layout replaces BaseFragment's, so mListText stays null and the base refreshView
        // is not called.
        View view = inflater.inflate(R.layout.fragment_lock_me, container, false);
        view.findViewById(R.id.me_scan_qr).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onScanQrCode();
            }
        });
        row(view, R.id.me_about_us, AboutUsActivity.class, null);
        row(view, R.id.me_ble_version, BleVersionActivity.class, null);
        // the page connects only in its security-code mode (type 6)
        Bundle setInfo = new Bundle();
        setInfo.putByte("bleConnectType", (byte) 6);
        row(view, R.id.me_set_info, SetInfoActivity.class, setInfo);
        row(view, R.id.me_user_manager, UserManagerActivity2.class, null);
        row(view, R.id.me_wifi_setting, WifiSettingActivity.class, null);
        row(view, R.id.me_events, EventsActivityTEST.class, null);
        return view;
    }

    /**
     * Each row captures its page and bundle, and the same bundle object is passed on every tap of
     * that row.
     */
    private void row(View view, int id, Class<?> page, Bundle bundle) {
        view.findViewById(id).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.startIntent(page, bundle);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity.
        mListener = null;
    }
}
