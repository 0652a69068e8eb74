/*
 * Extends the base binding with the recommend list and its refresh layout. The super constructor
 * binds the four shared views first, then this one binds two more. unbind clears this subclass's
 * target and fields, then delegates to the base unbind.
 */
package com.caldebex.photon.ui.fragment.post;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;

public class FollowPostFragment_ViewBinding extends BaseHomePostFragment_ViewBinding {
  /**
   * This is a separate reference of the subclass type, because the base class's target is private.
   */
  private FollowPostFragment target;

  public FollowPostFragment_ViewBinding(FollowPostFragment target, View source) {
    super(target, source);
    this.target = target;

    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", RecyclerView.class);
    target.mRecommendRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refresh_view, "field 'mRecommendRefreshLayout'", PixSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowPostFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recommendRecyclerView = null;
    target.mRecommendRefreshLayout = null;

    // Called last, so the shared views are cleared after this class's own views. The base unbind
    // also throws if its own bindings were already cleared.
    super.unbind();
  }
}
