/*
 * Turns the pop_guide_select_mark layout into a binding that exposes only its LinearLayout root.
 * inflate feeds that root to bind, which looks up no children.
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

public final class PopGuideSelectMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopGuideSelectMarkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGuideSelectMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGuideSelectMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_guide_select_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGuideSelectMarkBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so this check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, any LinearLayout is accepted. A root of another class throws
    // ClassCastException here.
    return new PopGuideSelectMarkBinding((LinearLayout) rootView);
  }
}
