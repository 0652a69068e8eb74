/*
 * Binds the settings activity's list, toolbar and toolbar title from a root view into the
 * activity's fields, and unbind clears them once. The ids come from the com.valvarel.pixbe R
 * class, so these ids must exist in that class.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * UserSettingActivity's fields.
 */
public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // The decor view is the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.activity_user_setting_list, "field 'mRecycler'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.toolbarTitle = null;
    target.mToolbar = null;
  }
}
