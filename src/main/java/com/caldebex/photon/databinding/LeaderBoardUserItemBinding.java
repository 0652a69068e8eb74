/*
 * Binds the leader_board_user_item layout, whose root is a LinearLayout, to six typed child views.
 * inflate passes the root to bind, which finds each child by id in field order. bind builds the
 * instance only when all are present, and otherwise throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class LeaderBoardUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView avatarImageView;

  @NonNull
  public final TextView coinView;

  @NonNull
  public final TextView noRankingView;

  @NonNull
  public final LinearLayout rankingContent;

  @NonNull
  public final TextView rankingView;

  @NonNull
  public final TextView userNameView;

  private LeaderBoardUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView avatarImageView, @NonNull TextView coinView,
      @NonNull TextView noRankingView, @NonNull LinearLayout rankingContent,
      @NonNull TextView rankingView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.coinView = coinView;
    this.noRankingView = noRankingView;
    this.rankingContent = rankingContent;
    this.rankingView = rankingView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout root; addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_board_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardUserItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break reports the first view not found. For example, a
    // missing ranking_content is reported even if user_name_view is also gone, because the search
    // stops there.
    missingId: {
      // This id comes from the com.valvarel.pixbe R class, not the R imported by this file, so
      // changing either package affects it.
      id = com.valvarel.pixbe.R.id.avatar_image_view;
      MultiImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.coin_view;
      TextView coinView = rootView.findViewById(id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.no_ranking_view;
      TextView noRankingView = rootView.findViewById(id);
      if (noRankingView == null) {
        break missingId;
      }

      id = R.id.ranking_content;
      LinearLayout rankingContent = rootView.findViewById(id);
      if (rankingContent == null) {
        break missingId;
      }

      id = R.id.ranking_view;
      TextView rankingView = rootView.findViewById(id);
      if (rankingView == null) {
        break missingId;
      }

      id = R.id.user_name_view;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed; any other root type
      // throws a ClassCastException here.
      return new LeaderBoardUserItemBinding((LinearLayout) rootView, avatarImageView, coinView,
          noRankingView, rankingContent, rankingView, userNameView);
    }
    // getResourceName resolves the id left by the break, so the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
