package com.smart.lock.ui.fragment;

/**
 * The users of the default lock with permission 2.
 */
public class MemberFragment extends UsersFragment {

    @Override
    protected int permission() {
        return 2;
    }
}
