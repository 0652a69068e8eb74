/*
 * Gives typed access to the layout_filter_nft layout, whose one required child is a TextView.
 * inflate creates the view tree and optionally adds it to a parent, then bind checks that the
 * child exists and wraps it together with the FrameLayout root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutFilterNftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterText;

  private LayoutFilterNftBinding(@NonNull FrameLayout rootView, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterNftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterNftBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      TextView filterText = rootView.findViewById(R.id.filter_text);
      if (filterText == null) {
        id = R.id.filter_text;
        break missingId;
      }
      // The root must itself be a FrameLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new LayoutFilterNftBinding((FrameLayout) rootView, filterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
