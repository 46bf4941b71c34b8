package com.belderix.sytenia.aep.living.lechange.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lechange.demo.business.Business;
import com.lechange.demo.business.entity.ChannelInfo;
import com.sytenia.smarthome.R;

/**
 * Base of the Lechange play fragments: shows the channel given under "RESID", tells the activity
 * it is the selected fragment, and toggles full screen on a tap of the play window.
 */
public abstract class MediaPlayFragment extends Fragment {

    public interface BackHandlerInterface {
        void setSelectedFragment(MediaPlayFragment selectedFragment);

        /** Shows or hides the screen's title bar (hidden in full screen). */
        void toggleTitle(boolean show);
    }

    protected BackHandlerInterface backHandlerInterface;
    protected String resId;
    protected ChannelInfo channelInfo;
    protected TextView playStatus;
    private boolean fullScreen = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BackHandlerInterface) {
            backHandlerInterface = (BackHandlerInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resId = getArguments().getString("RESID");
        }
        channelInfo = Business.getInstance().getChannel(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_play, container, false);
        playStatus = view.findViewById(R.id.play_status);
        playStatus.setText(getString(playTitle(), channelInfo != null ? channelInfo.getName() : resId));
        view.findViewById(R.id.play_window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(!fullScreen);
            }
        });
        return view;
    }

    /** The string shown over the play window, formatted with the channel name. */
    protected abstract int playTitle();

    @Override
    public void onStart() {
        super.onStart();
        if (backHandlerInterface != null) {
            backHandlerInterface.setSelectedFragment(this);
        }
    }

    private void setFullScreen(boolean full) {
        fullScreen = full;
        if (backHandlerInterface != null) {
            backHandlerInterface.toggleTitle(!full);
        }
    }

    /**
     * @return true when the back press only left full screen.
     */
    public boolean onBackPressed() {
        if (fullScreen) {
            setFullScreen(false);
            return true;
        }
        return false;
    }
}
