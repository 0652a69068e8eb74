/*
 * Binds HomeDiscoverFragment's root layout, inner pager, tab strip and arrow image to views found
 * by id, and sets them back to null on unbind. If a view is missing from the layout or has the
 * wrong type, the constructor fails. A second unbind throws because target is cleared on the
 * first.
 */
package com.caldebex.photon.ui.fragment.square;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

public class HomeDiscoverFragment_ViewBinding implements Unbinder {
    private HomeDiscoverFragment target;

    @UiThread
    public HomeDiscoverFragment_ViewBinding(HomeDiscoverFragment target, View source) {
        this.target = target;

        // Each lookup assigns straight into the fragment, so these fields must be reachable from
        // this package.
        target.rootview = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'rootview'", CoordinatorLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mStl = Utils.findRequiredViewAsType(source, R.id.discover_tab_stl, "field 'mStl'", DiscoverTabLayout.class);
        target.mArrow = Utils.findRequiredViewAsType(source, R.id.discover_arrow, "field 'mArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeDiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootview = null;
        target.mViewPager = null;
        target.mStl = null;
        target.mArrow = null;
    }
}
