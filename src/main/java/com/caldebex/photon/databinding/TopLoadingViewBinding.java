/*
 * Binds the top_loading_view layout, which exposes no child views. inflate creates the tree from
 * the resource, and bind only checks the root for null and keeps it as a FrameLayout behind
 * getRoot.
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

public final class TopLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TopLoadingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root suitable layout params without adding it.
    // addView below attaches it only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.top_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLoadingViewBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView; a root that is not a FrameLayout
    // then fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new TopLoadingViewBinding((FrameLayout) rootView);
  }
}
