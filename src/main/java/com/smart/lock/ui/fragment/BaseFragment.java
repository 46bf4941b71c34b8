/*
 * Inflates the shared list layout, keeps its text view and calls refreshView once that view
 * exists, so subclasses fill the page by overriding refreshView.
 */
package com.smart.lock.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sytenia.smarthome.R;

/**
 * Base of the lock pages: one text list (lock_list_text) that refreshView fills.
 */
public class BaseFragment extends Fragment {
    protected TextView mListText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock_list, container, false);
        mListText = view.findViewById(R.id.lock_list_text);
        // Subclass refreshView already runs here, so it cannot rely on anything set after
        // onCreateView.
        refreshView();
        return view;
    }

    /** Shows the page's current content. */
    public void refreshView() {
    }
}
