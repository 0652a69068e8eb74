/*
 * Binds the item_upload_staggered_photo layout: a CardView root holding two image views that bind
 * finds by id. It returns the holder when both exist and otherwise throws a NullPointerException
 * with the missing id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class ItemUploadStaggeredPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView photoGroupView;

  @NonNull
  public final DynamicHeightImageView photoImageView;

  private ItemUploadStaggeredPhotoBinding(@NonNull CardView rootView,
      @NonNull ImageView photoGroupView, @NonNull DynamicHeightImageView photoImageView) {
    this.rootView = rootView;
    this.photoGroupView = photoGroupView;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadStaggeredPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadStaggeredPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the new root. Attachment, if wanted, is
    // done by addView, with a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_upload_staggered_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadStaggeredPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both images are missing, the error names the group view.
      id = R.id.photo_group_view;
      ImageView photoGroupView = rootView.findViewById(id);
      if (photoGroupView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      DynamicHeightImageView photoImageView = rootView.findViewById(id);
      if (photoImageView == null) {
        break missingId;
      }

      // Casting the root is what ties this binding to a CardView; any other root type throws
      // ClassCastException here.
      return new ItemUploadStaggeredPhotoBinding((CardView) rootView, photoGroupView, photoImageView);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
