/*
 * Binds the item_nft_mint_pay_choose_coupon layout, whose root is a FrameLayout, to seven final
 * fields: two images, three text views, a constraint Layer and a DashedLineView divider. inflate
 * creates the tree and hands its root to bind, which finds each child, checks it for null and only
 * then calls the private constructor.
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

public final class ItemNftMintPayChooseCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkImage;

  /**
   * Typed as DashedLineView, so the view with this id in the layout must be that class; a
   * different view type there makes the lookup in bind throw ClassCastException rather than return
   * null.
   */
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

  private ItemNftMintPayChooseCouponBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkImage, @NonNull DashedLineView divider,
      @NonNull ImageView labelImage, @NonNull Layer labelLayer, @NonNull TextView labelView,
      @NonNull TextView nameLabel, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.divider = divider;
    this.labelImage = labelImage;
    this.labelLayer = labelLayer;
    this.labelView = labelView;
    this.nameLabel = nameLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftMintPayChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNftMintPayChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it, while false keeps the inflater
    // from attaching; the explicit addView below then attaches only when asked.
    View root = inflater.inflate(R.layout.item_nft_mint_pay_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNftMintPayChooseCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it still names the missing view. For
    // instance, when checkImage, divider and labelImage exist but labelLayer does not, control
    // leaves at the labelLayer step and the message reports that id; the remaining three are not
    // checked.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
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

      // This cast holds only while the layout's root element is a FrameLayout.
      return new ItemNftMintPayChooseCouponBinding((FrameLayout) rootView, checkImage, divider,
          labelImage, labelLayer, labelView, nameLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
