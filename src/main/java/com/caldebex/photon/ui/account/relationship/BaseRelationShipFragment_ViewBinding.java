/*
 * Copies four views of a relationship fragment out of its root view into the fragment's fields,
 * and clears those fields again on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. The
 * fields are therefore non-null once construction returns. unbind may run once per binding: a
 * second call finds target already null and throws IllegalStateException.
 */
package com.caldebex.photon.ui.account.relationship;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class BaseRelationShipFragment_ViewBinding implements Unbinder {
    private BaseRelationShipFragment target;

    public BaseRelationShipFragment_ViewBinding(BaseRelationShipFragment target, View source) {
        this.target = target;

        // The retry button's id comes from the com.valvarel.pixbe R class, while the other three
        // ids come from com.caldebex.photon.R.
        target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.relation_ship_refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.relation_ship_state_view, "field 'multiStateView'", MultiStateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.relation_ship_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseRelationShipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRetryBtn = null;
        target.mRefreshView = null;
        target.multiStateView = null;
        target.mRecyclerView = null;
    }
}
