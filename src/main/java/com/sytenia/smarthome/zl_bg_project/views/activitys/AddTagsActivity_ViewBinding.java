/*
 * Binds AddTagsActivity's mRecyclerView field and later clears it. The one-argument constructor
 * looks the view up in the window's decor view, and findRequiredViewAsType fails when the id is
 * absent or the view is of another type.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class AddTagsActivity_ViewBinding implements Unbinder {
    private AddTagsActivity target;

    public AddTagsActivity_ViewBinding(AddTagsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTagsActivity_ViewBinding(AddTagsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddTagsActivity target = this.target;
        // Unbinding a second time throws an exception, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
