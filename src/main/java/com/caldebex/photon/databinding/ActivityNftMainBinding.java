/*
 * Gives typed, non-null references to the views of the activity_nft_main layout, whose root is a
 * FrameLayout. Callers either inflate the layout through an inflate overload or pass an existing
 * view tree to bind. Both paths end in bind, which finds every required view by ID and hands them
 * to the private constructor. A missing view makes bind throw instead of returning a partial
 * object, so every public field can be used without null checks once an instance exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNftMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object bind received; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBarMore;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final FloatingActionButton nftPostButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final DiscoverTabLayout tabLayout;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after all eleven lookups have succeeded, so no argument is null
   * here.
   */
  private ActivityNftMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionBarMore,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn, @NonNull View divider,
      @NonNull TextView moreButton, @NonNull FloatingActionButton nftPostButton,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshLayout,
      @NonNull DiscoverTabLayout tabLayout, @NonNull TextView tvNews, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBarMore = actionBarMore;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.divider = divider;
    this.moreButton = moreButton;
    this.nftPostButton = nftPostButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvNews = tvNews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no parent and no layout params; the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityNftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from it, and
    // leaves the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_nft_main, parent, false);
    // A true flag with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are read from two R classes, the app's own and another package's, so a renamed layout
      // ID must be updated in the class this line reads it from.
      id = com.valvarel.pixbe.R.id.action_bar_more;
      // A view found under this ID but of another type throws ClassCastException, not the
      // missing-view error.
      ImageView actionBarMore = (ImageView) rootView.findViewById(id);
      if (actionBarMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // If back_btn is absent, id still holds its value when the block exits, so the message names
      // back_btn and the two views already found are dropped.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      // Bound as a plain View with no cast, so a view of any type carrying this ID is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = (TextView) rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nftPostButton;
      FloatingActionButton nftPostButton = (FloatingActionButton) rootView.findViewById(id);
      if (nftPostButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      PixSwipeRefreshLayout refreshLayout = (PixSwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      DiscoverTabLayout tabLayout = (DiscoverTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = (TextView) rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails with
      // ClassCastException here.
      return new ActivityNftMainBinding((FrameLayout) rootView, actionBarMore, appbarLayout,
          backBtn, divider, moreButton, nftPostButton, recyclerView, refreshLayout, tabLayout,
          tvNews, viewPager);
    }
    // Reached only through a break, with id set to the lookup that returned null; the name comes
    // back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
