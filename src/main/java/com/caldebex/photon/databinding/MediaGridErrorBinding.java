/*
 * Wraps the media_grid_error layout, whose FrameLayout root holds a MediaGrid, an ImageView and a
 * TextView that bind looks up by ID and keeps in public final fields. The one-argument inflate
 * delegates to the three-argument one, which inflates and then calls bind. All three views must
 * therefore exist for any instance to be created.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaGridErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumDelete;

  @NonNull
  public final TextView failereasoon;

  @NonNull
  public final MediaGrid mediaGrid;

  private MediaGridErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumDelete,
      @NonNull TextView failereasoon, @NonNull MediaGrid mediaGrid) {
    this.rootView = rootView;
    this.albumDelete = albumDelete;
    this.failereasoon = failereasoon;
    this.mediaGrid = mediaGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_grid_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first of album_delete, failereasoon and media_grid that fails. For example, with only
      // media_grid present it reports album_delete.
      id = R.id.album_delete;
      ImageView albumDelete = rootView.findViewById(id);
      if (albumDelete == null) {
        break missingId;
      }

      id = R.id.failereasoon;
      TextView failereasoon = rootView.findViewById(id);
      if (failereasoon == null) {
        break missingId;
      }

      id = R.id.media_grid;
      MediaGrid mediaGrid = rootView.findViewById(id);
      if (mediaGrid == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, even after all
      // three lookups have succeeded.
      return new MediaGridErrorBinding((FrameLayout) rootView, albumDelete, failereasoon,
          mediaGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
