/*
 * Connects the fragment's layout views to its package-private fields and routes clicks on the
 * recommend button to the fragment's OnClick method. The constructor requires every bound view to
 * be present in the layout. unbind reverses this, clearing the fields and the click listener, and
 * can run only once.
 */
package com.caldebex.photon.ui.account.recommend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class UserRecommendFragment_ViewBinding implements Unbinder {
    private UserRecommendFragment target;

    private View btnRecommendView;

    @UiThread
    public UserRecommendFragment_ViewBinding(final UserRecommendFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recomment_title, "field 'mTvRecommendTitle'", TextView.class);
        // The same view fills the button field and receives the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_recommend, "field 'mBtnNextStep' and method 'OnClick'");
        target.mBtnNextStep = Utils.castView(view, R.id.btn_recommend, "field 'mBtnNextStep'", Button.class);
        btnRecommendView = view;
        // DebouncingOnClickListener ignores a rapid repeat click, so one tap triggers the follow
        // and the next step only once.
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
        UserRecommendFragment target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvRecommendTitle = null;
        target.mBtnNextStep = null;
        target.mStateView = null;
        target.mRetryBtn = null;

        // Detaching the listener stops the view from keeping the fragment reachable after unbind.
        btnRecommendView.setOnClickListener(null);
        btnRecommendView = null;
    }
}
