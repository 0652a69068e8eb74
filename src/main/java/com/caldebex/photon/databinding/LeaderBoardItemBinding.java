/*
 * Binds the leader_board_item layout to six typed fields. One of them, leaderBoardItemView, is the
 * FrameLayout root itself rather than a child found by id. inflate passes the detached or attached
 * root to bind. bind looks up the five children in field order and casts the root between the
 * lookups. It builds the instance when everything is found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class LeaderBoardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final MultiImageView avatarView;

  @NonNull
  public final TextView leaderBoardCoinView;

  /**
   * This is the same object as rootView, since bind assigns the cast root here instead of
   * searching.
   */
  @NonNull
  public final FrameLayout leaderBoardItemView;

  @NonNull
  public final ImageView leaderIcon;

  @NonNull
  public final TextView leaderText;

  private LeaderBoardItemBinding(@NonNull FrameLayout rootView, @NonNull TextView accountName,
      @NonNull MultiImageView avatarView, @NonNull TextView leaderBoardCoinView,
      @NonNull FrameLayout leaderBoardItemView, @NonNull ImageView leaderIcon,
      @NonNull TextView leaderText) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.avatarView = avatarView;
    this.leaderBoardCoinView = leaderBoardCoinView;
    this.leaderBoardItemView = leaderBoardItemView;
    this.leaderIcon = leaderIcon;
    this.leaderText = leaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects; attaching follows only when asked.
    View root = inflater.inflate(R.layout.leader_board_item, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // id is set before each search, so a break leaves it at the first view not found. For example,
    // a layout missing avatar_view reports avatar_view, and the later lookups are skipped.
    missingId: {
      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      MultiImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.leader_board_coin_view;
      TextView leaderBoardCoinView = rootView.findViewById(id);
      if (leaderBoardCoinView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a FrameLayout throws a
      // ClassCastException only when account_name, avatar_view and leader_board_coin_view were all
      // found; a missing one of those is reported first.
      FrameLayout leaderBoardItemView = (FrameLayout) rootView;

      id = R.id.leader_icon;
      ImageView leaderIcon = rootView.findViewById(id);
      if (leaderIcon == null) {
        break missingId;
      }

      id = R.id.leader_text;
      TextView leaderText = rootView.findViewById(id);
      if (leaderText == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as leaderBoardItemView.
      return new LeaderBoardItemBinding((FrameLayout) rootView, accountName, avatarView,
          leaderBoardCoinView, leaderBoardItemView, leaderIcon, leaderText);
    }
    // This line is reached only through a break; the id becomes its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
