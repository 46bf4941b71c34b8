/*
 * Wires TuyaWifiConfigActivity's two extra views and click handlers on top of the base activity's
 * bindings, and undoes them on unbind. The constructor looks up each view by id under the given
 * root, stores it in the activity's field and attaches debounced click listeners that call
 * configChange and config2. unbind clears those fields and listeners first, then the base
 * bindings.
 */
package com.belderix.sytenia.aep.living.tuyapage.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderix.sytenia.aep.living.page.main.BaseWifiConfigActivity_ViewBinding;
import com.my.module.home.R;

public class TuyaWifiConfigActivity_ViewBinding extends BaseWifiConfigActivity_ViewBinding {
    private TuyaWifiConfigActivity target;

    private View configChangeView;
    private View config2View;

    public TuyaWifiConfigActivity_ViewBinding(TuyaWifiConfigActivity target) {
        // Uses the window's decor view as the root in which ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    public TuyaWifiConfigActivity_ViewBinding(final TuyaWifiConfigActivity target, View source) {
        // Base bindings are set up before the two views specific to this activity.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the id is absent. The same view serves as rightText and as the
        // configChange trigger, and it is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.actionbar_right, "field 'rightText' and method 'configChange'");
        target.rightText = Utils.castView(view, R.id.actionbar_right, "field 'rightText'", TextView.class);
        configChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.configChange();
            }
        });
        target.ssid_passRl = Utils.findRequiredViewAsType(source, com.sytenia.smarthome.R.id.ssid_pass, "field 'ssid_passRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, com.sytenia.smarthome.R.id.config_next2, "method 'config2'");
        config2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.config2();
            }
        });
    }

    @Override
    public void unbind() {
        TuyaWifiConfigActivity target = this.target;
        // A second unbind throws because target was already cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rightText = null;
        target.ssid_passRl = null;

        configChangeView.setOnClickListener(null);
        configChangeView = null;
        config2View.setOnClickListener(null);
        config2View = null;

        // Base bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
