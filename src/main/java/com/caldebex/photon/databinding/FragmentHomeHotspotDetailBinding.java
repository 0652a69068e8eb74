/*
 * Binds the fragment_home_hotspot_detail layout: a ConstraintLayout root holding a toolbar with
 * back button and title, an AppBarLayout, a swipe-refresh post list, a keyboard input view behind
 * an intercepting frame, and a FrameLayout held as detailUserPowerContainer. inflate builds the
 * tree and calls bind. bind resolves nine children by id in declaration order and stops at the
 * first absent one with a NullPointerException carrying its resource name. The root itself is
 * stored twice, as rootView and as abstractPostsContent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHomeHotspotDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout abstractPostsContent;

  @NonNull
  public final InterceptFrameLayout abstractPostsKeyboardInterceptor;

  @NonNull
  public final KeyboardInputView abstractPostsListInputView;

  @NonNull
  public final FrameLayout detailUserPowerContainer;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed AppBarLayout, so the view carrying id tab_layout must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppBarLayout tabLayout;

  @NonNull
  public final ImageView toolBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentHomeHotspotDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout abstractPostsContent,
      @NonNull InterceptFrameLayout abstractPostsKeyboardInterceptor,
      @NonNull KeyboardInputView abstractPostsListInputView,
      @NonNull FrameLayout detailUserPowerContainer, @NonNull RecyclerView rvPosts,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarLayout tabLayout,
      @NonNull ImageView toolBack, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.abstractPostsContent = abstractPostsContent;
    this.abstractPostsKeyboardInterceptor = abstractPostsKeyboardInterceptor;
    this.abstractPostsListInputView = abstractPostsListInputView;
    this.detailUserPowerContainer = detailUserPowerContainer;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolBack = toolBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHotspotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHotspotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its root can be bound. When attachToParent is
    // true, the root is added with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_hotspot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHotspotDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and no id is assigned, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of reaching the missing-view path.
      ConstraintLayout abstractPostsContent = (ConstraintLayout) rootView;

      id = R.id.abstract_posts_keyboard_interceptor;
      InterceptFrameLayout abstractPostsKeyboardInterceptor = (InterceptFrameLayout) rootView.findViewById(id);
      if (abstractPostsKeyboardInterceptor == null) {
        break missingId;
      }

      id = R.id.abstract_posts_list_input_view;
      KeyboardInputView abstractPostsListInputView = (KeyboardInputView) rootView.findViewById(id);
      if (abstractPostsListInputView == null) {
        break missingId;
      }

      // Several ids in this method, starting here, come from com.valvarel.pixbe.R while others
      // come from this package's R. All are looked up in the same tree.
      id = com.valvarel.pixbe.R.id.detail_user_power_container;
      FrameLayout detailUserPowerContainer = (FrameLayout) rootView.findViewById(id);
      if (detailUserPowerContainer == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = (RecyclerView) rootView.findViewById(id);
      if (rvPosts == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
      PixSwipeRefreshLayout swipeRefreshLayout = (PixSwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      AppBarLayout tabLayout = (AppBarLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_back;
      ImageView toolBack = (ImageView) rootView.findViewById(id);
      if (toolBack == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentHomeHotspotDetailBinding((ConstraintLayout) rootView, abstractPostsContent,
          abstractPostsKeyboardInterceptor, abstractPostsListInputView, detailUserPowerContainer,
          rvPosts, swipeRefreshLayout, tabLayout, toolBack, toolbar, toolbarTitle);
    }
    // Reached only by a break, with id holding the last id tried. For example, a missing toolbar
    // puts its resource name in the message, and the earlier views that were found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
