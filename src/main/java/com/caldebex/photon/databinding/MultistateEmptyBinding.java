/*
 * Wraps the multistate_empty layout, which has no child views to bind, so the holder keeps only
 * its LinearLayout root. inflate creates the view and passes it to bind, which only checks for
 * null and casts.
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

public final class MultistateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MultistateEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultistateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultistateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multistate_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultistateEmptyBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this explicit null test, which throws before
    // the cast, and the cast itself, which needs a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MultistateEmptyBinding((LinearLayout) rootView);
  }
}
