/*
 * Tab fragment that shows only the static debug_fragment_layout. The view is inflated without a
 * parent and returned for the fragment to attach.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytenia.smarthome.R;

public class DebugTabFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.debug_fragment_layout, null);
    }
}
