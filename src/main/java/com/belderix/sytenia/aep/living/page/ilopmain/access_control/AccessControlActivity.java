/*
 * Serves as the entry screen for access control. It loads its layout and creates a presenter. It
 * makes the action bar back button close the screen and sets a fixed title. Tapping the Bluetooth
 * access row starts BleAccessControlActivity. The screen keeps no other state.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;

public class AccessControlActivity extends BaseActivity implements AccessControlView {
    private AccessControlPresenter mPresenter;
    private RelativeLayout ble_access_control;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_accesscontrol);
        // The presenter only stores this activity as its context and view; nothing in this class
        // calls it afterwards.
        mPresenter = new AccessControlPresenter(this, this);
        this.actionbar_back = (LinearLayout) this.findViewById(com.my.module.home.R.id.actionbar_back);
        this.actionbar_title = (TextView) this.findViewById(com.my.module.home.R.id.actionbar_title);
        ble_access_control = this.findViewById(R.id.ble_access_control);

        // The listeners and the title are applied only when findViewById found the view, so a
        // layout without one of these ids leaves that part inert instead of crashing.
        if (this.actionbar_back != null) {
            this.actionbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccessControlActivity.this.finish();
                }
            });
        }

        if (this.actionbar_title != null) {
            this.actionbar_title.setText("门禁权限");
        }


        if (ble_access_control != null) {
            ble_access_control.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccessControlActivity.this.startActivity(new Intent(AccessControlActivity.this, BleAccessControlActivity.class));
                }
            });
        }
    }


}
