/*
 * Wraps the leader_board_space_item layout, whose root can be any View and has no bound children.
 * It stores that view as both rootView and leaderBoardItemView.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class LeaderBoardSpaceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is the same object as rootView; bind assigns the root here directly.
   */
  @NonNull
  public final View leaderBoardItemView;

  private LeaderBoardSpaceItemBinding(@NonNull View rootView, @NonNull View leaderBoardItemView) {
    this.rootView = rootView;
    this.leaderBoardItemView = leaderBoardItemView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, and it is added to the parent
    // below only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.leader_board_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardSpaceItemBinding bind(@NonNull View rootView) {
    // No id is checked and no cast is made, so any View type is accepted. Only a null view is
    // rejected, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View leaderBoardItemView = rootView;

    return new LeaderBoardSpaceItemBinding(rootView, leaderBoardItemView);
  }
}
