/*
 * Binds the item_picture_detail_six layout, whose LinearLayout root holds three
 * AspectRatioImageView children with IDs picture_detail_five, picture_detail_four and
 * picture_detail_six. Both inflate overloads pass the new root to bind, which finds the three
 * children by ID. It builds the binding only when all exist, throwing a NullPointerException with
 * the missing ID's name otherwise.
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

public final class ItemPictureDetailSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailFive;

  @NonNull
  public final AspectRatioImageView pictureDetailFour;

  @NonNull
  public final AspectRatioImageView pictureDetailSix;

  /**
   * Private, so fields are set only from bind's successful lookups and none is null.
   */
  private ItemPictureDetailSixBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailFive, @NonNull AspectRatioImageView pictureDetailFour,
      @NonNull AspectRatioImageView pictureDetailSix) {
    this.rootView = rootView;
    this.pictureDetailFive = pictureDetailFive;
    this.pictureDetailFour = pictureDetailFour;
    this.pictureDetailSix = pictureDetailSix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.item_picture_detail_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailSixBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Lookups go five, four, six, alphabetical by name, and the first one that fails decides the
      // reported ID.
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

      id = R.id.picture_detail_six;
      AspectRatioImageView pictureDetailSix = rootView.findViewById(id);
      if (pictureDetailSix == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups.
      return new ItemPictureDetailSixBinding((LinearLayout) rootView, pictureDetailFive,
          pictureDetailFour, pictureDetailSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
