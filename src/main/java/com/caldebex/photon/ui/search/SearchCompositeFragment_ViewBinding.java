/*
 * Connects SearchCompositeFragment to its inflated layout: the constructor looks up the recycler
 * view, state view and reload button by id and assigns them straight into the fragment's fields,
 * failing if an id is missing or has another type. unbind clears them again.
 */
package com.caldebex.photon.ui.search;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class SearchCompositeFragment_ViewBinding implements Unbinder {
    private SearchCompositeFragment target;

    @UiThread
    public SearchCompositeFragment_ViewBinding(SearchCompositeFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search_composite, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchStateView = Utils.findRequiredViewAsType(source, R.id.search_state_view, "field 'mSearchStateView'", MultiStateView.class);
        target.mBtnReLoad = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mBtnReLoad'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompositeFragment target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // clearing fields again.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSearchStateView = null;
        target.mBtnReLoad = null;
    }
}
