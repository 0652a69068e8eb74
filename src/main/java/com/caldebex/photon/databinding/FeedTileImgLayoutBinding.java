/*
 * Wraps the R.layout.feed_tile_img_layout tree, whose root FrameLayout is exposed both as the root
 * and as flTileLayout, along with a TileImageView found by tile_image. The inflate overloads
 * create the tree and call bind, which needs only the one lookup and throws a NullPointerException
 * naming tile_image when it is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.group.TileImageView;

public final class FeedTileImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout flTileLayout;

  @NonNull
  public final TileImageView tileImage;

  private FeedTileImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTileLayout, @NonNull TileImageView tileImage) {
    this.rootView = rootView;
    this.flTileLayout = flTileLayout;
    this.tileImage = tileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTileImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTileImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_tile_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTileImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the tile layout.
      FrameLayout flTileLayout = (FrameLayout) rootView;

      // This is the only assignment to id, which makes id definitely set on the failure path after
      // the block.
      id = R.id.tile_image;
      TileImageView tileImage = (TileImageView) rootView.findViewById(id);
      if (tileImage == null) {
        break missingId;
      }

      return new FeedTileImgLayoutBinding((FrameLayout) rootView, flTileLayout, tileImage);
    }
    // Only a missing tile_image leads here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
