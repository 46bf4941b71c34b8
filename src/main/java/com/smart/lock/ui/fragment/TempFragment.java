package com.smart.lock.ui.fragment;

/**
 * The users of the default lock with permission 3.
 */
public class TempFragment extends UsersFragment {

    @Override
    protected int permission() {
        return 3;
    }
}
