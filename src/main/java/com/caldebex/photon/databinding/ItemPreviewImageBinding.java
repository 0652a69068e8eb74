/*
 * Binds item_preview_image, a FrameLayout root holding a single ImageView under
 * wallpaper_preview_item_img. The inflate overloads create the layout and pass it to bind, which
 * finds that one view or throws.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wallpaperPreviewItemImg;

  private ItemPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView wallpaperPreviewItemImg) {
    this.rootView = rootView;
    this.wallpaperPreviewItemImg = wallpaperPreviewItemImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root FrameLayout keeps no layout_ values from the layout file until
    // the caller gives it parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // There is only one lookup, so whenever this block is left early, the message names
    // wallpaper_preview_item_img.
    missingId: {
      id = R.id.wallpaper_preview_item_img;
      ImageView wallpaperPreviewItemImg = rootView.findViewById(id);
      if (wallpaperPreviewItemImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException even when the image
      // view was found.
      return new ItemPreviewImageBinding((FrameLayout) rootView, wallpaperPreviewItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
