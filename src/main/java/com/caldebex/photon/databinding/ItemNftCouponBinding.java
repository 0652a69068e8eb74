/*
 * Binds the item_nft_coupon layout: a FrameLayout root holding a DashedLineView divider, an
 * ImageView, a ConstraintLayout Layer helper and four TextViews, one of them named submitButton.
 * inflate creates the tree and bind turns it into a binding. bind requires all seven ids to be
 * present and throws on the first absent one. The fields are final and never change after
 * construction.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.nft.view.DashedLineView;

public final class ItemNftCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashedLineView divider;

  @NonNull
  public final ImageView labelImage;

  /**
   * Layer is a ConstraintLayout helper. It is found by id like any other child, so the layout must
   * declare it under labelLayer.
   */
  @NonNull
  public final Layer labelLayer;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView timeLabel;

  private ItemNftCouponBinding(@NonNull FrameLayout rootView, @NonNull DashedLineView divider,
      @NonNull ImageView labelImage, @NonNull Layer labelLayer, @NonNull TextView labelView,
      @NonNull TextView nameLabel, @NonNull TextView submitButton, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelImage = labelImage;
    this.labelLayer = labelLayer;
    this.labelView = labelView;
    this.nameLabel = nameLabel;
    this.submitButton = submitButton;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params until something later adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the inflater's own attach flag stays false.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nft_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftCouponBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup before each findViewById. For example, if submitButton is
    // absent, the checks for divider through nameLabel pass, and the break leaves id equal to
    // R.id.submitButton for the message.
    missingId: {
      id = R.id.divider;
      DashedLineView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = rootView.findViewById(id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.labelLayer;
      Layer labelLayer = rootView.findViewById(id);
      if (labelLayer == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other type throws
      // ClassCastException here.
      return new ItemNftCouponBinding((FrameLayout) rootView, divider, labelImage, labelLayer,
          labelView, nameLabel, submitButton, timeLabel);
    }
    // getResourceName converts the failed int id into a readable resource name so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
