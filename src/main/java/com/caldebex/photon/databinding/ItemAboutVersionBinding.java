/*
 * Wraps one inflated item_about_version layout, a ConstraintLayout root with an ImageView and a
 * TextView, as final fields. inflate creates the view tree and forwards its root to bind, which
 * looks the two children up by id and builds the instance through the private constructor, so
 * every field is non-null once an instance exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemAboutVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVersionIcon;

  @NonNull
  public final TextView tvVersionCode;

  private ItemAboutVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVersionIcon, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.ivVersionIcon = ivVersionIcon;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutVersionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_version_icon;
      ImageView ivVersionIcon = rootView.findViewById(id);
      if (ivVersionIcon == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemAboutVersionBinding((ConstraintLayout) rootView, ivVersionIcon, tvVersionCode);
    }
    // This line is reached only through break, and id still holds the lookup that failed: if
    // iv_version_icon is found but tv_version_code is not, the message names tv_version_code's
    // resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
