/*
 * Binds the item_nft_coupon_expired layout, whose root is a CardView. The root holds a
 * DashedLineView, two ImageViews, a Layer helper and three TextViews. The same seven ids as in the
 * used-coupon binding are looked up, but that binding requires a FrameLayout root. inflate and
 * bind follow one path: build or receive the tree, find each child, then construct. A missing
 * child aborts with an exception.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.nft.view.DashedLineView;

public final class ItemNftCouponExpiredBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns CardView and callers can use its methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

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

  @NonNull
  public final ImageView unusedLabelImage;

  /**
   * Private, so the only instances are ones bind produced after checking each argument for null.
   */
  private ItemNftCouponExpiredBinding(@NonNull CardView rootView, @NonNull DashedLineView divider,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftCouponExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftCouponExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. parent only supplies layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_nft_coupon_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftCouponExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null view breaks out with id pointing at that view, and
    // later ids are not checked.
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

      // The cast to CardView throws ClassCastException if the layout's root is any other type,
      // even after all seven children are found.
      return new ItemNftCouponExpiredBinding((CardView) rootView, divider, labelImage, labelLayer,
          labelView, nameLabel, timeLabel, unusedLabelImage);
    }
    // Reached only after a break; the resource name of the failed id becomes part of the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
