/*
 * A Butter Knife binder for GroupRankActivity. It binds the tab layout and pager fields, and it
 * attaches debounced click listeners to the back and search buttons that forward to
 * target.onClick. unbind clears the fields, detaches both listeners and drops the target. A second
 * unbind throws IllegalStateException.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public class GroupRankActivity_ViewBinding implements Unbinder {
  private GroupRankActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0900f6;

  private View view7f090a42;

  @UiThread
  public GroupRankActivity_ViewBinding(GroupRankActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRankActivity_ViewBinding(final GroupRankActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.groups_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.recommend_groups_viewpager, "field 'mViewPager'", ViewPager.class);
    view7f0900f6 = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.back_btn, "method 'onClick'");
    // Butter Knife's debouncing listener ignores a rapid second tap, so finish or the search
    // screen is not triggered twice.
    view7f0900f6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090a42 = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    view7f090a42.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankActivity target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090a42.setOnClickListener(null);
    view7f090a42 = null;
  }
}
