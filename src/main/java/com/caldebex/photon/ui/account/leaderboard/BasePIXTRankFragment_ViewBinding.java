/*
 * Connects the four view fields of BasePIXTRankFragment to views in its inflated layout by id, and
 * unbind clears them again. The constructor must run with the fragment's root view before
 * initData, which uses these fields. Each lookup throws if the view is missing or has another
 * type.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class BasePIXTRankFragment_ViewBinding implements Unbinder {
    private BasePIXTRankFragment target;

    @UiThread
    public BasePIXTRankFragment_ViewBinding(BasePIXTRankFragment target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception message when the lookup fails.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.leader_board_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leader_board_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.leader_board_state_view, "field 'mStateView'", MultiStateView.class);
        target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    }

    @Override
    public void unbind() {
        BasePIXTRankFragment target = this.target;
        // Unbinding twice throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mStateView = null;
        target.mRetryBtn = null;
    }
}
