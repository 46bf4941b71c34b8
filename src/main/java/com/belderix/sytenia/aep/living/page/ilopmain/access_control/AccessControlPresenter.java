/*
 * Holds a context and an AccessControlView for the access-control screen, with no behaviour beyond
 * storing them.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.content.Context;

public class AccessControlPresenter {
    private Context mContext;
    private AccessControlView mView;

    public AccessControlPresenter(Context context, AccessControlView view) {
        mContext = context;
        mView = view;
    }
}
