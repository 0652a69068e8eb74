/*
 * Binds the bottom nav button layout, whose root is itself a BottomNavBtn. bind rejects a null
 * root, casts it, and uses the same object for both the root and the public bottomNavBtn field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.BottomNavBtn;

/**
 * BottomNavBtnBinding
 */
public final class BottomNavBtnBinding implements ViewBinding {
  @NonNull
  private final BottomNavBtn rootView;

  @NonNull
  public final BottomNavBtn bottomNavBtn;

  private BottomNavBtnBinding(@NonNull BottomNavBtn rootView,
      @NonNull BottomNavBtn bottomNavBtn) {
    this.rootView = rootView;
    this.bottomNavBtn = bottomNavBtn;
  }

  @Override
  @NonNull
  public BottomNavBtn getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the button has no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBtnBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so the explicit check is the only thing that stops a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. The same object then serves as
    // both getRoot and bottomNavBtn.
    BottomNavBtn bottomNavBtn = (BottomNavBtn) rootView;

    return new BottomNavBtnBinding((BottomNavBtn) rootView, bottomNavBtn);
  }
}
