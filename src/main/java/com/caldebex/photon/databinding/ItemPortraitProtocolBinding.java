/*
 * Binds the item_portrait_protocol layout, a ConstraintLayout row with two image views and three
 * text views. Callers get an instance from inflate, which inflates without attaching and may add
 * the root to a parent before calling bind, or from bind directly on an existing view. bind checks
 * the five ids in a fixed order and, at the first absent view, throws a NullPointerException
 * naming that id, so a returned binding never holds a null field.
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
public final class ItemPortraitProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemPortraitImage;

  @NonNull
  public final AppCompatImageView itemPortraitMore;

  @NonNull
  public final TextView itemPortraitName;

  @NonNull
  public final TextView itemPortraitNumber;

  @NonNull
  public final TextView itemPortraitState;

  private ItemPortraitProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemPortraitImage, @NonNull AppCompatImageView itemPortraitMore,
      @NonNull TextView itemPortraitName, @NonNull TextView itemPortraitNumber,
      @NonNull TextView itemPortraitState) {
    this.rootView = rootView;
    this.itemPortraitImage = itemPortraitImage;
    this.itemPortraitMore = itemPortraitMore;
    this.itemPortraitName = itemPortraitName;
    this.itemPortraitNumber = itemPortraitNumber;
    this.itemPortraitState = itemPortraitState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_portrait_protocol, parent, false);
    // Requires a non-null parent when attachToParent is true; the root joins the parent here
    // rather than through the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitProtocolBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id set to the
    // view just searched; if item_portrait_more is missing, the message names it and the three
    // text views are never looked up.
    missingId: {
      id = R.id.item_portrait_image;
      AppCompatImageView itemPortraitImage = rootView.findViewById(id);
      if (itemPortraitImage == null) {
        break missingId;
      }

      id = R.id.item_portrait_more;
      AppCompatImageView itemPortraitMore = rootView.findViewById(id);
      if (itemPortraitMore == null) {
        break missingId;
      }

      id = R.id.item_portrait_name;
      TextView itemPortraitName = rootView.findViewById(id);
      if (itemPortraitName == null) {
        break missingId;
      }

      id = R.id.item_portrait_number;
      TextView itemPortraitNumber = rootView.findViewById(id);
      if (itemPortraitNumber == null) {
        break missingId;
      }

      id = R.id.item_portrait_state;
      TextView itemPortraitState = rootView.findViewById(id);
      if (itemPortraitState == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout or the cast
      // throws.
      return new ItemPortraitProtocolBinding((ConstraintLayout) rootView, itemPortraitImage,
          itemPortraitMore, itemPortraitName, itemPortraitNumber, itemPortraitState);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
