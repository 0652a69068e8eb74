/*
 * Binds the item_nft_coupon_used layout: a FrameLayout root with a DashedLineView, two ImageViews,
 * a Layer helper and three TextViews. It uses the same seven child ids as the expired-coupon
 * binding, so both layouts must declare all seven. Callers inflate through inflate, or wrap an
 * existing tree with bind. Both routes go through bind's id checks before the private constructor
 * runs.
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

public final class ItemNftCouponUsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashedLineView divider;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final Layer labelLayer;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView timeLabel;

  /**
   * Set from the view with id unusedLabelImage; like every other field here, it is non-null once
   * bind returns.
   */
  @NonNull
  public final ImageView unusedLabelImage;

  private ItemNftCouponUsedBinding(@NonNull FrameLayout rootView, @NonNull DashedLineView divider,
      @NonNull ImageView labelImage, @NonNull Layer labelLayer, @NonNull TextView labelView,
      @NonNull TextView nameLabel, @NonNull TextView timeLabel,
      @NonNull ImageView unusedLabelImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelImage = labelImage;
    this.labelLayer = labelLayer;
    this.labelView = labelView;
    this.nameLabel = nameLabel;
    this.timeLabel = timeLabel;
    this.unusedLabelImage = unusedLabelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftCouponUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftCouponUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument stays false, and attaching happens explicitly afterwards.
    // That explicit addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_nft_coupon_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftCouponUsedBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw. id, assigned just before each
    // findViewById, then names the missing view. For example, a layout without timeLabel stops
    // there, and unusedLabelImage is never looked up.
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

      id = R.id.timeLabel;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.unusedLabelImage;
      ImageView unusedLabelImage = rootView.findViewById(id);
      if (unusedLabelImage == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a different root type raises ClassCastException.
      return new ItemNftCouponUsedBinding((FrameLayout) rootView, divider, labelImage, labelLayer,
          labelView, nameLabel, timeLabel, unusedLabelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
