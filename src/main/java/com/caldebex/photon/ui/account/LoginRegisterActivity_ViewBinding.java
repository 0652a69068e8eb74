/*
 * Injects the back button from the layout into LoginRegisterActivity's mBackBtn field and clears
 * it again on unbind.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // The window's decor view is the root searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target, View source) {
    this.target = target;

    // Throws if no ImageView with this id exists.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
  }
}
