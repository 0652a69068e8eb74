/*
 * Binds the activity_avatar_preview layout, giving typed access to an ImageView button, a
 * PixbeProgressBar, an AutoFitImageView and a Toolbar under a FrameLayout root. inflate builds the
 * tree without attaching it, then optionally adds it to the parent, then hands it to bind. bind
 * resolves the four children in field order and throws on the first one that is absent. Callers
 * therefore get either all four references or an exception, never a partial binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AutoFitImageView;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class ActivityAvatarPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPreviewComplete;

  @NonNull
  public final PixbeProgressBar pbPreview;

  @NonNull
  public final AutoFitImageView previewImageView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAvatarPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnPreviewComplete, @NonNull PixbeProgressBar pbPreview,
      @NonNull AutoFitImageView previewImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnPreviewComplete = btnPreviewComplete;
    this.pbPreview = pbPreview;
    this.previewImageView = previewImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; adding it
    // to parent happens manually below.
    View root = inflater.inflate(R.layout.activity_avatar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in place for the error
    // message after the block.
    missingId: {
      // These IDs mix this package's R with com.valvarel.pixbe.R for the toolbar; each must match
      // the ID used in the layout.
      id = R.id.btn_preview_complete;
      ImageView btnPreviewComplete = rootView.findViewById(R.id.btn_preview_complete);
      if (btnPreviewComplete == null) {
        break missingId;
      }

      id = R.id.pb_preview;
      PixbeProgressBar pbPreview = rootView.findViewById(R.id.pb_preview);
      if (pbPreview == null) {
        break missingId;
      }

      id = R.id.preview_imageView;
      AutoFitImageView previewImageView = rootView.findViewById(R.id.preview_imageView);
      if (previewImageView == null) {
        break missingId;
      }

      // findViewById's generic return is cast at this assignment, so a view of another class under
      // this ID fails with ClassCastException here rather than returning null.
      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityAvatarPreviewBinding((FrameLayout) rootView, btnPreviewComplete, pbPreview,
          previewImageView, toolbar);
    }
    // The message carries the resource name of whichever of the four IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
