/*
 * Binds the fragment_home_posts layout: a ConstraintLayout root with a divider view, a TabLayout,
 * a ViewPager and a search ImageView. bind resolves the four children by id in order and stops
 * with a NullPointerException naming the first one absent. inflate only creates the tree,
 * optionally attaches it, and hands it to bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomePostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View. bind applies no cast, so a view of any class with id line_divider is
   * accepted.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final TabLayout postTabLayout;

  @NonNull
  public final ViewPager postViewPager;

  @NonNull
  public final ImageView searchBtn;

  private FragmentHomePostsBinding(@NonNull ConstraintLayout rootView, @NonNull View lineDivider,
      @NonNull TabLayout postTabLayout, @NonNull ViewPager postViewPager,
      @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.lineDivider = lineDivider;
    this.postTabLayout = postTabLayout;
    this.postViewPager = postViewPager;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. The manual
    // addView follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePostsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. id is overwritten before each later search so that the error path
      // reports the id of whichever view was null, for example search_btn when only that one is
      // absent.
      id = R.id.line_divider;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.post_tab_layout;
      TabLayout postTabLayout = (TabLayout) rootView.findViewById(id);
      if (postTabLayout == null) {
        break missingId;
      }

      id = R.id.post_view_pager;
      ViewPager postViewPager = (ViewPager) rootView.findViewById(id);
      if (postViewPager == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = (ImageView) rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      return new FragmentHomePostsBinding((ConstraintLayout) rootView, lineDivider, postTabLayout,
          postViewPager, searchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
