/*
 * Connects the pager, toolbar and tab layout fields of LeaderBoardActivity to views by id; the
 * one-argument constructor searches the window's decor view. initData uses these fields, so
 * binding must happen first. Each lookup throws if the view is missing or has another type.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
    private LeaderBoardActivity target;

    @UiThread
    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.leader_board_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        LeaderBoardActivity target = this.target;
        // A second unbind throws, because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mToolbar = null;
        target.mTabLayout = null;
    }
}
