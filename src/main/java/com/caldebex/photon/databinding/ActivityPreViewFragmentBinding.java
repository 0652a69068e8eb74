/*
 * Inflates the activity_pre_view_fragment layout, whose root is a FrameLayout, and exposes seven
 * of its child views as public final fields. Either inflate overload leads into bind. bind looks
 * up each child by id in a fixed order and stops at the first one that is missing, reporting its
 * resource name in a NullPointerException. The constructor is private and only bind calls it, so
 * every field of a returned instance is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Holds the views of activity_pre_view_fragment. Ids come from com.valvarel.pixbe.R while the
 * layout comes from com.caldebex.photon.R, so both resource classes must agree on these ids.
 */
public final class ActivityPreViewFragmentBinding implements ViewBinding {
  /**
   * This field is private and read through getRoot, which returns it as its concrete FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView blockCopyright;

  @NonNull
  public final ImageView exifIcon;

  @NonNull
  public final ImageViewTouch imagetouch;

  @NonNull
  public final LinearLayout llBlockInfo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView tvMore;

  private ActivityPreViewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blockCopyright, @NonNull ImageView exifIcon,
      @NonNull ImageViewTouch imagetouch, @NonNull LinearLayout llBlockInfo,
      @NonNull ProgressBar pbLoading, @NonNull MultiStateView stateView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.blockCopyright = blockCopyright;
    this.exifIcon = exifIcon;
    this.imagetouch = imagetouch;
    this.llBlockInfo = llBlockInfo;
    this.pbLoading = pbLoading;
    this.stateView = stateView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets LayoutParams suited to it, even though attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_pre_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreViewFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the error names only
      // the first, block_copyright ahead of exif_icon and so on.
      TextView blockCopyright = rootView.findViewById(com.valvarel.pixbe.R.id.block_copyright);
      if (blockCopyright == null) {
        id = com.valvarel.pixbe.R.id.block_copyright;
        break missingId;
      }

      ImageView exifIcon = rootView.findViewById(com.valvarel.pixbe.R.id.exif_icon);
      if (exifIcon == null) {
        id = com.valvarel.pixbe.R.id.exif_icon;
        break missingId;
      }

      // findViewById is generic here, so a view with this id but of an unrelated type fails with
      // ClassCastException at this assignment and never reaches the null check.
      ImageViewTouch imagetouch = rootView.findViewById(com.valvarel.pixbe.R.id.imagetouch);
      if (imagetouch == null) {
        id = com.valvarel.pixbe.R.id.imagetouch;
        break missingId;
      }

      LinearLayout llBlockInfo = rootView.findViewById(com.valvarel.pixbe.R.id.ll_block_info);
      if (llBlockInfo == null) {
        id = com.valvarel.pixbe.R.id.ll_block_info;
        break missingId;
      }

      ProgressBar pbLoading = rootView.findViewById(com.valvarel.pixbe.R.id.pb_loading);
      if (pbLoading == null) {
        id = com.valvarel.pixbe.R.id.pb_loading;
        break missingId;
      }

      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        id = com.valvarel.pixbe.R.id.state_view;
        break missingId;
      }

      TextView tvMore = rootView.findViewById(com.valvarel.pixbe.R.id.tv_more);
      if (tvMore == null) {
        id = com.valvarel.pixbe.R.id.tv_more;
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityPreViewFragmentBinding((FrameLayout) rootView, blockCopyright, exifIcon,
          imagetouch, llBlockInfo, pbLoading, stateView, tvMore);
    }
    // getResourceName resolves against the root view's resources. An id unknown there throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
