/*
 * Binds the item_picture_detail_one layout, a ConstraintLayout root holding a single
 * AspectRatioImageView. inflate creates the tree and defers to bind, which returns a binding only
 * if that view is found and otherwise throws a NullPointerException naming its ID.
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

public final class ItemPictureDetailOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectRatioImageView pictureDetailOne;

  private ItemPictureDetailOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AspectRatioImageView pictureDetailOne) {
    this.rootView = rootView;
    this.pictureDetailOne = pictureDetailOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ItemPictureDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_detail_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureDetailOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.picture_detail_one;
      AspectRatioImageView pictureDetailOne = rootView.findViewById(id);
      if (pictureDetailOne == null) {
        break missingId;
      }

      // If the passed view is not a ConstraintLayout, this cast throws ClassCastException even
      // though the lookup succeeded.
      return new ItemPictureDetailOneBinding((ConstraintLayout) rootView, pictureDetailOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
