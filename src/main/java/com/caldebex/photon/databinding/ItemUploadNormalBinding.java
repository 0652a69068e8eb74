/*
 * Wraps the item_upload_normal layout, rooted in a RatioFrameLayout. inflate builds the tree from
 * the resource and returns through bind, which resolves the five children by id in field order and
 * constructs the holder only if all are present. At the first missing view the lookups stop and a
 * NullPointerException names that view's resource, so callers get either a fully populated binding
 * or an exception.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RatioFrameLayout;

public final class ItemUploadNormalBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView normalImageState;

  @NonNull
  public final ImageView normalImageView;

  @NonNull
  public final TextView normalVideoCover;

  @NonNull
  public final ImageView normalVideoState;

  @NonNull
  public final ImageView removeItemBtn;

  private ItemUploadNormalBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView normalImageState, @NonNull ImageView normalImageView,
      @NonNull TextView normalVideoCover, @NonNull ImageView normalVideoState,
      @NonNull ImageView removeItemBtn) {
    this.rootView = rootView;
    this.normalImageState = normalImageState;
    this.normalImageView = normalImageView;
    this.normalVideoCover = normalVideoCover;
    this.normalVideoState = normalVideoState;
    this.removeItemBtn = removeItemBtn;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView below
    // attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_upload_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadNormalBinding bind(@NonNull View rootView) {
    // Records the id currently being resolved. Because it is overwritten before every lookup,
    // after a break it identifies exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.normal_image_state;
      ImageView normalImageState = rootView.findViewById(id);
      if (normalImageState == null) {
        break missingId;
      }

      id = R.id.normal_image_view;
      ImageView normalImageView = rootView.findViewById(id);
      if (normalImageView == null) {
        break missingId;
      }

      id = R.id.normal_video_cover;
      TextView normalVideoCover = rootView.findViewById(id);
      if (normalVideoCover == null) {
        break missingId;
      }

      id = R.id.normal_video_state;
      ImageView normalVideoState = rootView.findViewById(id);
      if (normalVideoState == null) {
        break missingId;
      }

      id = R.id.remove_item_btn;
      ImageView removeItemBtn = rootView.findViewById(id);
      if (removeItemBtn == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a RatioFrameLayout throws
      // ClassCastException, but only after all five lookups succeed.
      return new ItemUploadNormalBinding((RatioFrameLayout) rootView, normalImageState,
          normalImageView, normalVideoCover, normalVideoState, removeItemBtn);
    }
    // Converts the numeric id to its resource name so the message reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
