/*
 * Gives typed access to the dialog_fragment_home_vip_and_nft_coupon layout: background and close
 * images, name, description and detail text, a submit text view, and plain View divider and
 * placeholder. The inflate methods build that layout and pass its root to bind, which finds all
 * eight views by id in a fixed order. The constructor runs only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing resource.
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

public final class DialogFragmentHomeVipAndNftCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView detailLabel;

  /**
   * Held as a plain View, so any widget type at this id is accepted and only View methods are
   * available.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View prefixPlaceholder;

  @NonNull
  public final TextView submitButton;

  private DialogFragmentHomeVipAndNftCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView closeButton,
      @NonNull TextView descriptionLabel, @NonNull TextView detailLabel, @NonNull View divider,
      @NonNull TextView nameLabel, @NonNull View prefixPlaceholder,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.detailLabel = detailLabel;
    this.divider = divider;
    this.nameLabel = nameLabel;
    this.prefixPlaceholder = prefixPlaceholder;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHomeVipAndNftCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaving the parent null means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHomeVipAndNftCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when requested and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.dialog_fragment_home_vip_and_nft_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHomeVipAndNftCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks run bgImage, closeButton, descriptionLabel, detailLabel, divider, nameLabel,
    // prefixPlaceholder, submitButton; the first failure sets the reported id.
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = rootView.findViewById(id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.prefixPlaceholder;
      View prefixPlaceholder = rootView.findViewById(id);
      if (prefixPlaceholder == null) {
        break missingId;
      }

      // submitButton is looked up as a TextView, so the layout entry at this id must be a TextView
      // or subclass.
      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogFragmentHomeVipAndNftCouponBinding((ConstraintLayout) rootView, bgImage,
          closeButton, descriptionLabel, detailLabel, divider, nameLabel, prefixPlaceholder,
          submitButton);
    }
    // Converting id to its resource name lets the message identify the absent view rather than
    // show a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
