/*
 * Gives typed access to the photo preview layout: a video button, progress bar, text view,
 * SmoothImageView and the FrameLayout root. inflate passes the root to bind, which finds btnVideo,
 * loading, longimage and photoView by ID in that order. It throws a NullPointerException naming
 * the first one missing. The root is exposed twice, through getRoot and the public rootView field,
 * and both refer to the same view object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.imagepreview.wight.SmoothImageView;

public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView longimage;

  @NonNull
  public final SmoothImageView photoView;

  @NonNull
  public final FrameLayout rootView;

  private FragmentImagePhotoLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView btnVideo, @NonNull ProgressBar loading, @NonNull TextView longimage,
      @NonNull SmoothImageView photoView, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.btnVideo = btnVideo;
    this.loading = loading;
    this.longimage = longimage;
    this.photoView = photoView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is always the layout root. If attachToParent is
    // true it is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVideo;
      ImageView btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.longimage;
      TextView longimage = rootView.findViewById(id);
      if (longimage == null) {
        break missingId;
      }

      id = R.id.photoView;
      SmoothImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // No lookup is needed for the rootView field: it is the bound root itself, cast to
      // FrameLayout, so both root references point to one object.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FragmentImagePhotoLayoutBinding((FrameLayout) rootView, btnVideo, loading,
          longimage, photoView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
