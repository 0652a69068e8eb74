/*
 * Gives typed access to the views of the activity_choose_to_preview layout, rooted at a
 * FrameLayout: a completion text view, a progress bar, an auto-fitting image view and an androidx
 * Toolbar. inflate builds the tree and passes it to bind. bind checks the four required views and
 * returns the holder only if none is missing, throwing otherwise with the missing id's name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.AutoFitImageView;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class ActivityChooseToPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPreviewComplete;

  @NonNull
  public final PixbeProgressBar pbPreview;

  @NonNull
  public final AutoFitImageView previewImageView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChooseToPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnPreviewComplete, @NonNull PixbeProgressBar pbPreview,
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
  public static ActivityChooseToPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseToPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, not the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_choose_to_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseToPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss breaks out with id at that view, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btn_preview_complete;
      TextView btnPreviewComplete = rootView.findViewById(id);
      if (btnPreviewComplete == null) {
        break missingId;
      }

      id = R.id.pb_preview;
      PixbeProgressBar pbPreview = rootView.findViewById(id);
      if (pbPreview == null) {
        break missingId;
      }

      id = R.id.preview_imageView;
      AutoFitImageView previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the inflated root is a different type.
      return new ActivityChooseToPreviewBinding((FrameLayout) rootView, btnPreviewComplete,
          pbPreview, previewImageView, toolbar);
    }
    // getResourceName renders the recorded id as its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
