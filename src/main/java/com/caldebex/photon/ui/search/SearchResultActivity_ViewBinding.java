/*
 * Binds SearchResultActivity's pager, tabs, input and cancel text to views found under a root
 * view, with no click handling. unbind nulls them again and may be called only once.
 */
package com.caldebex.photon.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view, so all four ids must be present in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw during construction.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mSearchInput = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.search_input, "field 'mSearchInput'", XEditText.class);
        target.mTvSearchCancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'mTvSearchCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mSearchInput = null;
        target.mTvSearchCancel = null;
    }
}
