/*
 * Keeps typed references to the views of the item_video_cover layout. Both inflate overloads hand
 * the inflated root to bind, which finds the cover image and then the play button, and either
 * returns a binding or throws a NullPointerException naming the first id not found.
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
import com.caldebex.photon.widget.video.CoverImageView;

public final class ItemVideoCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoverImageView conver;

  /**
   * This is the same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final FrameLayout coverview;

  @NonNull
  public final ImageView playbtn;

  private ItemVideoCoverBinding(@NonNull FrameLayout rootView, @NonNull CoverImageView conver,
      @NonNull FrameLayout coverview, @NonNull ImageView playbtn) {
    this.rootView = rootView;
    this.conver = conver;
    this.coverview = coverview;
    this.playbtn = playbtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view; attaching
    // happens next only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conver;
      CoverImageView conver = rootView.findViewById(id);
      if (conver == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so the layout root must be a
      // FrameLayout or a ClassCastException is thrown.
      FrameLayout coverview = (FrameLayout) rootView;

      id = R.id.playbtn;
      ImageView playbtn = rootView.findViewById(id);
      if (playbtn == null) {
        break missingId;
      }

      return new ItemVideoCoverBinding((FrameLayout) rootView, conver, coverview, playbtn);
    }
    // Reached only by a break, so id still holds the last id assigned; for example, it is
    // R.id.playbtn when conver was found but playbtn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
