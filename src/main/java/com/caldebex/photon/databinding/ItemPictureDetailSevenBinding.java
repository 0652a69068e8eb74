/*
 * Holds the LinearLayout root of item_picture_detail_seven and its seven AspectRatioImageView
 * children. inflate builds the tree from the layout resource and hands the root to bind; bind can
 * also be called on a tree inflated elsewhere. bind resolves the seven IDs one at a time and
 * constructs the binding only when none is missing, so callers can use every field without null
 * checks. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;

public final class ItemPictureDetailSevenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailFive;

  @NonNull
  public final AspectRatioImageView pictureDetailFour;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  @NonNull
  public final AspectRatioImageView pictureDetailSeven;

  @NonNull
  public final AspectRatioImageView pictureDetailSix;

  @NonNull
  public final AspectRatioImageView pictureDetailThree;

  @NonNull
  public final AspectRatioImageView pictureDetailTwo;

  /**
   * Private; bind is the only caller, and argument order follows the alphabetical field order used
   * there.
   */
  private ItemPictureDetailSevenBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailFive, @NonNull AspectRatioImageView pictureDetailFour,
      @NonNull AspectRatioImageView pictureDetailOne, @NonNull AspectRatioImageView pictureDetailSeven,
      @NonNull AspectRatioImageView pictureDetailSix, @NonNull AspectRatioImageView pictureDetailThree,
      @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailFive = pictureDetailFive;
    this.pictureDetailFour = pictureDetailFour;
    this.pictureDetailOne = pictureDetailOne;
    this.pictureDetailSeven = pictureDetailSeven;
    this.pictureDetailSix = pictureDetailSix;
    this.pictureDetailThree = pictureDetailThree;
    this.pictureDetailTwo = pictureDetailTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and its own layout_
    // attributes have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_detail_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailSevenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The checks run in alphabetical order of name: with picture_detail_one and
      // picture_detail_six both missing, id is R.id.picture_detail_one when the block is left.
      id = R.id.picture_detail_five;
      AspectRatioImageView pictureDetailFive = rootView.findViewById(id);
      if (pictureDetailFive == null) {
        break missingId;
      }

      id = R.id.picture_detail_four;
      AspectRatioImageView pictureDetailFour = rootView.findViewById(id);
      if (pictureDetailFour == null) {
        break missingId;
      }

      id = R.id.picture_detail_one;
      AspectRatioImageView pictureDetailOne = rootView.findViewById(id);
      if (pictureDetailOne == null) {
        break missingId;
      }

      id = R.id.picture_detail_seven;
      AspectRatioImageView pictureDetailSeven = rootView.findViewById(id);
      if (pictureDetailSeven == null) {
        break missingId;
      }

      id = R.id.picture_detail_six;
      AspectRatioImageView pictureDetailSix = rootView.findViewById(id);
      if (pictureDetailSix == null) {
        break missingId;
      }

      id = R.id.picture_detail_three;
      AspectRatioImageView pictureDetailThree = rootView.findViewById(id);
      if (pictureDetailThree == null) {
        break missingId;
      }

      id = R.id.picture_detail_two;
      AspectRatioImageView pictureDetailTwo = rootView.findViewById(id);
      if (pictureDetailTwo == null) {
        break missingId;
      }

      // Reached only after all seven lookups; the cast throws ClassCastException if the root given
      // to bind is not a LinearLayout.
      return new ItemPictureDetailSevenBinding((LinearLayout) rootView, pictureDetailFive,
          pictureDetailFour, pictureDetailOne, pictureDetailSeven, pictureDetailSix,
          pictureDetailThree, pictureDetailTwo);
    }
    // Converts the numeric ID into its resource name so the message shows the layout's ID rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
