/*
 * Wraps the activity_preference_user layout, whose FrameLayout root has no child views bound, so
 * the binding only holds and returns that root.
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

public final class ActivityPreferenceUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityPreferenceUserBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and attaching is done by hand, so attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_preference_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceUserBinding bind(@NonNull View rootView) {
    // With no children to look up, the root itself is the only thing checked, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ActivityPreferenceUserBinding((FrameLayout) rootView);
  }
}
