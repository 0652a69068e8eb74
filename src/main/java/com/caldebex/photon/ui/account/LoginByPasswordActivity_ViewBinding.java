/*
 * Looks up the back button in the activity's view tree and assigns it to mBackBtn, using the
 * window's decor view as the root when no view is given. unbind sets the field to null and throws
 * IllegalStateException if called a second time.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class LoginByPasswordActivity_ViewBinding implements Unbinder {
  private LoginByPasswordActivity target;

  @UiThread
  public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType requires the view to exist and be an ImageView, so a missing back_btn
    // in the layout fails here rather than later.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginByPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
  }
}
