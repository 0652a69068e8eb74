/*
 * Binds the item_pop_contest_example layout, whose root is a RatioFrameLayout containing one
 * ImageView. bind exposes the root twice, as getRoot() and as fmView, and requires the image view,
 * throwing a NullPointerException with its resource name if it is missing.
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
import com.caldebex.photon.widget.RatioFrameLayout;

/**
 * A view binding for {@link com.caldebex.photon.widget.RatioFrameLayout}.
 */
public final class ItemPopContestExampleBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RatioFrameLayout fmView;

  @NonNull
  public final ImageView image;

  private ItemPopContestExampleBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout fmView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.fmView = fmView;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopContestExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopContestExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_contest_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopContestExampleBinding bind(@NonNull View rootView) {
    // fmView is the root itself rather than a child, so it needs no lookup and cannot be missing;
    // the cast throws ClassCastException if the root is of another type.
    RatioFrameLayout fmView = (RatioFrameLayout) rootView;

    // The image id comes from a library module's R class rather than the app's, and the lookup
    // finds the view only if the layout uses that same id.
    ImageView image = rootView.findViewById(com.jess.arms.R.id.image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(com.jess.arms.R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPopContestExampleBinding((RatioFrameLayout) rootView, fmView, image);
  }
}
