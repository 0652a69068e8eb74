/*
 * Binds the leader_board_des_item layout, with a FrameLayout root, to four typed child views: two
 * ImageViews and two LineZoomTextViews. inflate produces the root detached, adds it to the parent
 * only when asked, and passes it to bind. bind finds each child by id in field order. It throws a
 * NullPointerException naming the first child it cannot find, and otherwise constructs the
 * instance.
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
import com.caldebex.photon.widget.LineZoomTextView;

public final class LeaderBoardDesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView desImageView;

  @NonNull
  public final LineZoomTextView desTitle;

  @NonNull
  public final LineZoomTextView desUpdateTime;

  @NonNull
  public final ImageView leftTexture;

  private LeaderBoardDesItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView desImageView, @NonNull LineZoomTextView desTitle,
      @NonNull LineZoomTextView desUpdateTime, @NonNull ImageView leftTexture) {
    this.rootView = rootView;
    this.desImageView = desImageView;
    this.desTitle = desTitle;
    this.desUpdateTime = desUpdateTime;
    this.leftTexture = leftTexture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardDesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params, and
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.leader_board_des_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardDesItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // id is updated before every lookup, so the exception names the view that failed. The search
    // stops at the first gap: a missing des_update_time is reported even if left_texture is also
    // absent.
    missingId: {
      id = R.id.des_image_view;
      ImageView desImageView = rootView.findViewById(id);
      if (desImageView == null) {
        break missingId;
      }

      id = R.id.des_title;
      LineZoomTextView desTitle = rootView.findViewById(id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.des_update_time;
      LineZoomTextView desUpdateTime = rootView.findViewById(id);
      if (desUpdateTime == null) {
        break missingId;
      }

      id = R.id.left_texture;
      ImageView leftTexture = rootView.findViewById(id);
      if (leftTexture == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // a ClassCastException here.
      return new LeaderBoardDesItemBinding((FrameLayout) rootView, desImageView, desTitle,
          desUpdateTime, leftTexture);
    }
    // Only a break leads here; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
