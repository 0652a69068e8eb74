/*
 * Wraps the fragment_web_share layout, whose root FrameLayout is itself the only bound view.
 * Inflation follows the usual path into bind, but bind performs no child lookup; it only casts the
 * root.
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

public final class FragmentWebShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout webShareFl;

  private FragmentWebShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout webShareFl) {
    this.rootView = rootView;
    this.webShareFl = webShareFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebShareBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-ID error used by the other bindings, since there is
    // no child ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout webShareFl = (FrameLayout) rootView;
    return new FragmentWebShareBinding((FrameLayout) rootView, webShareFl);
  }
}
