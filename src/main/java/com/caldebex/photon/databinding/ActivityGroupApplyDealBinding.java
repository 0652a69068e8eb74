/*
 * Binds the activity_group_apply_deal layout to a RecyclerView and a PixSwipeRefreshLayout under a
 * LinearLayout root. inflate produces the views and passes the root to bind. bind looks up the
 * list first and the refresh layout second. The first id not found ends the lookups and is
 * reported in a NullPointerException, so a returned binding always holds both views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public final class ActivityGroupApplyDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView instance is provided; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView groupApplyDealList;

  /**
   * Found by id anywhere under the root, so this binding does not depend on how the list and the
   * refresh layout are nested.
   */
  @NonNull
  public final PixSwipeRefreshLayout groupApplyDealRefresh;

  private ActivityGroupApplyDealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupApplyDealList,
      @NonNull PixSwipeRefreshLayout groupApplyDealRefresh) {
    this.rootView = rootView;
    this.groupApplyDealList = groupApplyDealList;
    this.groupApplyDealRefresh = groupApplyDealRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupApplyDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupApplyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a non-null parent supplies LayoutParams, and attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.activity_group_apply_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupApplyDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both views are absent, the message names
      // group_apply_deal_list, not the refresh layout.
      id = R.id.group_apply_deal_list;
      RecyclerView groupApplyDealList = rootView.findViewById(R.id.group_apply_deal_list);
      if (groupApplyDealList == null) {
        break missingId;
      }

      id = R.id.group_apply_deal_refresh;
      PixSwipeRefreshLayout groupApplyDealRefresh = rootView.findViewById(R.id.group_apply_deal_refresh);
      if (groupApplyDealRefresh == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the cast requires a LinearLayout root.
      return new ActivityGroupApplyDealBinding((LinearLayout) rootView, groupApplyDealList,
          groupApplyDealRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
