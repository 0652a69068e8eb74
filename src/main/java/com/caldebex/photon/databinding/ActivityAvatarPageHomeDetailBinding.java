/*
 * Binds the activity_avatar_page_home_detail layout, which exposes no child views, so the binding
 * holds only its root ConstraintLayout.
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

import java.util.Objects;

public final class ActivityAvatarPageHomeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAvatarPageHomeDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarPageHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarPageHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same order as the other bindings: parent only shapes layout params during inflation, and
    // attaching happens afterwards if requested.
    View root = inflater.inflate(R.layout.activity_avatar_page_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarPageHomeDetailBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself; a null throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityAvatarPageHomeDetailBinding((ConstraintLayout) rootView);
  }
}
