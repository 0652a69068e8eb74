/*
 * Finds the activity's eight views by id, either in the window's decor view or in a given root,
 * and assigns them to its fields; unbind sets those fields back to null and can succeed only once.
 * Title, toolbar and retry button ids come from com.valvarel.pixbe.R, and the other ids come from
 * com.caldebex.photon.R.
 */
package com.caldebex.photon.ui.account.earning.record;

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

public class EarningsRecordActivity_ViewBinding implements Unbinder {
    private EarningsRecordActivity target;

    @UiThread
    public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target) {
        // Uses the decor view as the root, so any view in the window's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFilterResultView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.filter_result_view, "field 'mFilterResultView'", TextView.class);
        target.mTotalMoneyView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.total_money_view, "field 'mTotalMoneyView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.earning_record_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.earning_record_status_view, "field 'mStateView'", MultiStateView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.record_refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
        target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsRecordActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mToolbar = null;
        target.mFilterResultView = null;
        target.mTotalMoneyView = null;
        target.mRecyclerView = null;
        target.mStateView = null;
        target.mRefreshView = null;
        target.mRetryBtn = null;
    }
}
