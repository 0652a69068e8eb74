/*
 * Binds the views of the activity_digital_large_image layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the tree and hands the root to bind, which looks up five ids
 * in order and wraps the loading view in its own LargeImageLoadingViewBinding. bind returns an
 * instance only when every lookup succeeds; otherwise it throws naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityDigitalLargeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SubsamplingScaleImageView largeImage;

  @NonNull
  public final LargeImageLoadingViewBinding loadingViewLarge;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final TextView tipsView;

  private ActivityDigitalLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull SubsamplingScaleImageView largeImage,
      @NonNull LargeImageLoadingViewBinding loadingViewLarge,
      @NonNull MultiStateView multiStateView, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.largeImage = largeImage;
    this.loadingViewLarge = loadingViewLarge;
    this.multiStateView = multiStateView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given, and
    // the parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_digital_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalLargeImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.large_image;
      // The SubsamplingScaleImageView type is enforced by the cast at this assignment, so a plain
      // ImageView with this id raises ClassCastException.
      SubsamplingScaleImageView largeImage = rootView.findViewById(id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.loading_view_large;
      View loadingViewLarge = rootView.findViewById(id);
      if (loadingViewLarge == null) {
        break missingId;
      }
      // The nested bind checks the loading layout's own views, so a fault inside it surfaces as
      // that binding's exception before multi_State_View and tips_View are looked up.
      LargeImageLoadingViewBinding binding_loadingViewLarge = LargeImageLoadingViewBinding.bind(loadingViewLarge);

      // The goods-expand layout uses this id too, but the search covers only rootView's subtree,
      // so the two never collide.
      id = R.id.multi_State_View;
      MultiStateView multiStateView = rootView.findViewById(id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.tips_View;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      return new ActivityDigitalLargeImageBinding((ConstraintLayout) rootView, closeIcon,
          largeImage, binding_loadingViewLarge, multiStateView, tipsView);
    }
    // Reached only through break, so id holds the failed lookup; if tips_View is absent but all
    // earlier views exist, the message ends with id/tips_View.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
