/*
 * Connects views from the layout to SearchActivity's fields and the cancel button to oncClick
 * through a debouncing listener. unbind nulls those fields and removes the listener.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.widget.XEditText;
import com.google.android.material.tabs.TabLayout;
import com.valvarel.pixbe.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchCancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", XEditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.search_content, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.rv_search_matching, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.caldebex.photon.R.id.search_cancel, "method 'oncClick'");
    // Kept so unbind can remove the click listener.
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
