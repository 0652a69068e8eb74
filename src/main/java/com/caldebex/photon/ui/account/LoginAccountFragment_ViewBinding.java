/*
 * Binds the login-by-key button of LoginAccountFragment on top of the parent class's bindings and
 * sends debounced clicks to the fragment's onClick. unbind clears this level first and then the
 * parent's, and it throws IllegalStateException if called a second time.
 */
package com.caldebex.photon.ui.account;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class LoginAccountFragment_ViewBinding extends LoginRegisterFragment_ViewBinding {
  private LoginAccountFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090794;

  @UiThread
  public LoginAccountFragment_ViewBinding(final LoginAccountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_by_key_btn, "method 'onClick'");
    view7f090794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090794.setOnClickListener(null);
    view7f090794 = null;

    super.unbind();
  }
}
