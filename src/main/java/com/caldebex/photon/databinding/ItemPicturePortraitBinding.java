/*
 * Holds typed references to the five child views of the item_picture_portrait layout, a
 * ConstraintLayout with two image views and three text views. A caller either calls inflate, which
 * ends in bind, or passes an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has every field set.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}.
 */
public final class ItemPicturePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPicturePortraitDel;

  @NonNull
  public final AppCompatImageView itemPicturePortraitImage;

  @NonNull
  public final TextView itemPicturePortraitName;

  @NonNull
  public final TextView itemPicturePortraitNumber;

  @NonNull
  public final TextView itemPicturePortraitState;

  private ItemPicturePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPicturePortraitDel,
      @NonNull AppCompatImageView itemPicturePortraitImage, @NonNull TextView itemPicturePortraitName,
      @NonNull TextView itemPicturePortraitNumber, @NonNull TextView itemPicturePortraitState) {
    this.rootView = rootView;
    this.itemPicturePortraitDel = itemPicturePortraitDel;
    this.itemPicturePortraitImage = itemPicturePortraitImage;
    this.itemPicturePortraitName = itemPicturePortraitName;
    this.itemPicturePortraitNumber = itemPicturePortraitNumber;
    this.itemPicturePortraitState = itemPicturePortraitState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ItemPicturePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root can be added explicitly below, while
    // passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.item_picture_portrait, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePortraitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // holding the view that was not found; if the name view is absent, both image lookups succeed
    // and the message names item_picture_portrait_name.
    missingId: {
      id = R.id.item_picture_portrait_del;
      AppCompatImageView itemPicturePortraitDel = rootView.findViewById(id);
      if (itemPicturePortraitDel == null) {
        break missingId;
      }

      id = R.id.item_picture_portrait_image;
      AppCompatImageView itemPicturePortraitImage = rootView.findViewById(id);
      if (itemPicturePortraitImage == null) {
        break missingId;
      }

      id = R.id.item_picture_portrait_name;
      TextView itemPicturePortraitName = rootView.findViewById(id);
      if (itemPicturePortraitName == null) {
        break missingId;
      }

      id = R.id.item_picture_portrait_number;
      TextView itemPicturePortraitNumber = rootView.findViewById(id);
      if (itemPicturePortraitNumber == null) {
        break missingId;
      }

      id = R.id.item_picture_portrait_state;
      TextView itemPicturePortraitState = rootView.findViewById(id);
      if (itemPicturePortraitState == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemPicturePortraitBinding((ConstraintLayout) rootView, itemPicturePortraitDel,
          itemPicturePortraitImage, itemPicturePortraitName, itemPicturePortraitNumber,
          itemPicturePortraitState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
