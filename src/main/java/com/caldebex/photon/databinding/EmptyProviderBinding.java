/*
 * Wraps the empty_provider layout, whose ConstraintLayout root is the only view it exposes. Both
 * inflate overloads and direct callers reach bind, which checks for null and casts without any
 * child lookups.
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

public final class EmptyProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyProviderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; attaching is done on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyProviderBinding bind(@NonNull View rootView) {
    // This explicit check gives a null argument a NullPointerException named rootView instead of a
    // silent null binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new EmptyProviderBinding((ConstraintLayout) rootView);
  }
}
