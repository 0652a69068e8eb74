/*
 * ButterKnife-style view binding for NoviceTaskActivity: the constructor looks up six views in a
 * root view and stores them in the activity's fields, and unbind() clears them again. Call
 * unbind() once, after the views are no longer needed.
 */
package com.caldebex.photon.ui.novicetask;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class NoviceTaskActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); it also acts as the guard against a second
     * unbind.
     */
    private NoviceTaskActivity target;

    @UiThread
    public NoviceTaskActivity_ViewBinding(NoviceTaskActivity target) {
        // Defaults the lookup root to the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceTaskActivity_ViewBinding(NoviceTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without any of these views fails here.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.novice_task_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.novice_task_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceTaskActivity target = this.target;
        // A second unbind() fails loudly rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.toolbarTitle = null;
        target.multiStateView = null;
        target.mRefreshView = null;
        target.mRecyclerView = null;
        target.mRetryBtn = null;
    }
}
