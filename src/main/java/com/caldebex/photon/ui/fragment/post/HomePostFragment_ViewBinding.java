package com.caldebex.photon.ui.fragment.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;

/**
 * Binds the fragment's tab layout, pager and search button to the given source view, and undoes it
 * once in unbind.
 */
public class HomePostFragment_ViewBinding implements Unbinder {
    private HomePostFragment target;

    private View view2131297638;

    @UiThread
    public HomePostFragment_ViewBinding(final HomePostFragment target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.post_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.post_view_pager, "field 'mViewPager'", ViewPager.class);
        // The search button is looked up only to attach a click handler. It stays in a field so
        // that unbind can remove that handler.
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
        view2131297638 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap calls onClick only once.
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
        HomePostFragment target = this.target;
        // A second unbind throws rather than passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        view2131297638.setOnClickListener(null);
        view2131297638 = null;
    }
}
