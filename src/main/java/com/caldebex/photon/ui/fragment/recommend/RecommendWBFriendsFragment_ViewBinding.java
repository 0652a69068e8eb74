/*
 * Looks up the fragment's layout views under the given root, assigns them to its fields, and sends
 * clicks on the recycler view and the bind button to onViewClicked. unbind reverses all of this by
 * nulling the fields and removing both listeners. The two clickable views are kept in fields so
 * their listeners can be removed later.
 */
package com.caldebex.photon.ui.fragment.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;
import com.valvarel.pixbe.R;

public class RecommendWBFriendsFragment_ViewBinding implements Unbinder {
  private RecommendWBFriendsFragment target;

  private View recyclerViewView;

  private View bindImmediatelyView;

  public RecommendWBFriendsFragment_ViewBinding(final RecommendWBFriendsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    // The debouncing listener drops a repeated click that follows a previous one too closely
    // before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.bind_immediately, "field 'bindImmediately' and method 'onViewClicked'");
    target.bindImmediately = Utils.castView(view, com.caldebex.photon.R.id.bind_immediately, "field 'bindImmediately'", Button.class);
    bindImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshLayout'", PixSwipeRefreshLayout.class);
    target.mLayoutWeiboUnbind = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.layout_weibo_unbind, "field 'mLayoutWeiboUnbind'", ConstraintLayout.class);
    target.mTvBindWeibo = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_bind_weibo, "field 'mTvBindWeibo'", TextView.class);
    target.mTvBindWeiboHint = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.tv_bind_weibo_hint, "field 'mTvBindWeiboHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendWBFriendsFragment target = this.target;
    // The binding can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so any later unbind call fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
    target.bindImmediately = null;
    target.mRefreshLayout = null;
    target.mLayoutWeiboUnbind = null;
    target.mTvBindWeibo = null;
    target.mTvBindWeiboHint = null;

    // Removing the listeners stops the views from calling back into the fragment after it is
    // released.
    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    bindImmediatelyView.setOnClickListener(null);
    bindImmediatelyView = null;
  }
}
