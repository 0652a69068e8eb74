/*
 * Binds layout_pop_partiality, a FrameLayout root with one FrameLayout child named container.
 * inflate creates the tree and passes it to bind. bind checks for that single child and either
 * throws a NullPointerException naming it or returns the binding.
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

public final class LayoutPopPartialityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private LayoutPopPartialityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopPartialityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopPartialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attaching is requested, addView does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pop_partiality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopPartialityBinding bind(@NonNull View rootView) {
    // With only one required view there is no label block. A failure always concerns container, so
    // its id is used directly in the message.
    FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutPopPartialityBinding((FrameLayout) rootView, container);
  }
}
