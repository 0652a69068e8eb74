/*
 * Binds layout_nft_coupon_unused_empty_no_content, which exposes a text and an image under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves empty_content and then
 * empty_image by id and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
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

public final class LayoutNftCouponUnusedEmptyNoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  private LayoutNftCouponUnusedEmptyNoContentBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNftCouponUnusedEmptyNoContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNftCouponUnusedEmptyNoContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below adds it only when attachToParent is true, and it needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_nft_coupon_unused_empty_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNftCouponUnusedEmptyNoContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The constant comes from com.valvarel.pixbe.R. The lookup depends only on its integer value
      // matching an id in this inflated tree.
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

      // A root that is not a ConstraintLayout fails on this cast with ClassCastException.
      return new LayoutNftCouponUnusedEmptyNoContentBinding((ConstraintLayout) rootView,
          emptyContent, emptyImage);
    }
    // Reached only through a break, with id set to the lookup that returned null. For example, a
    // missing empty_image yields "Missing required view with ID: " followed by its
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
