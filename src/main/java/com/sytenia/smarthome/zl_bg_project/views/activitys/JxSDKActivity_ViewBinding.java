/*
 * Connects JxSDKActivity's annotated fields and its single click handler to views under a root
 * view, for ButterKnife. Each clickable id is looked up, cast to its field's type, stored, and
 * given a debouncing listener that calls onViewClicked. The activity's switch on the view id then
 * picks the action. The list and the title only get their fields set. A missing view or a wrong
 * type throws in the constructor, naming the field. unbind reverses all of this once, and a second
 * call throws.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class JxSDKActivity_ViewBinding implements Unbinder {
    private JxSDKActivity target;

    /**
     * One field for each clickable view, kept so unbind can remove its listener. The list and
     * title have none because nothing is attached to them.
     */
    private View view7f090607;
    private View view7f09074d;
    private View view7f09074c;
    private View view7f09074b;
    private View view7f09074f;
    private View view7f09074e;
    private View view7f09075f;
    private View view7f090097;

    public JxSDKActivity_ViewBinding(JxSDKActivity target) {
        // Searches for the ids under the window's decor view, so it must run after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public JxSDKActivity_ViewBinding(final JxSDKActivity target, View source) {
        this.target = target;

        View view;
        // The same four steps repeat for every clickable id: find the view, cast it for the field,
        // store it for unbind, attach the listener.
        view = Utils.findRequiredView(source, R.id.leftImage, "field 'leftImage' and method 'onViewClicked'");
        target.leftImage = Utils.castView(view, R.id.leftImage, "field 'leftImage'", ImageButton.class);
        view7f090607 = view;
        // Every listener forwards to the same onViewClicked, and repeat taps in quick succession
        // are filtered, so one burst gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mJxMessage, "field 'mJxMessage' and method 'onViewClicked'");
        target.mJxMessage = Utils.castView(view, R.id.mJxMessage, "field 'mJxMessage'", ImageButton.class);
        view7f09074d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mJxHistory, "field 'mJxHistory' and method 'onViewClicked'");
        target.mJxHistory = Utils.castView(view, R.id.mJxHistory, "field 'mJxHistory'", ImageButton.class);
        view7f09074c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mJXSetPassword, "field 'mJXSetPassword' and method 'onViewClicked'");
        target.mJXSetPassword = Utils.castView(view, R.id.mJXSetPassword, "field 'mJXSetPassword'", TextView.class);
        view7f09074b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Taps on this view open the unlock-option dialog in the activity.
        view = Utils.findRequiredView(source, R.id.mJxTpPassword, "field 'mJxTpPassword' and method 'onViewClicked'");
        target.mJxTpPassword = Utils.castView(view, R.id.mJxTpPassword, "field 'mJxTpPassword'", TextView.class);
        view7f09074f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mJxOutdoorUnit, "field 'mJxOutdoorUnit' and method 'onViewClicked'");
        target.mJxOutdoorUnit = Utils.castView(view, R.id.mJxOutdoorUnit, "field 'mJxOutdoorUnit'", TextView.class);
        view7f09074e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list has no click handler, so only the typed lookup is needed and no view is kept
        // for unbind.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Taps here run the CloudTalkUtils unlock in the activity.
        view = Utils.findRequiredView(source, R.id.mOpenDoor, "field 'mOpenDoor' and method 'onViewClicked'");
        target.mOpenDoor = Utils.castView(view, R.id.mOpenDoor, "field 'mOpenDoor'", Button.class);
        view7f09075f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addUserBtn, "field 'addUserBtn' and method 'onViewClicked'");
        target.addUserBtn = Utils.castView(view, R.id.addUserBtn, "field 'addUserBtn'", Button.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title is only bound; onRetryClick sets its text from the passed bean.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        JxSDKActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run, which is why a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the activity, the list and title included, so
        // the activity stops holding the views.
        target.leftImage = null;
        target.mJxMessage = null;
        target.mJxHistory = null;
        target.mJXSetPassword = null;
        target.mJxTpPassword = null;
        target.mJxOutdoorUnit = null;
        target.mRecyclerView = null;
        target.mOpenDoor = null;
        target.addUserBtn = null;
        target.titleText = null;

        // Removes each listener, because the anonymous classes capture target and would keep the
        // activity reachable from the views.
        view7f090607.setOnClickListener(null);
        view7f090607 = null;
        view7f09074d.setOnClickListener(null);
        view7f09074d = null;
        view7f09074c.setOnClickListener(null);
        view7f09074c = null;
        view7f09074b.setOnClickListener(null);
        view7f09074b = null;
        view7f09074f.setOnClickListener(null);
        view7f09074f = null;
        view7f09074e.setOnClickListener(null);
        view7f09074e = null;
        view7f09075f.setOnClickListener(null);
        view7f09075f = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
