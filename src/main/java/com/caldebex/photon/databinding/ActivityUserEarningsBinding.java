/*
 * Holds typed references to the views of the activity_user_earnings layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind, which can also be used on a tree inflated elsewhere. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first
 * absent id; otherwise it hands every reference to the private constructor. The root must be a
 * PixSwipeRefreshLayout, and that one object is exposed both by getRoot() and as
 * swipeRefreshLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LineZoomTextView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityUserEarningsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() with its concrete PixSwipeRefreshLayout type, narrower
   * than the View the ViewBinding interface declares.
   */
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RelativeLayout earningsDetailLayout;

  @NonNull
  public final ImageView earningsDetailView;

  @NonNull
  public final RelativeLayout earningsRankingLayout;

  @NonNull
  public final ImageView earningsRankingView;

  @NonNull
  public final ImageView earningsWithdrawIcon;

  @NonNull
  public final RelativeLayout earningsWithdrawLayout;

  @NonNull
  public final LineZoomTextView estimateEarnings;

  @NonNull
  public final TextView estimateEarningsTitle;

  @NonNull
  public final LineZoomTextView settledEarnings;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LineZoomTextView userAllEarnings;

  @NonNull
  public final ImageView userEarningsBack;

  @NonNull
  public final TextView userEarningsDetailView;

  @NonNull
  public final ImageView userEarningsLine;

  @NonNull
  public final TextView userEarningsRaiders;

  /**
   * Only reachable through bind, which has already checked that every argument is non-null.
   */
  private ActivityUserEarningsBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull ImageView arrowView, @NonNull RelativeLayout earningsDetailLayout,
      @NonNull ImageView earningsDetailView, @NonNull RelativeLayout earningsRankingLayout,
      @NonNull ImageView earningsRankingView, @NonNull ImageView earningsWithdrawIcon,
      @NonNull RelativeLayout earningsWithdrawLayout, @NonNull LineZoomTextView estimateEarnings,
      @NonNull TextView estimateEarningsTitle, @NonNull LineZoomTextView settledEarnings,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull LineZoomTextView userAllEarnings,
      @NonNull ImageView userEarningsBack, @NonNull TextView userEarningsDetailView,
      @NonNull ImageView userEarningsLine, @NonNull TextView userEarningsRaiders) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.earningsDetailLayout = earningsDetailLayout;
    this.earningsDetailView = earningsDetailView;
    this.earningsRankingLayout = earningsRankingLayout;
    this.earningsRankingView = earningsRankingView;
    this.earningsWithdrawIcon = earningsWithdrawIcon;
    this.earningsWithdrawLayout = earningsWithdrawLayout;
    this.estimateEarnings = estimateEarnings;
    this.estimateEarningsTitle = estimateEarningsTitle;
    this.settledEarnings = settledEarnings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userAllEarnings = userAllEarnings;
    this.userEarningsBack = userEarningsBack;
    this.userEarningsDetailView = userEarningsDetailView;
    this.userEarningsLine = userEarningsLine;
    this.userEarningsRaiders = userEarningsRaiders;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent without adding it; the attach is done separately below, so the boolean
    // alone decides it.
    View root = inflater.inflate(R.layout.activity_user_earnings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Children are checked only after any attach, so a missing view throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Needs a tree whose root is a PixSwipeRefreshLayout; findViewById searches the root and all its
   * descendants, so a child is found at any depth. Example: if earnings_detail_view is absent, id
   * is left at R.id.earnings_detail_view and the later lookups never run.
   */
  @NonNull
  public static ActivityUserEarningsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.earnings_detail_layout;
      RelativeLayout earningsDetailLayout = rootView.findViewById(id);
      if (earningsDetailLayout == null) {
        break missingId;
      }

      id = R.id.earnings_detail_view;
      ImageView earningsDetailView = rootView.findViewById(id);
      if (earningsDetailView == null) {
        break missingId;
      }

      id = R.id.earnings_ranking_layout;
      RelativeLayout earningsRankingLayout = rootView.findViewById(id);
      if (earningsRankingLayout == null) {
        break missingId;
      }

      id = R.id.earnings_ranking_view;
      ImageView earningsRankingView = rootView.findViewById(id);
      if (earningsRankingView == null) {
        break missingId;
      }

      id = R.id.earnings_withdraw_icon;
      ImageView earningsWithdrawIcon = rootView.findViewById(id);
      if (earningsWithdrawIcon == null) {
        break missingId;
      }

      id = R.id.earnings_withdraw_layout;
      RelativeLayout earningsWithdrawLayout = rootView.findViewById(id);
      if (earningsWithdrawLayout == null) {
        break missingId;
      }

      id = R.id.estimate_earnings;
      LineZoomTextView estimateEarnings = rootView.findViewById(id);
      if (estimateEarnings == null) {
        break missingId;
      }

      id = R.id.estimate_earnings_title;
      TextView estimateEarningsTitle = rootView.findViewById(id);
      if (estimateEarningsTitle == null) {
        break missingId;
      }

      id = R.id.settled_earnings;
      LineZoomTextView settledEarnings = rootView.findViewById(id);
      if (settledEarnings == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only after the ten earlier
      // lookups have all succeeded.
      PixSwipeRefreshLayout swipeRefreshLayout = (PixSwipeRefreshLayout) rootView;

      id = R.id.user_all_earnings;
      LineZoomTextView userAllEarnings = rootView.findViewById(id);
      if (userAllEarnings == null) {
        break missingId;
      }

      id = R.id.user_earnings_back;
      ImageView userEarningsBack = rootView.findViewById(id);
      if (userEarningsBack == null) {
        break missingId;
      }

      id = R.id.user_earnings_detail_view;
      TextView userEarningsDetailView = rootView.findViewById(id);
      if (userEarningsDetailView == null) {
        break missingId;
      }

      id = R.id.user_earnings_line;
      ImageView userEarningsLine = rootView.findViewById(id);
      if (userEarningsLine == null) {
        break missingId;
      }

      id = R.id.user_earnings_raiders;
      TextView userEarningsRaiders = rootView.findViewById(id);
      if (userEarningsRaiders == null) {
        break missingId;
      }

      // Reached only when all fifteen looked-up views were found; the root is passed twice, as
      // rootView and as swipeRefreshLayout.
      return new ActivityUserEarningsBinding((PixSwipeRefreshLayout) rootView, arrowView,
          earningsDetailLayout, earningsDetailView, earningsRankingLayout, earningsRankingView,
          earningsWithdrawIcon, earningsWithdrawLayout, estimateEarnings, estimateEarningsTitle,
          settledEarnings, swipeRefreshLayout, userAllEarnings, userEarningsBack,
          userEarningsDetailView, userEarningsLine, userEarningsRaiders);
    }
    // Turns the failing int id back into its full resource name (package:type/entry), so the
    // message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
