/*
 * Binds the activity_invite_record layout to a RecyclerView, a PixSwipeRefreshLayout and a
 * MultiStateView, each found by id under the root. inflate parses the layout and passes the root
 * to bind. bind checks the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first id not found. Callers keep the instance and reach the
 * widgets through its final fields.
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

public final class ActivityInviteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inviteRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout inviteRefreshView;

  @NonNull
  public final MultiStateView inviteStateView;

  private ActivityInviteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inviteRecyclerView, @NonNull PixSwipeRefreshLayout inviteRefreshView,
      @NonNull MultiStateView inviteStateView) {
    this.rootView = rootView;
    this.inviteRecyclerView = inviteRecyclerView;
    this.inviteRefreshView = inviteRefreshView;
    this.inviteStateView = inviteStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteRecordBinding bind(@NonNull View rootView) {
    int id;
    // All three ids come from com.caldebex.photon.R, and the first null lookup ends the search.
    missingId: {
      id = R.id.invite_recycler_view;
      RecyclerView inviteRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (inviteRecyclerView == null) {
        break missingId;
      }

      id = R.id.invite_refresh_view;
      PixSwipeRefreshLayout inviteRefreshView = (PixSwipeRefreshLayout) rootView.findViewById(id);
      if (inviteRefreshView == null) {
        break missingId;
      }

      id = R.id.invite_state_view;
      // The cast is to the library's MultiStateView, so the layout must declare that class, or a
      // subclass, under invite_state_view.
      MultiStateView inviteStateView = (MultiStateView) rootView.findViewById(id);
      if (inviteStateView == null) {
        break missingId;
      }

      return new ActivityInviteRecordBinding((LinearLayout) rootView, inviteRecyclerView,
          inviteRefreshView, inviteStateView);
    }
    // Reached only through a break, after id was set to the lookup that returned null. For
    // example, a layout lacking invite_state_view passes the first two checks and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
