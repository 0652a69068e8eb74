/*
 * Wraps the contest-award selection layout: the same list, state and refresh views as the plain
 * award screen plus three filter text views. Both inflate overloads build the layout and hand its
 * root to bind, which searches for the six views in a fixed order and throws naming the first one
 * absent, so callers can use every field without null checks.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

/**
 * Only bind creates instances, through the private constructor, after all six lookups succeed.
 */
public final class ActivityContestAwardSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateview;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  /**
   * tvFilterGroup, tvFilterRecommend and tvFilterTimesort share the TextView type, so swapping
   * them in the constructor call would still compile but wire the wrong view.
   */
  @NonNull
  public final TextView tvFilterGroup;

  @NonNull
  public final TextView tvFilterRecommend;

  @NonNull
  public final TextView tvFilterTimesort;

  private ActivityContestAwardSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateview,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFilterGroup,
      @NonNull TextView tvFilterRecommend, @NonNull TextView tvFilterTimesort) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterGroup = tvFilterGroup;
    this.tvFilterRecommend = tvFilterRecommend;
    this.tvFilterTimesort = tvFilterTimesort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestAwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached: with a null parent and false, the addView branch below is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestAwardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a supplied parent only provides layout params for the root, and
    // addView attaches only when asked. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contest_award_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestAwardSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id first, so breaking out leaves id on the missing view; if both
    // recycler_view and tv_filter_group are absent, only recycler_view is reported.
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_filter_group;
      TextView tvFilterGroup = rootView.findViewById(id);
      if (tvFilterGroup == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_filter_recommend;
      TextView tvFilterRecommend = rootView.findViewById(id);
      if (tvFilterRecommend == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_filter_timesort;
      TextView tvFilterTimesort = rootView.findViewById(id);
      if (tvFilterTimesort == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityContestAwardSelectBinding((LinearLayout) rootView, recyclerView, stateview,
          swipeRefreshLayout, tvFilterGroup, tvFilterRecommend, tvFilterTimesort);
    }
    // The message carries the full package:id/name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
