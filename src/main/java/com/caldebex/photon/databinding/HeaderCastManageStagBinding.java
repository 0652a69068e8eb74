/*
 * Holds typed references to a layout with a FrameLayout root, two ImageViews and a TextView. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks the three children up
 * in a fixed order and throws, naming the first missing id. Any returned instance has all three
 * fields set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class HeaderCastManageStagBinding implements ViewBinding {
  /**
   * The root that getRoot returns; the three public fields are its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final ImageView tipsIcon;

  /**
   * The constructor is private, so an instance exists only after bind has found all three views.
   */
  private HeaderCastManageStagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tipsClose, @NonNull TextView tipsContent, @NonNull ImageView tipsIcon) {
    this.rootView = rootView;
    this.tipsClose = tipsClose;
    this.tipsContent = tipsContent;
    this.tipsIcon = tipsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCastManageStagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCastManageStagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout params. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_cast_manage_stag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCastManageStagBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if R.id.tips_content is missing, tips_close is
    // found, the break leaves id set to tips_content, and tips_icon is never searched.
    missingId: {
      id = R.id.tips_close;
      ImageView tipsClose = rootView.findViewById(id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_icon;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HeaderCastManageStagBinding((FrameLayout) rootView, tipsClose, tipsContent,
          tipsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
