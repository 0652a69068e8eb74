/*
 * Binds the fragment_tel_book layout: a RelativeLayout root with two LinearLayouts, a Button, a
 * MultiStateView and a RecyclerView, each found by id. inflate inflates detached, attaches on
 * request and passes the root to bind. bind checks the ids in order and throws a
 * NullPointerException for the first one absent. The root is only cast after every child is found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentTelBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button permissionOpen;

  @NonNull
  public final MultiStateView recommendStateView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LinearLayout serverDataLocalEmptyLayout;

  /**
   * Arguments are matched by position. emptyLayout and serverDataLocalEmptyLayout are both
   * LinearLayouts, so swapping them would compile silently.
   */
  private FragmentTelBookBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull Button permissionOpen,
      @NonNull MultiStateView recommendStateView, @NonNull RecyclerView rvRecommend,
      @NonNull LinearLayout serverDataLocalEmptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.permissionOpen = permissionOpen;
    this.recommendStateView = recommendStateView;
    this.rvRecommend = rvRecommend;
    this.serverDataLocalEmptyLayout = serverDataLocalEmptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind gets the layout root rather than the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_tel_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block to the shared error path, with id left on the
    // resource that was absent. For example, if empty_layout and permission_open are found but
    // recommend_state_view is not, the message names recommend_state_view.
    missingId: {
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // Taken from com.valvarel.pixbe.R; it must equal the id of the button in fragment_tel_book.
      id = com.valvarel.pixbe.R.id.permission_open;
      Button permissionOpen = rootView.findViewById(id);
      if (permissionOpen == null) {
        break missingId;
      }

      id = R.id.recommend_state_view;
      MultiStateView recommendStateView = rootView.findViewById(id);
      if (recommendStateView == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.server_data_local_empty_layout;
      LinearLayout serverDataLocalEmptyLayout = rootView.findViewById(id);
      if (serverDataLocalEmptyLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed. A wrong root type shows
      // up as a ClassCastException, not the missing-view message.
      return new FragmentTelBookBinding((RelativeLayout) rootView, emptyLayout, permissionOpen,
          recommendStateView, rvRecommend, serverDataLocalEmptyLayout);
    }
    // getResourceName converts the id that failed into a package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
