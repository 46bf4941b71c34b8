/*
 * Play fragment whose title over the play window uses the online-play string.
 */
package com.belderix.sytenia.aep.living.lechange.view.fragment;

import com.sytenia.smarthome.R;

public class MediaPlayOnlineFragment extends MediaPlayFragment {

    @Override
    protected int playTitle() {
        return R.string.lechange_play_online;
    }
}
