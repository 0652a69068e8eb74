/*
 * Binds SearchHomeActivity's view fields to the views found under a root view. It attaches
 * debounced click listeners on the cancel text and the clean-history button, both forwarding to
 * the activity's onClick. unbind reverses all of this: it nulls every field it set and detaches
 * both listeners. It may run only once per binding.
 */
package com.caldebex.photon.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.kennyc.view.MultiStateView;
import com.nex3z.flowlayout.FlowLayout;

public class SearchHomeActivity_ViewBinding implements Unbinder {
    private SearchHomeActivity target;

    /**
     * Kept so unbind can remove the listeners it attached.
     */
    private View tvSearchCancelView;
    private View btnCleanHistoryView;

    @UiThread
    public SearchHomeActivity_ViewBinding(SearchHomeActivity target) {
        // Uses the window's decor view as the root, so every required id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchHomeActivity_ViewBinding(final SearchHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, so a
        // layout change breaks binding at once rather than later.
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multi_State_View, "field 'mMultiStateView'", MultiStateView.class);
        target.mSearchContainer = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.search_container, "field 'mSearchContainer'", LinearLayout.class);
        target.mHotSearchContainer = Utils.findRequiredViewAsType(source, R.id.hot_search_container, "field 'mHotSearchContainer'", LinearLayout.class);
        target.mSearchInput = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.et_search_input, "field 'mSearchInput'", XEditText.class);
        View view;
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onClick'");
        target.mTvSearchCancel = Utils.castView(view, com.valvarel.pixbe.R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
        tvSearchCancelView = view;
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled, so finish or a history clear is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'mSearchHistoryLayout'", FlowLayout.class);
        target.mHotSearchLayout = Utils.findRequiredViewAsType(source, R.id.fl_hot_search, "field 'mHotSearchLayout'", FlowLayout.class);
        target.mMatchingContainer = Utils.findRequiredViewAsType(source, R.id.search_matching_container, "field 'mMatchingContainer'", LinearLayout.class);
        target.mHistoryContainer = Utils.findRequiredViewAsType(source, R.id.search_history_container, "field 'mHistoryContainer'", LinearLayout.class);
        target.mRvMatching = Utils.findRequiredViewAsType(source, R.id.rv_matching, "field 'mRvMatching'", RecyclerView.class);
        target.mHotLineView = Utils.findRequiredView(source, R.id.hot_line, "field 'mHotLineView'");
        // This button only gets a click handler; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.btn_clean_history, "method 'onClick'");
        btnCleanHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHomeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMultiStateView = null;
        target.mSearchContainer = null;
        target.mHotSearchContainer = null;
        target.mSearchInput = null;
        target.mTvSearchCancel = null;
        target.mSearchHistoryLayout = null;
        target.mHotSearchLayout = null;
        target.mMatchingContainer = null;
        target.mHistoryContainer = null;
        target.mRvMatching = null;
        target.mHotLineView = null;

        // Detaching the listeners drops their references to the activity held through target.
        tvSearchCancelView.setOnClickListener(null);
        tvSearchCancelView = null;
        btnCleanHistoryView.setOnClickListener(null);
        btnCleanHistoryView = null;
    }
}
