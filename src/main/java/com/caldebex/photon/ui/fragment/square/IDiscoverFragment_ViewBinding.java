/*
 * Butter Knife binding for IDiscoverFragment. The constructor looks up four required views by id
 * in the inflated layout and writes them into the fragment's package-private fields, failing if
 * any is missing or has the wrong type. unbind clears those fields and the target.
 */
package com.caldebex.photon.ui.fragment.square;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class IDiscoverFragment_ViewBinding implements Unbinder {
  private IDiscoverFragment target;

  @UiThread
  public IDiscoverFragment_ViewBinding(IDiscoverFragment target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDiscoverFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mStateView = null;
    target.mRecyclerView = null;
    target.mRetryBtn = null;
  }
}
