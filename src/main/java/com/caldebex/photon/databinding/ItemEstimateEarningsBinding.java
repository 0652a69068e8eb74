/*
 * Binds the item_estimate_earnings layout, a ConstraintLayout root with four TextViews and one
 * ImageView, all found by id. inflate builds the tree and hands the root to bind. bind checks
 * action_earnings, action_time, earnings_content, earnings_type and user_avatar in that order,
 * then returns a binding holding all five or throws naming the first one absent.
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

import com.caldebex.photon.R;

public final class ItemEstimateEarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionEarnings;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView earningsContent;

  @NonNull
  public final TextView earningsType;

  /**
   * findViewById is generic, so a view with this id that is not an ImageView fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ImageView userAvatar;

  private ItemEstimateEarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionEarnings, @NonNull TextView actionTime,
      @NonNull TextView earningsContent, @NonNull TextView earningsType,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.actionEarnings = actionEarnings;
    this.actionTime = actionTime;
    this.earningsContent = earningsContent;
    this.earningsType = earningsType;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimateEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with parent's layout params. Adding it afterward only when asked keeps
    // the returned root the inflated view, and true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_estimate_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateEarningsBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the throw with id still holding that lookup. If only earnings_type
    // is missing, the first three checks pass and the message names earnings_type.
    missingId: {
      id = R.id.action_earnings;
      TextView actionEarnings = rootView.findViewById(id);
      if (actionEarnings == null) {
        break missingId;
      }

      id = R.id.action_time;
      TextView actionTime = rootView.findViewById(id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.earnings_content;
      TextView earningsContent = rootView.findViewById(id);
      if (earningsContent == null) {
        break missingId;
      }

      id = R.id.earnings_type;
      TextView earningsType = rootView.findViewById(id);
      if (earningsType == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ItemEstimateEarningsBinding((ConstraintLayout) rootView, actionEarnings,
          actionTime, earningsContent, earningsType, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
