/*
 * Looks up the recommend fragment's recycler view, state view and refresh layout in the inflated
 * view and assigns them to its fields, then clears them on unbind. Each lookup throws an exception
 * naming the field when the view is missing or has another type.
 */
package com.caldebex.photon.ui.account.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public class PlatFormRecommendFragment_ViewBinding implements Unbinder {
  private PlatFormRecommendFragment target;

  @UiThread
  public PlatFormRecommendFragment_ViewBinding(PlatFormRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.multi_State_View, "field 'mStatusView'", MultiStateView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.refreshlayout, "field 'mRefreshLayout'", PixSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first call clears target; the fragment fields are nulled
    // so the fragment no longer holds the views after unbinding.
    PlatFormRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStatusView = null;
    target.mRefreshLayout = null;
  }
}
