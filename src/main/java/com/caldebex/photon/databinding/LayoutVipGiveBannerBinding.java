/*
 * Wraps the layout_vip_give_banner layout, whose root is itself the only view. bind needs no child
 * lookups and stores that one ImageView as both rootView and image.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LayoutVipGiveBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private LayoutVipGiveBannerBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipGiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipGiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the ImageView root. It is attached
    // afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_give_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipGiveBannerBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is rootView. A root that
    // is not an ImageView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    // Both arguments are the same view, so getRoot() and image return one object.
    return new LayoutVipGiveBannerBinding((ImageView) rootView, image);
  }
}
