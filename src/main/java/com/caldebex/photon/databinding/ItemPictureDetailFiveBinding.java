/*
 * Gives typed access to the LinearLayout root and the five AspectRatioImageView children of the
 * item_picture_detail_five layout. Both inflate overloads end in bind, which looks up each child
 * by ID on the given root. bind creates the binding only after all five children are found. A
 * missing child stops the lookup and raises a NullPointerException naming that ID, so a binding
 * never holds a null view.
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

public final class ItemPictureDetailFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailFive;

  @NonNull
  public final AspectRatioImageView pictureDetailFour;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  @NonNull
  public final AspectRatioImageView pictureDetailThree;

  @NonNull
  public final AspectRatioImageView pictureDetailTwo;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ItemPictureDetailFiveBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailFive, @NonNull AspectRatioImageView pictureDetailFour,
      @NonNull AspectRatioImageView pictureDetailOne, @NonNull AspectRatioImageView pictureDetailThree,
      @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailFive = pictureDetailFive;
    this.pictureDetailFour = pictureDetailFour;
    this.pictureDetailOne = pictureDetailOne;
    this.pictureDetailThree = pictureDetailThree;
    this.pictureDetailTwo = pictureDetailTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ItemPictureDetailFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // left to the next step, and a true attachToParent with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_picture_detail_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailFiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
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

      // The cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than a missing-ID error.
      return new ItemPictureDetailFiveBinding((LinearLayout) rootView, pictureDetailFive,
          pictureDetailFour, pictureDetailOne, pictureDetailThree, pictureDetailTwo);
    }
    // Lookups run in alphabetical order of name, so if picture_detail_four and picture_detail_two
    // are both absent, only picture_detail_four is reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
