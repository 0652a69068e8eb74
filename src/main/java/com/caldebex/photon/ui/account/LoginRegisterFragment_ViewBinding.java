/*
 * Holds the LoginRegisterFragment target so subclass bindings can build on it; the constructor
 * only stores the target and binds no views.
 */
package com.caldebex.photon.ui.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * LoginRegisterFragment finds its own views, so this base binding only holds the target for the
 * subclasses' bindings and clears it in unbind.
 */
public class LoginRegisterFragment_ViewBinding implements Unbinder {
  private LoginRegisterFragment target;

  @UiThread
  public LoginRegisterFragment_ViewBinding(LoginRegisterFragment target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, so each binding can be released once; subclasses must chain to this
    // from their own unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
