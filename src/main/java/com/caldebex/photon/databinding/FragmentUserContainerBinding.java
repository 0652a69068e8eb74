/*
 * Binds the fragment_user_container layout, whose root FrameLayout is itself the container view.
 * bind does no child lookups: it casts the root and stores it both as the root and as
 * userCenterContainer.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentUserContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as getRoot(), not a child, because bind assigns the cast root to it.
   */
  @NonNull
  public final FrameLayout userCenterContainer;

  private FragmentUserContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout userCenterContainer) {
    this.rootView = rootView;
    this.userCenterContainer = userCenterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". Apart from this, the casts below
    // are the only way bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout userCenterContainer = (FrameLayout) rootView;

    return new FragmentUserContainerBinding((FrameLayout) rootView, userCenterContainer);
  }
}
