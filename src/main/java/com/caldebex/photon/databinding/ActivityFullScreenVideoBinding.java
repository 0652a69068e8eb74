/*
 * Binds the full-screen video layout, whose FrameLayout root also appears as the public rootView
 * field beside the close and download image views. inflate() builds the tree and calls bind(),
 * which looks up the two images by id and throws a NullPointerException naming the first one
 * absent.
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

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same FrameLayout object as the public rootView field, since
   * bind() passes the one root view for both.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView download;

  @NonNull
  public final FrameLayout rootView;

  private ActivityFullScreenVideoBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView close, @NonNull ImageView download, @NonNull FrameLayout rootView) {
    this.rootLayout = rootLayout;
    this.close = close;
    this.download = download;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The close id comes from the com.valvarel.pixbe R class, download from this package's R.
      id = com.valvarel.pixbe.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // The root itself is exposed as a field, so no lookup is needed for it; both casts require
      // the layout's top element to be a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ActivityFullScreenVideoBinding((FrameLayout) rootView, close, download, rootView_);
    }
    // The numeric id is turned into its resource name, so the message names the view, for example
    // the close id if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
