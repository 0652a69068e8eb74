/*
 * Butter Knife binding that fills SettingActivity's recycler, back button and title fields from a
 * view tree, and nulls them again on unbind.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root for looking up the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if its view id is absent from the tree, so a layout
        // without these ids fails at bind time.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.activity_setting_list, "field 'mRecycler'", RecyclerView.class);
        target.backBtn = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.back_button, "field 'backBtn'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.title_view, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.backBtn = null;
        target.toolbarTitle = null;
    }
}
