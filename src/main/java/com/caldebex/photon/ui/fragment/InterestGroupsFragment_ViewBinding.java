/*
 * Binds the fragment's refresh layout and recycler view from the inflated view by id, failing with
 * an error that names the field if either is missing or has the wrong type. unbind nulls both
 * fields and the stored target, so calling it a second time throws IllegalStateException.
 */
package com.caldebex.photon.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class InterestGroupsFragment_ViewBinding implements Unbinder {
    private InterestGroupsFragment target;

    public InterestGroupsFragment_ViewBinding(InterestGroupsFragment fragment, View source) {
        this.target = fragment;
        fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.groups_post_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.groups_post_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InterestGroupsFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        fragment.mSwipeRefreshLayout = null;
        fragment.mRecyclerView = null;
    }
}
