/*
 * Holds the eight AspectRatioImageView children of the item_picture_detail_eight layout, under a
 * LinearLayout root, as final fields. Both inflate methods build the tree and call bind, which
 * looks up all eight by id and passes them to the private constructor, so either all eight fields
 * are set or bind throws. Fields, constructor parameters and lookups all follow the alphabetical
 * order of the number words, not numeric order.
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

public final class ItemPictureDetailEightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailEight;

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
   * Parameters are in alphabetical order (eight, five, four, one, seven, six, three, two), and
   * bind passes its locals in that same order; since every parameter has the same type, swapping
   * two arguments compiles yet puts images in the wrong fields.
   */
  private ItemPictureDetailEightBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailEight,
      @NonNull AspectRatioImageView pictureDetailFive,
      @NonNull AspectRatioImageView pictureDetailFour,
      @NonNull AspectRatioImageView pictureDetailOne,
      @NonNull AspectRatioImageView pictureDetailSeven,
      @NonNull AspectRatioImageView pictureDetailSix,
      @NonNull AspectRatioImageView pictureDetailThree,
      @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailEight = pictureDetailEight;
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
  public static ItemPictureDetailEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters during inflation; the root is attached
    // by addView below and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_picture_detail_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailEightBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several views are missing. If
    // picture_detail_one and picture_detail_two are both absent, eight, five and four are found,
    // the block breaks at the one step with id set to picture_detail_one, and two is never
    // reached.
    missingId: {
      id = R.id.picture_detail_eight;
      AspectRatioImageView pictureDetailEight = rootView.findViewById(id);
      if (pictureDetailEight == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups returned a view; the cast needs a LinearLayout root.
      return new ItemPictureDetailEightBinding((LinearLayout) rootView, pictureDetailEight,
          pictureDetailFive, pictureDetailFour, pictureDetailOne, pictureDetailSeven,
          pictureDetailSix, pictureDetailThree, pictureDetailTwo);
    }
    // Converts the id left from the failed step into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
