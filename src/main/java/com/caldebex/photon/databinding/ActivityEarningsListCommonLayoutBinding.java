/*
 * Binds the activity_earnings_list_common_layout layout, whose root view is itself the
 * MultiStateView, so only the RecyclerView needs an id lookup. The root is exposed twice, through
 * getRoot and through earningsListStateView, and both refer to the same object.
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
import com.kennyc.view.MultiStateView;

public final class ActivityEarningsListCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView earningsListRecycler;

  @NonNull
  public final MultiStateView earningsListStateView;

  private ActivityEarningsListCommonLayoutBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView earningsListRecycler,
      @NonNull MultiStateView earningsListStateView) {
    this.rootView = rootView;
    this.earningsListRecycler = earningsListRecycler;
    this.earningsListStateView = earningsListStateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarningsListCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarningsListCommonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. The single-argument overload passes null and
    // false.
    View root = inflater.inflate(R.layout.activity_earnings_list_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarningsListCommonLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Only the recycler lookup can break out, so a failure here always reports
    // R.id.earnings_list_recycler.
    missingId: {
      id = R.id.earnings_list_recycler;
      RecyclerView earningsListRecycler = rootView.findViewById(id);
      if (earningsListRecycler == null) {
        break missingId;
      }

      // The state view is cast from the root rather than looked up, so the root must be a
      // MultiStateView or a ClassCastException follows. This step can never raise the missing-view
      // error.
      MultiStateView earningsListStateView = (MultiStateView) rootView;

      return new ActivityEarningsListCommonLayoutBinding((MultiStateView) rootView,
          earningsListRecycler, earningsListStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry form returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
