/*
 * Binds the fragment_home_discover_second layout. bind resolves, in order, an AppBarLayout, an
 * arrow ImageView, a DiscoverTabLayout, a ViewPager and a CoordinatorLayout into final fields
 * beside the FrameLayout root. inflate builds the tree and passes it to bind. appbar and
 * main_content use the same ids as FragmentHomeDiscoverBinding, but here they are typed as
 * AppBarLayout and CoordinatorLayout, so each binding fits only its own layout. A missing view
 * makes bind throw a NullPointerException naming the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHomeDiscoverSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView discoverArrow;

  @NonNull
  public final DiscoverTabLayout discoverTabStl;

  @NonNull
  public final ViewPager discoverViewPager;

  @NonNull
  public final CoordinatorLayout mainContent;

  private FragmentHomeDiscoverSecondBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView discoverArrow,
      @NonNull DiscoverTabLayout discoverTabStl, @NonNull ViewPager discoverViewPager,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.discoverArrow = discoverArrow;
    this.discoverTabStl = discoverTabStl;
    this.discoverViewPager = discoverViewPager;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_discover_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverSecondBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The five lookups stop at the first null, and the break leaves id naming that view for the
    // message below.
    missingId: {
      id = R.id.appbar;
      // The generic findViewById result is cast to AppBarLayout on assignment, so a view of
      // another type under this id throws ClassCastException rather than reaching the null check.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.discover_arrow;
      ImageView discoverArrow = rootView.findViewById(id);
      if (discoverArrow == null) {
        break missingId;
      }

      id = R.id.discover_tab_stl;
      DiscoverTabLayout discoverTabStl = rootView.findViewById(id);
      if (discoverTabStl == null) {
        break missingId;
      }

      id = R.id.discover_view_pager;
      ViewPager discoverViewPager = rootView.findViewById(id);
      if (discoverViewPager == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root throws ClassCastException at this cast.
      return new FragmentHomeDiscoverSecondBinding((FrameLayout) rootView, appbar, discoverArrow,
          discoverTabStl, discoverViewPager, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
