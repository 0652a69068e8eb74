/*
 * Wraps the R.layout.footer_home_user_empty tree, which exposes only its ConstraintLayout root and
 * no child views. The inflate overloads create the tree and call bind, which only rejects a null
 * view and casts it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterHomeUserEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FooterHomeUserEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHomeUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterHomeUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent by addView only when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.footer_home_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterHomeUserEmptyBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check bind makes is this explicit null test, whose
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new FooterHomeUserEmptyBinding((ConstraintLayout) rootView);
  }
}
