package com.smart.lock.ui.fragment;

/**
 * The users of the default lock with permission 1.
 */
public class AdminFragment extends UsersFragment {

    @Override
    protected int permission() {
        return 1;
    }
}
