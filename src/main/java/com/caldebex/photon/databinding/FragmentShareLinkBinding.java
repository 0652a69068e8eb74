/*
 * Wraps the fragment_share_link layout, whose binding exposes no child views and holds only the
 * root LinearLayout. inflate inflates the layout detached and attaches it only on request. bind
 * then null-checks the root and casts it.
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

public final class FragmentShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentShareLinkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_link, parent, false);
    // As in the other bindings, this adds the view manually so that bind gets the layout root. A
    // true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareLinkBinding bind(@NonNull View rootView) {
    // No findViewById call runs here that would fail first, so the null root is rejected
    // explicitly. Any non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShareLinkBinding((LinearLayout) rootView);
  }
}
