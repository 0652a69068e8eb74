/*
 * Keeps typed references to the three views of the activity_user_power_consume layout: a
 * RecyclerView, a PixSwipeRefreshLayout and a MultiStateView. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by ID in order and either returns the
 * holder or throws a NullPointerException naming the first ID it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

/**
 * bind alone can build instances, so any object a caller holds has all three views resolved.
 */
public final class ActivityUserPowerConsumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView powerConsumeRecycler;

  @NonNull
  public final PixSwipeRefreshLayout powerConsumeRefresh;

  @NonNull
  public final MultiStateView powerConsumeStatusView;

  private ActivityUserPowerConsumeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView powerConsumeRecycler,
      @NonNull PixSwipeRefreshLayout powerConsumeRefresh,
      @NonNull MultiStateView powerConsumeStatusView) {
    this.rootView = rootView;
    this.powerConsumeRecycler = powerConsumeRecycler;
    this.powerConsumeRefresh = powerConsumeRefresh;
    this.powerConsumeStatusView = powerConsumeStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPowerConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPowerConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root itself, which
    // bind needs. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_power_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPowerConsumeBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first missing one and report its ID.
    int id;
    // Suppose the recycler and refresh views are present but the status view is not. Then the
    // third check breaks out with id set to power_consume_status_view, and that name appears in
    // the message.
    missingId: {
      id = R.id.power_consume_recycler;
      RecyclerView powerConsumeRecycler = rootView.findViewById(id);
      if (powerConsumeRecycler == null) {
        break missingId;
      }

      id = R.id.power_consume_refresh;
      PixSwipeRefreshLayout powerConsumeRefresh = rootView.findViewById(id);
      if (powerConsumeRefresh == null) {
        break missingId;
      }

      id = R.id.power_consume_status_view;
      MultiStateView powerConsumeStatusView = rootView.findViewById(id);
      if (powerConsumeStatusView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUserPowerConsumeBinding((LinearLayout) rootView, powerConsumeRecycler,
          powerConsumeRefresh, powerConsumeStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
