/*
 * Holds the leaderboard layout's views: a swipe-to-refresh root that doubles as the refresh view,
 * a RecyclerView list and a MultiStateView container. inflate loads the layout and passes the tree
 * to bind. bind resolves the two child ids in order and fails with the resource name of the first
 * one it cannot find. The root and refresh fields end up pointing at the same object.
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

public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView leaderBoardRecyclerView;

  @NonNull
  public final PixSwipeRefreshLayout leaderBoardRefreshView;

  @NonNull
  public final MultiStateView leaderBoardStateView;

  private FragmentLeaderBoardBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView leaderBoardRecyclerView,
      @NonNull PixSwipeRefreshLayout leaderBoardRefreshView,
      @NonNull MultiStateView leaderBoardStateView) {
    this.rootView = rootView;
    this.leaderBoardRecyclerView = leaderBoardRecyclerView;
    this.leaderBoardRefreshView = leaderBoardRefreshView;
    this.leaderBoardStateView = leaderBoardStateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params here; attaching is done separately, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.leader_board_recycler_view;
      RecyclerView leaderBoardRecyclerView = rootView.findViewById(id);
      if (leaderBoardRecyclerView == null) {
        break missingId;
      }

      // The refresh view is the root itself, so there is no lookup and id is left unchanged; the
      // cast throws ClassCastException if the tree's root is another type.
      PixSwipeRefreshLayout leaderBoardRefreshView = (PixSwipeRefreshLayout) rootView;

      id = R.id.leader_board_state_view;
      MultiStateView leaderBoardStateView = rootView.findViewById(id);
      if (leaderBoardStateView == null) {
        break missingId;
      }

      return new FragmentLeaderBoardBinding((PixSwipeRefreshLayout) rootView,
          leaderBoardRecyclerView, leaderBoardRefreshView, leaderBoardStateView);
    }
    // Only a null lookup reaches this line, e.g. when the list is found but the state view is not,
    // the message names leader_board_state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
