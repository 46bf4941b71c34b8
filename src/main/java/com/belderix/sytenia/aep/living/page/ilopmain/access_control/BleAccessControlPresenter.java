/*
 * Stores a context and a BleAccessControlView for the Bluetooth access screen, with no behaviour
 * beyond holding them.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.content.Context;

public class BleAccessControlPresenter {
    private Context mContext;
    private BleAccessControlView mView;

    public BleAccessControlPresenter(Context mContext, BleAccessControlView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }
}
