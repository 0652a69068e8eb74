/*
 * Binds the message-center layout, whose swipe-to-refresh root also serves as the refresh view.
 * The root holds a RecyclerView and a MultiStateView. inflate loads the layout and hands it to
 * bind, which finds the two children in order. bind builds the holder or throws with the resource
 * name of the first child it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentMsgCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView msgCenterRecycler;

  @NonNull
  public final PixSwipeRefreshLayout msgCenterRefreshView;

  @NonNull
  public final MultiStateView msgCenterStatusView;

  private FragmentMsgCenterLayoutBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView msgCenterRecycler,
      @NonNull PixSwipeRefreshLayout msgCenterRefreshView,
      @NonNull MultiStateView msgCenterStatusView) {
    this.rootView = rootView;
    this.msgCenterRecycler = msgCenterRecycler;
    this.msgCenterRefreshView = msgCenterRefreshView;
    this.msgCenterStatusView = msgCenterStatusView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_msg_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgCenterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.msg_center_recycler;
      RecyclerView msgCenterRecycler = rootView.findViewById(id);
      if (msgCenterRecycler == null) {
        break missingId;
      }

      // The root itself is used as the refresh view, so no lookup happens and id keeps the list's
      // id; a root of another type throws ClassCastException here.
      PixSwipeRefreshLayout msgCenterRefreshView = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.msg_center_status_view;
      MultiStateView msgCenterStatusView = rootView.findViewById(id);
      if (msgCenterStatusView == null) {
        break missingId;
      }

      return new FragmentMsgCenterLayoutBinding((PixSwipeRefreshLayout) rootView,
          msgCenterRecycler, msgCenterRefreshView, msgCenterStatusView);
    }
    // Reached only after a null lookup, e.g. list found but status view absent gives a message
    // naming msg_center_status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
