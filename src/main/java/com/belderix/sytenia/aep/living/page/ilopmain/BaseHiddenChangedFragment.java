/*
 * Abstract fragment base whose only behaviour is logging through LogPlus when onCreate runs;
 * subclasses get this through super.onCreate.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

public abstract class BaseHiddenChangedFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogPlus.i( " onCreate ");
    }
}
