/*
 * Wraps the item_picture_detail_four layout, a ConstraintLayout root with four
 * AspectRatioImageView children, in an object with one final field per child. Callers inflate
 * through either inflate overload or pass an already inflated view to bind. Every path ends in
 * bind, which returns a binding only when all four IDs resolve and otherwise throws a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AspectRatioImageView;

public final class ItemPictureDetailFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailFour;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  @NonNull
  public final AspectRatioImageView pictureDetailThree;

  @NonNull
  public final AspectRatioImageView pictureDetailTwo;

  /**
   * Only reachable from bind, so the four image fields are never null.
   */
  private ItemPictureDetailFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView pictureDetailFour, @NonNull AspectRatioImageView pictureDetailOne,
      @NonNull AspectRatioImageView pictureDetailThree, @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailFour = pictureDetailFour;
    this.pictureDetailOne = pictureDetailOne;
    this.pictureDetailThree = pictureDetailThree;
    this.pictureDetailTwo = pictureDetailTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static ItemPictureDetailFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_detail_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; the checks go in alphabetical order of
      // ID name, which decides which ID is reported when several are missing.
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

      // A root that is not a ConstraintLayout passes every lookup and then fails on this cast with
      // ClassCastException.
      return new ItemPictureDetailFourBinding((ConstraintLayout) rootView, pictureDetailFour,
          pictureDetailOne, pictureDetailThree, pictureDetailTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
