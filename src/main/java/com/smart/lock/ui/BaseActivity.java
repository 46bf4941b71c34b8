package com.smart.lock.ui;

import android.widget.Toast;

import com.smart.lock.MainBaseActivity;

/**
 * Base of the lock setting screens.
 */
public class BaseActivity extends MainBaseActivity {

    protected void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
