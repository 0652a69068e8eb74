/*
 * Gives typed references to the three AspectRatioImageView children and LinearLayout root of the
 * item_picture_detail_three layout. Both inflating and binding an existing view go through bind,
 * which checks the IDs one, three, two in turn. It builds the binding only once all three are
 * present. A missing child aborts with a NullPointerException whose message carries that child's
 * resource name.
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

public final class ItemPictureDetailThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  @NonNull
  public final AspectRatioImageView pictureDetailThree;

  @NonNull
  public final AspectRatioImageView pictureDetailTwo;

  private ItemPictureDetailThreeBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView pictureDetailOne, @NonNull AspectRatioImageView pictureDetailThree,
      @NonNull AspectRatioImageView pictureDetailTwo) {
    this.rootView = rootView;
    this.pictureDetailOne = pictureDetailOne;
    this.pictureDetailThree = pictureDetailThree;
    this.pictureDetailTwo = pictureDetailTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureDetailThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields layout params fitted to the parent without adding the view;
    // addView below does that when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_detail_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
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

      // The cast to LinearLayout comes only after the three lookups, so a wrong root type shows up
      // as ClassCastException here.
      return new ItemPictureDetailThreeBinding((LinearLayout) rootView, pictureDetailOne,
          pictureDetailThree, pictureDetailTwo);
    }
    // With only picture_detail_two absent, both earlier lookups pass and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
