/*
 * Binds a gallery post card: a CardView root with a brief TextView, a DynamicHeightImageView and a
 * status TextView. bind checks them in that order and throws, naming the first absent id;
 * otherwise it returns a binding whose fields point into that card.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class ItemGalleryPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final DynamicHeightImageView image;

  @NonNull
  public final TextView textStatus;

  private ItemGalleryPostBinding(@NonNull CardView rootView, @NonNull TextView brief,
      @NonNull DynamicHeightImageView image, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.brief = brief;
    this.image = image;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPostBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    missingId: {
      // The brief and image ids are read from other packages' R classes, not
      // com.caldebex.photon.R. findViewById matches on the int value alone, so the layout must
      // contain views carrying exactly those ids, or bind throws.
      id = com.valvarel.pixbe.R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = com.jess.arms.R.id.image;
      // The result is assigned to DynamicHeightImageView, so a view with this id of any other type
      // throws ClassCastException here.
      DynamicHeightImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      // A CardView root is required; anything else fails this cast after all three lookups have
      // passed.
      return new ItemGalleryPostBinding((CardView) rootView, brief, image, textStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
