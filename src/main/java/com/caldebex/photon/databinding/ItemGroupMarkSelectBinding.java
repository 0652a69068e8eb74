/*
 * Binds the item_group_mark_select layout, whose root is a CardView, to four required children: a
 * MultiImageView avatar, a checked text view, a DynamicHeightImageView and a name TextView.
 * inflate builds the tree and passes the root to bind. bind resolves the children in a fixed order
 * and returns a binding only when all four exist; otherwise it throws with the resource name of
 * the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemGroupMarkSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was handed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MultiImageView itemGroupMarkSelectAvatar;

  @NonNull
  public final AppCompatCheckedTextView itemGroupMarkSelectCkb;

  @NonNull
  public final DynamicHeightImageView itemGroupMarkSelectImg;

  @NonNull
  public final TextView itemGroupMarkSelectName;

  private ItemGroupMarkSelectBinding(@NonNull CardView rootView,
      @NonNull MultiImageView itemGroupMarkSelectAvatar,
      @NonNull AppCompatCheckedTextView itemGroupMarkSelectCkb,
      @NonNull DynamicHeightImageView itemGroupMarkSelectImg,
      @NonNull TextView itemGroupMarkSelectName) {
    this.rootView = rootView;
    this.itemGroupMarkSelectAvatar = itemGroupMarkSelectAvatar;
    this.itemGroupMarkSelectCkb = itemGroupMarkSelectCkb;
    this.itemGroupMarkSelectImg = itemGroupMarkSelectImg;
    this.itemGroupMarkSelectName = itemGroupMarkSelectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. Attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_mark_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMarkSelectBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one is reported by resource name.
    int id;
    // Each findViewById searches the root and its descendants. A null result breaks out with id
    // still set, so the code after the block knows which lookup failed.
    missingId: {
      id = R.id.item_group_mark_select_avatar;
      MultiImageView itemGroupMarkSelectAvatar = rootView.findViewById(id);
      if (itemGroupMarkSelectAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_mark_select_ckb;
      AppCompatCheckedTextView itemGroupMarkSelectCkb = rootView.findViewById(id);
      if (itemGroupMarkSelectCkb == null) {
        break missingId;
      }

      id = R.id.item_group_mark_select_img;
      DynamicHeightImageView itemGroupMarkSelectImg = rootView.findViewById(id);
      if (itemGroupMarkSelectImg == null) {
        break missingId;
      }

      id = R.id.item_group_mark_select_name;
      TextView itemGroupMarkSelectName = rootView.findViewById(id);
      if (itemGroupMarkSelectName == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout with a different root type throws
      // ClassCastException even when all children exist.
      return new ItemGroupMarkSelectBinding((CardView) rootView, itemGroupMarkSelectAvatar,
          itemGroupMarkSelectCkb, itemGroupMarkSelectImg, itemGroupMarkSelectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
