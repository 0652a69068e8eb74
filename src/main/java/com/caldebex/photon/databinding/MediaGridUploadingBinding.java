/*
 * Binds the media_grid_uploading layout, which exposes only a MediaGrid under a FrameLayout root.
 * inflate produces the view, then bind finds the grid by ID and wraps both in an immutable holder.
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
import com.zhihu.matisse.internal.ui.widget.MediaGrid;

public final class MediaGridUploadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediaGrid mediaGrid;

  private MediaGridUploadingBinding(@NonNull FrameLayout rootView, @NonNull MediaGrid mediaGrid) {
    this.rootView = rootView;
    this.mediaGrid = mediaGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaGridUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaGridUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters from
    // it without adding the view. The addView call below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.media_grid_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaGridUploadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.media_grid;
      MediaGrid mediaGrid = rootView.findViewById(id);
      if (mediaGrid == null) {
        break missingId;
      }

      return new MediaGridUploadingBinding((FrameLayout) rootView, mediaGrid);
    }
    // This is reached only when the grid lookup fails, so the name here is always that of
    // media_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
