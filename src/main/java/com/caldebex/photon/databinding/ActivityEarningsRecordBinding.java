/*
 * Binds the activity_earnings_record layout to seven fields. One of them is a nested
 * ToolbarLayoutBinding, built from the view with the appbarLayout id, rather than a plain view.
 * Bind checks the ids in order and converts the found appbar view into its own binding before
 * moving on. It then constructs the binding with the LinearLayout root. Any absent id ends bind
 * with an exception naming it, so a finished instance has every field set.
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

public final class ActivityEarningsRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a view; the appbarLayout view itself is what
   * ToolbarLayoutBinding.bind received.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclerView earningRecordRecyclerView;

  @NonNull
  public final MultiStateView earningRecordStatusView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView filterResultView;

  @NonNull
  public final PixSwipeRefreshLayout recordRefreshView;

  @NonNull
  public final TextView totalMoneyView;

  private ActivityEarningsRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout,
      @NonNull RecyclerView earningRecordRecyclerView,
      @NonNull MultiStateView earningRecordStatusView,
      @NonNull LinearLayout filterContainer, @NonNull TextView filterResultView,
      @NonNull PixSwipeRefreshLayout recordRefreshView, @NonNull TextView totalMoneyView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.earningRecordRecyclerView = earningRecordRecyclerView;
    this.earningRecordStatusView = earningRecordStatusView;
    this.filterContainer = filterContainer;
    this.filterResultView = filterResultView;
    this.recordRefreshView = recordRefreshView;
    this.totalMoneyView = totalMoneyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching, if requested, is done by addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_earnings_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // If appbarLayout is present but filter_result_view is missing, the toolbar binding is already
    // built when the break fires, and the message names filter_result_view.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception thrown inside
      // ToolbarLayoutBinding.bind propagates unchanged and the later ids are never checked.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = R.id.earning_record_recycler_view;
      RecyclerView earningRecordRecyclerView = rootView.findViewById(id);
      if (earningRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.earning_record_status_view;
      MultiStateView earningRecordStatusView = rootView.findViewById(id);
      if (earningRecordStatusView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_result_view;
      TextView filterResultView = rootView.findViewById(id);
      if (filterResultView == null) {
        break missingId;
      }

      id = R.id.record_refresh_view;
      // A view under this id whose class is neither PixSwipeRefreshLayout nor a subclass of it
      // throws ClassCastException here.
      PixSwipeRefreshLayout recordRefreshView = rootView.findViewById(id);
      if (recordRefreshView == null) {
        break missingId;
      }

      id = R.id.total_money_view;
      TextView totalMoneyView = rootView.findViewById(id);
      if (totalMoneyView == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw appbar view; the raw view is not kept in a field.
      return new ActivityEarningsRecordBinding((LinearLayout) rootView, binding_appbarLayout,
          earningRecordRecyclerView, earningRecordStatusView, filterContainer, filterResultView,
          recordRefreshView, totalMoneyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
