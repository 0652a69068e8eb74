/*
 * Exposes the nine AspectRatioImageView children of the item_picture_detail_nine layout, plus its
 * LinearLayout root, as final fields. The inflate overloads only create the view tree and
 * optionally attach it; bind does the work, resolving each of the nine IDs against the root in
 * turn. Construction happens only after all nine resolve, so any binding returned holds non-null
 * views. The first absent ID ends bind with a NullPointerException that names it.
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

public final class ItemPictureDetailNineBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailEight;

  @NonNull
  public final AspectRatioImageView pictureDetailFive;

  @NonNull
  public final AspectRatioImageView pictureDetailFour;

  @NonNull
  public final AspectRatioImageView pictureDetailNine;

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
   * Takes views in alphabetical order of field name, the same order bind finds them in; since
   * every argument has the same type, swapping two would still compile but bind the wrong views.
   */
  private ItemPictureDetailNineBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailEight, @NonNull AspectRatioImageView pictureDetailFive,
      @NonNull AspectRatioImageView pictureDetailFour, @NonNull AspectRatioImageView pictureDetailNine,
      @NonNull AspectRatioImageView pictureDetailOne, @NonNull AspectRatioImageView pictureDetailSeven,
      @NonNull AspectRatioImageView pictureDetailSix, @NonNull AspectRatioImageView pictureDetailThree,
      @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailEight = pictureDetailEight;
    this.pictureDetailFive = pictureDetailFive;
    this.pictureDetailFour = pictureDetailFour;
    this.pictureDetailNine = pictureDetailNine;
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
  public static ItemPictureDetailNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, while adding it is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.item_picture_detail_nine, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailNineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Each step first stores its ID in id, so whichever lookup breaks out leaves its own ID
      // behind; if only picture_detail_six is missing, the six lookups before it succeed and id
      // holds R.id.picture_detail_six at the break.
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

      id = R.id.picture_detail_nine;
      AspectRatioImageView pictureDetailNine = rootView.findViewById(id);
      if (pictureDetailNine == null) {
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

      return new ItemPictureDetailNineBinding((LinearLayout) rootView, pictureDetailEight,
          pictureDetailFive, pictureDetailFour, pictureDetailNine, pictureDetailOne,
          pictureDetailSeven, pictureDetailSix, pictureDetailThree, pictureDetailTwo);
    }
    // getResourceName gives the full resource name, such as one ending in id/picture_detail_six,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
