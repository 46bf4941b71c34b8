/*
 * Shows an account screen with a title, a back button, and login and logout text views. In this
 * code the login tap only shows a success toast. The logout tap shows and then hides the loading
 * view, shows a logout toast, and closes the screen.
 */
package com.belderix.sytenia.aep.living.page.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.view.ALoadView2;

public class AccountActivity extends AActivity {

    private ALoadView2 loadView;

    private View loginTV;

    private View logoutTV;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            setContentView(R.layout.account_activity);
            super.onCreate(savedInstanceState);

            // The loading view is used only by the logout handler.
            loadView = (ALoadView2)findViewById(R.id.account_loading_loadview);

            TextView title = (TextView) findViewById(R.id.topbar_title_textview);
            title.setText(R.string.account_title);
        
            findViewById(R.id.topbar_back_imageview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        
            loginTV = findViewById(R.id.account_login_textview);
        
            logoutTV = findViewById(R.id.account_logout_textview);
        
            loginTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message is resolved through the application context and shown through
                    // the toast helper below.
                    toast(getApplication().getString(R.string.account_login_success));
                }
            });
        
            logoutTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading view is shown and hidden within the same click, before the toast
                    // and finish.
                    loadView.showLoading();
                    if (loadView!=null){loadView.hide();}
                    toast(getApplication().getString(R.string.account_logout_success));
                    // The qualified this refers to the activity, not to the anonymous listener.
                    AccountActivity.this.finish();
                }
            });
        }

        /**
         * Wraps the toast in runOnUiThread, which runs it at once on the UI thread or posts it
         * from another thread, so callers may call it from any thread.
         */
        private void toast(final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AccountActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
