/*
 * Binds GroupRecommendFragment's view fields to views in its layout and routes button clicks to
 * the fragment's OnClick. The constructor has to run before initData, which uses these fields.
 * unbind clears the fields and the click listener, and may be called only once.
 */
package com.caldebex.photon.ui.account.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class GroupRecommendFragment_ViewBinding implements Unbinder {
  private GroupRecommendFragment target;

  private View btnRecommendView;

  public GroupRecommendFragment_ViewBinding(final GroupRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recomment_title, "field 'mTvRecommendTitle'", TextView.class);
    // The button view is looked up once, assigned to mBtnNextStep and kept so that unbind can
    // remove its click listener. Clicks pass through a debouncing listener before reaching
    // OnClick.
    View view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnNextStep' and method 'OnClick'");
    target.mBtnNextStep = Utils.castView(view, R.id.btn_recommend, "field 'mBtnNextStep'", Button.class);
    btnRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.recommend_state_view, "field 'mStateView'", MultiStateView.class);
    target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
  }

  @Override
  public void unbind() {
    GroupRecommendFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvRecommendTitle = null;
    target.mBtnNextStep = null;
    target.mStateView = null;
    target.mRetryBtn = null;

    btnRecommendView.setOnClickListener(null);
    btnRecommendView = null;
  }
}
