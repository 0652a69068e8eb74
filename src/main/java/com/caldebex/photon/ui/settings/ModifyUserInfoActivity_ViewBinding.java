/*
 * Sets ModifyUserInfoActivity's toolbar, submit button, title and content-frame fields from a view
 * tree, and clears them again on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after the activity has set its content view; the two-argument form takes
 * any root that holds these views.
 */
package com.caldebex.photon.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * ModifyUserInfoActivity's fields.
 */
public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type, so a layout change fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mSubmitBtn'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.modify_user_content, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // target is nulled below, so a second unbind ends here; clearing the fields lets the activity
    // drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSubmitBtn = null;
    target.toolbarTitle = null;
    target.mContentLayout = null;
  }
}
