/*
 * Wraps the contest award add layout, which has no child views to bind, so the binding keeps only
 * its LinearLayout root. inflate builds the layout and bind checks it and casts it. getRoot is the
 * only accessor.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ContestAwardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContestAwardAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestAwardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestAwardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it to make layout params, but the view is attached
    // only by the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contest_award_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestAwardAddBinding bind(@NonNull View rootView) {
    // Nothing else dereferences rootView here, and a cast of null succeeds. Without this check, a
    // null root would be stored instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails this cast with ClassCastException.
    return new ContestAwardAddBinding((LinearLayout) rootView);
  }
}
