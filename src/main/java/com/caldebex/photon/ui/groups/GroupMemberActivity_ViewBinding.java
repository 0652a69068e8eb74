/*
 * Finds the activity's seven views by id under a root view and assigns them to its package-visible
 * fields; unbind sets them all back to null.
 */
package com.caldebex.photon.ui.groups;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
	private GroupMemberActivity target;
	
	@UiThread
	public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
		// Uses the window's decor view as the root, so the ids are searched in the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is missing or the view has a different type; the quoted
		// field name goes into that error message.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.group_mem_refresh_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rv_circle_member, "field 'mRecyclerView'", RecyclerView.class);
		target.multiStateView = Utils.findRequiredViewAsType(source, R.id.group_mem_state_view, "field 'multiStateView'", MultiStateView.class);
		target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
		target.mViewGroupBtn = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'mViewGroupBtn'", TextView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		GroupMemberActivity target = this.target;
		// A second unbind throws; target is cleared first so that any later call hits this check.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mToolbar = null;
		target.toolbarTitle = null;
		target.mSwipeRefreshLayout = null;
		target.mRecyclerView = null;
		target.multiStateView = null;
		target.mRetryBtn = null;
		target.mViewGroupBtn = null;
	}
}
