/*
 * Binds layout_nft_coupon_empty_no_content, an empty-state view made of a text and an image under
 * a ConstraintLayout root. inflate creates the tree and forwards it to bind. bind looks up both
 * children in order, throws a NullPointerException naming the first id not found, and otherwise
 * returns the binding.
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

public final class LayoutNftCouponEmptyNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private LayoutNftCouponEmptyNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNftCouponEmptyNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNftCouponEmptyNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attachment, when requested, goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nft_coupon_empty_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNftCouponEmptyNoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is read from com.valvarel.pixbe.R, while empty_image uses the app's R.
      // findViewById compares only the integer value, so which class holds the constant does not
      // change the lookup.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type throws
      // ClassCastException here.
      return new LayoutNftCouponEmptyNoContentBinding((ConstraintLayout) rootView, emptyContent,
          emptyImage);
    }
    // id still holds the value of the lookup that failed. When both views are absent, the message
    // names empty_content, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
