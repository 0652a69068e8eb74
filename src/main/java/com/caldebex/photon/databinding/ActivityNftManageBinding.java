/*
 * Gives typed, non-null references to the views of the activity_nft_manage layout, whose root is a
 * FrameLayout. Both inflate overloads funnel into bind, which resolves fourteen required views by
 * ID and passes them, with the root, to the private constructor. A missing view makes bind throw,
 * so a constructed instance never has a null field. Next to ActivityNftMainBinding it adds an ad
 * image, a news block with its own link, and a multi-state view, and it looks up the recycler and
 * pager under snake-case IDs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kennyc.view.MultiStateView;

public final class ActivityNftManageBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBarMore;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutNews;

  @NonNull
  public final TextView newsMore;

  @NonNull
  public final FloatingActionButton nftPostButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final DiscoverTabLayout tabLayout;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called from bind alone, once every lookup has returned a view.
   */
  private ActivityNftManageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBarMore, @NonNull ImageView adImage,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView backBtn, @NonNull View divider,
      @NonNull ConstraintLayout layoutNews, @NonNull TextView newsMore,
      @NonNull FloatingActionButton nftPostButton, @NonNull RecyclerView recyclerView,
      @NonNull PixSwipeRefreshLayout refreshLayout, @NonNull MultiStateView stateView,
      @NonNull DiscoverTabLayout tabLayout, @NonNull TextView tvNews,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBarMore = actionBarMore;
    this.adImage = adImage;
    this.appbarLayout = appbarLayout;
    this.backBtn = backBtn;
    this.divider = divider;
    this.layoutNews = layoutNews;
    this.newsMore = newsMore;
    this.nftPostButton = nftPostButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.tvNews = tvNews;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller is responsible for attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below so bind always sees
    // the detached tree first.
    View root = inflater.inflate(R.layout.activity_nft_manage, parent, false);
    // With a null parent this branch throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A found view of the wrong class throws ClassCastException rather than reaching the
      // missing-view path.
      id = com.valvarel.pixbe.R.id.action_bar_more;
      ImageView actionBarMore = (ImageView) rootView.findViewById(id);
      if (actionBarMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.adImage;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // If layout_news is absent, the five earlier lookups are discarded and the message names
      // layout_news.
      id = com.valvarel.pixbe.R.id.layout_news;
      ConstraintLayout layoutNews = (ConstraintLayout) rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.news_more;
      TextView newsMore = (TextView) rootView.findViewById(id);
      if (newsMore == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.nftPostButton;
      FloatingActionButton nftPostButton = (FloatingActionButton) rootView.findViewById(id);
      if (nftPostButton == null) {
        break missingId;
      }

      // Looked up as recycler_view, not the recyclerView ID used by ActivityNftMainBinding, so
      // this layout must carry the snake-case name or bind throws.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.refreshLayout;
      PixSwipeRefreshLayout refreshLayout = (PixSwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // With state_view missing, eleven lookups succeed, id holds state_view's value at the break,
      // and the exception names that resource.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = (MultiStateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      DiscoverTabLayout tabLayout = (DiscoverTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // tv_news comes from the app's own R class while the surrounding IDs come from the other
      // one.
      id = R.id.tv_news;
      TextView tvNews = (TextView) rootView.findViewById(id);
      if (tvNews == null) {
        break missingId;
      }

      // Uses view_pager, unlike the viewPager ID in ActivityNftMainBinding.
      id = com.valvarel.pixbe.R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityNftManageBinding((FrameLayout) rootView, actionBarMore, adImage,
          appbarLayout, backBtn, divider, layoutNews, newsMore, nftPostButton, recyclerView,
          refreshLayout, stateView, tabLayout, tvNews, viewPager);
    }
    // id here is always the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
