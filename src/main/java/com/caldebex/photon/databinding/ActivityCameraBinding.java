/*
 * Binds the activity_camera layout, whose only bound view is the FrameLayout root itself, so bind
 * performs no ID lookups and cannot fail with a missing-view error.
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

import java.util.Objects;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, exposed as a public field.
   */
  @NonNull
  public final FrameLayout activityCameraFl;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityCameraFl) {
    this.rootView = rootView;
    this.activityCameraFl = activityCameraFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this is the only check: a null root fails here with a message
    // naming rootView, and a root that is not a FrameLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout activityCameraFl = (FrameLayout) rootView;

    return new ActivityCameraBinding((FrameLayout) rootView, activityCameraFl);
  }
}
