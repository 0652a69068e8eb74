/*
 * Binds the network error screen of the circle detail view: a back ImageView, a refresh Button and
 * an AppBarLayout under a ConstraintLayout root. inflate creates the layout and hands it to bind.
 * bind checks the three ids in order and either builds the binding or throws, naming the first
 * absent one. Callers reach the back and refresh controls through the public fields, and getRoot
 * returns the whole error view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CircleDetailErrorNetWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleDetailBack;

  @NonNull
  public final Button circleDetailRefresh;

  @NonNull
  public final AppBarLayout errorAppbarLayout;

  private CircleDetailErrorNetWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleDetailBack, @NonNull Button circleDetailRefresh,
      @NonNull AppBarLayout errorAppbarLayout) {
    this.rootView = rootView;
    this.circleDetailBack = circleDetailBack;
    this.circleDetailRefresh = circleDetailRefresh;
    this.errorAppbarLayout = errorAppbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailErrorNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailErrorNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it. Attaching happens in the addView call
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_detail_error_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailErrorNetWorkBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the three checks lands at the throw with id still set to the value that
    // failed.
    missingId: {
      id = R.id.circle_detail_back;
      ImageView circleDetailBack = rootView.findViewById(id);
      if (circleDetailBack == null) {
        break missingId;
      }

      id = R.id.circle_detail_refresh;
      // Assignment casts the found view to Button. A different view class under this id throws
      // ClassCastException rather than taking the missing-id path.
      Button circleDetailRefresh = rootView.findViewById(id);
      if (circleDetailRefresh == null) {
        break missingId;
      }

      id = R.id.error_appbarLayout;
      AppBarLayout errorAppbarLayout = rootView.findViewById(id);
      if (errorAppbarLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // children were found.
      return new CircleDetailErrorNetWorkBinding((ConstraintLayout) rootView, circleDetailBack,
          circleDetailRefresh, errorAppbarLayout);
    }
    // The int id is turned into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
