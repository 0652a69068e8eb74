/*
 * Wraps the item_picture_detail_two layout, a ConstraintLayout root with two AspectRatioImageView
 * children, one and two. The inflate methods create the tree and call bind, which returns a
 * binding only when both IDs resolve under the root. Otherwise it throws a NullPointerException
 * that names the ID it could not find.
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

public final class ItemPictureDetailTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  @NonNull
  public final AspectRatioImageView pictureDetailTwo;

  /**
   * Only bind calls this, and only after both views were found.
   */
  private ItemPictureDetailTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView pictureDetailOne, @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailOne = pictureDetailOne;
    this.pictureDetailTwo = pictureDetailTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_picture_detail_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // picture_detail_one is checked first, so if both are missing the message names
      // picture_detail_one.
      id = R.id.picture_detail_one;
      AspectRatioImageView pictureDetailOne = rootView.findViewById(id);
      if (pictureDetailOne == null) {
        break missingId;
      }

      id = R.id.picture_detail_two;
      AspectRatioImageView pictureDetailTwo = rootView.findViewById(id);
      if (pictureDetailTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemPictureDetailTwoBinding((ConstraintLayout) rootView, pictureDetailOne,
          pictureDetailTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
