/*
 * Binds the item_digital_details_image_layout layout, a ConstraintLayout root with two ImageViews
 * named image and placeHolder. Inflating passes the new tree to bind, and bind also accepts a tree
 * that is already inflated. bind looks up both children and throws with the first missing one's
 * resource name, so a returned binding never has a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemDigitalDetailsImageLayoutBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView placeHolder;

  private ItemDigitalDetailsImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView placeHolder) {
    this.rootView = rootView;
    this.image = image;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalDetailsImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalDetailsImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root rather than parent. Attachment is
    // done by hand below, so parent must exist whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_digital_details_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalDetailsImageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image is searched before placeHolder, so if both are absent the exception names image.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.place_holder;
      ImageView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // If the view passed in is not a ConstraintLayout, this cast throws ClassCastException even
      // though both children were found.
      return new ItemDigitalDetailsImageLayoutBinding((ConstraintLayout) rootView, image,
          placeHolder);
    }
    // Only a failed lookup reaches here. It resolves the ID to its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
