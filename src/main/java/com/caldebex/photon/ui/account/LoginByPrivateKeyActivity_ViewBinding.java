/*
 * Binds the back_btn ImageView into the activity's mBackBtn field, looked up in the given view or,
 * by default, the window's decor view. unbind clears the field and the target reference, so a
 * second call throws IllegalStateException.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class LoginByPrivateKeyActivity_ViewBinding implements Unbinder {
  private LoginByPrivateKeyActivity target;

  @UiThread
  public LoginByPrivateKeyActivity_ViewBinding(LoginByPrivateKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPrivateKeyActivity_ViewBinding(LoginByPrivateKeyActivity target, View source) {
    this.target = target;

    // This throws if the view is missing or is not an ImageView, so a layout without back_btn
    // fails at bind time.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPrivateKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
  }
}
