/*
 * Gives typed access to the dialog_fragment_nft_coupon_get layout: a close image, a content image
 * and a content container. The inflate methods build the tree and defer to bind, which looks up
 * the two images by id and takes the container directly from the root. If either image is absent,
 * bind throws a NullPointerException naming it; otherwise the binding holds the root twice, as
 * rootView and as contentContainer.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogFragmentNftCouponGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Always the same object that getRoot returns, because bind assigns the root here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView contentImage;

  private DialogFragmentNftCouponGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNftCouponGetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNftCouponGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; addView applies the flag below and fails on a null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_fragment_nft_coupon_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNftCouponGetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup happens for the container, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before contentImage is checked.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // If contentImage is missing, id now holds its value and the message names it; a missing
      // closeButton would already have exited above.
      id = R.id.contentImage;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      return new DialogFragmentNftCouponGetBinding((ConstraintLayout) rootView, closeButton,
          contentContainer, contentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
