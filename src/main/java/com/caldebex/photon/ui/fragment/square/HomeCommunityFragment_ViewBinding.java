/*
 * Connects HomeCommunityFragment's view fields to views found by id in the inflated layout, and
 * clears them again. The constructor looks each view up in source and checks its type, failing if
 * one is missing. unbind sets every field back to null and may be called only once.
 */
package com.caldebex.photon.ui.fragment.square;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.TitleMsgView;
import com.valvarel.pixbe.R;

public class HomeCommunityFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private HomeCommunityFragment target;

  @UiThread
  public HomeCommunityFragment_ViewBinding(HomeCommunityFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing or mistyped view reports which binding
    // failed.
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'mEtSearchView'", ImageView.class);
    target.topTab = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.discover_top_tab, "field 'topTab'", DiscoverTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.discover_top_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitleMsg = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.discover_title_msg, "field 'mTitleMsg'", TitleMsgView.class);
    target.lineView = Utils.findRequiredView(source, com.caldebex.photon.R.id.nav_bottom_line, "field 'lineView'");
    target.powerContainer = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.user_power_container, "field 'powerContainer'", FrameLayout.class);
    target.mSortLayout = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.discover_sort, "field 'mSortLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.mEtSearchView = null;
    target.topTab = null;
    target.mViewPager = null;
    target.mTitleMsg = null;
    target.lineView = null;
    target.powerContainer = null;
    target.mSortLayout = null;
  }
}
