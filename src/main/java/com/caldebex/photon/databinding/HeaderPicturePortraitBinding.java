/*
 * Gives typed access to the header_picture_portrait layout: a LinearLayout root with three
 * TextViews and one DynamicHeightImageView. Both inflate paths hand the new root to bind. bind
 * looks up the four ids one after another below that root and creates the binding only when all
 * four are found. The first missing id stops the search and is reported in a NullPointerException.
 * Fields are set once in the private constructor, so no binding holds a null view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;

public final class HeaderPicturePortraitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerPicturePortraitCount;

  @NonNull
  public final TextView headerPicturePortraitFailMsg;

  @NonNull
  public final DynamicHeightImageView headerPicturePortraitImage;

  @NonNull
  public final TextView headerPicturePortraitState;

  /**
   * Private, so bind is the only caller, and every view reaching this point has already passed its
   * null check.
   */
  private HeaderPicturePortraitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerPicturePortraitCount,
      @NonNull TextView headerPicturePortraitFailMsg,
      @NonNull DynamicHeightImageView headerPicturePortraitImage,
      @NonNull TextView headerPicturePortraitState) {
    this.rootView = rootView;
    this.headerPicturePortraitCount = headerPicturePortraitCount;
    this.headerPicturePortraitFailMsg = headerPicturePortraitFailMsg;
    this.headerPicturePortraitImage = headerPicturePortraitImage;
    this.headerPicturePortraitState = headerPicturePortraitState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPicturePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPicturePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so one path serves both cases
    // while the parent's layout parameters still apply to the root.
    View root = inflater.inflate(R.layout.header_picture_portrait, parent, false);
    if (attachToParent) {
      // Runs before bind, so if an id is missing the root is already a child of parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPicturePortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Check order decides the error. If both fail_msg and state were absent, the message names
      // header_picture_portrait_fail_msg, because the block breaks at the first null it meets.
      TextView headerPicturePortraitCount = rootView.findViewById(R.id.header_picture_portrait_count);
      if (headerPicturePortraitCount == null) {
        id = R.id.header_picture_portrait_count;
        break missingId;
      }

      TextView headerPicturePortraitFailMsg = rootView.findViewById(R.id.header_picture_portrait_fail_msg);
      if (headerPicturePortraitFailMsg == null) {
        id = R.id.header_picture_portrait_fail_msg;
        break missingId;
      }

      // Assigning into a DynamicHeightImageView local means a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      DynamicHeightImageView headerPicturePortraitImage = rootView.findViewById(R.id.header_picture_portrait_image);
      if (headerPicturePortraitImage == null) {
        id = R.id.header_picture_portrait_image;
        break missingId;
      }

      TextView headerPicturePortraitState = rootView.findViewById(R.id.header_picture_portrait_state);
      if (headerPicturePortraitState == null) {
        id = R.id.header_picture_portrait_state;
        break missingId;
      }

      // The cast assumes the root given to bind is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups succeed.
      return new HeaderPicturePortraitBinding((LinearLayout) rootView, headerPicturePortraitCount,
          headerPicturePortraitFailMsg, headerPicturePortraitImage, headerPicturePortraitState);
    }
    // Reached only through a break, so id has always been set to the first id that resolved to
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
