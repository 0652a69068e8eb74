/*
 * Assigns UserRecommendActivity's pager, tabs, toolbar and title fields from a root view and nulls
 * them on unbind. Without a root argument, the window's decor view is searched, so the layout must
 * already be set. A missing id or wrong view type makes findRequiredViewAsType fail with the field
 * name given.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs): binds
 * UserRecommendActivity's fields.
 */
public class UserRecommendActivity_ViewBinding implements Unbinder {
  private UserRecommendActivity target;

  @UiThread
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendActivity_ViewBinding(UserRecommendActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRecommendActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws rather than running on a
    // stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;
  }
}
