/*
 * Binds the item_portrait_protocol_choose layout, a ConstraintLayout row with a plain ImageView,
 * two AppCompatImageViews and three TextViews. inflate inflates without attaching, attaches to
 * parent when asked, and passes the root to bind. bind resolves the six ids in field order and
 * throws a NullPointerException for the first absent one, so every field of a returned binding is
 * non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ItemPortraitProtocolChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView rather than AppCompatImageView, so code using this field sees only the
   * ImageView API.
   */
  @NonNull
  public final ImageView itemPortraitChooseCkb;

  @NonNull
  public final AppCompatImageView itemPortraitChooseImage;

  @NonNull
  public final AppCompatImageView itemPortraitChooseMore;

  @NonNull
  public final TextView itemPortraitChooseName;

  @NonNull
  public final TextView itemPortraitChooseNumber;

  @NonNull
  public final TextView itemPortraitChooseState;

  private ItemPortraitProtocolChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPortraitChooseCkb, @NonNull AppCompatImageView itemPortraitChooseImage,
      @NonNull AppCompatImageView itemPortraitChooseMore, @NonNull TextView itemPortraitChooseName,
      @NonNull TextView itemPortraitChooseNumber, @NonNull TextView itemPortraitChooseState) {
    this.rootView = rootView;
    this.itemPortraitChooseCkb = itemPortraitChooseCkb;
    this.itemPortraitChooseImage = itemPortraitChooseImage;
    this.itemPortraitChooseMore = itemPortraitChooseMore;
    this.itemPortraitChooseName = itemPortraitChooseName;
    this.itemPortraitChooseNumber = itemPortraitChooseNumber;
    this.itemPortraitChooseState = itemPortraitChooseState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitProtocolChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitProtocolChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, while parent is still passed so
    // its layout params apply to the root.
    View root = inflater.inflate(R.layout.item_portrait_protocol_choose, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitProtocolChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; if item_portrait_choose_more is
    // absent, id holds that id on leaving the block, the name, number and state views are never
    // searched, and the message names item_portrait_choose_more.
    missingId: {
      id = R.id.item_portrait_choose_ckb;
      ImageView itemPortraitChooseCkb = rootView.findViewById(id);
      if (itemPortraitChooseCkb == null) {
        break missingId;
      }

      id = R.id.item_portrait_choose_image;
      AppCompatImageView itemPortraitChooseImage = rootView.findViewById(id);
      if (itemPortraitChooseImage == null) {
        break missingId;
      }

      id = R.id.item_portrait_choose_more;
      AppCompatImageView itemPortraitChooseMore = rootView.findViewById(id);
      if (itemPortraitChooseMore == null) {
        break missingId;
      }

      id = R.id.item_portrait_choose_name;
      TextView itemPortraitChooseName = rootView.findViewById(id);
      if (itemPortraitChooseName == null) {
        break missingId;
      }

      id = R.id.item_portrait_choose_number;
      TextView itemPortraitChooseNumber = rootView.findViewById(id);
      if (itemPortraitChooseNumber == null) {
        break missingId;
      }

      id = R.id.item_portrait_choose_state;
      TextView itemPortraitChooseState = rootView.findViewById(id);
      if (itemPortraitChooseState == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemPortraitProtocolChooseBinding((ConstraintLayout) rootView,
          itemPortraitChooseCkb, itemPortraitChooseImage, itemPortraitChooseMore,
          itemPortraitChooseName, itemPortraitChooseNumber, itemPortraitChooseState);
    }
    // Converts the saved id to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
