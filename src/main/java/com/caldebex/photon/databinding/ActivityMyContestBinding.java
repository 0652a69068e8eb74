/*
 * Binds the activity_my_contest layout. Its LinearLayout root holds an AppBarLayout, a Toolbar, a
 * TabLayout, a ViewPager, a PixSwipeRefreshLayout, a search EditText, a FrameLayout with a
 * TextView, and two plain Views. The static inflate methods create the root view and pass it to
 * bind, which resolves all ten children in declaration order. A binding exists only when every
 * child was found; otherwise bind throws a NullPointerException naming the first missing id. The
 * fields are public and final, so callers read the views directly, and a binding's views cannot be
 * replaced after construction.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout fmCreate;

  /**
   * Typed only as View, so line1 and line2 give callers no widget-specific methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final PixSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each field is assigned exactly once here. The parameter order is what bind's call relies on.
   */
  private ActivityMyContestBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout fmCreate, @NonNull View line1,
      @NonNull View line2, @NonNull EditText searchInput,
      @NonNull PixSwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tablayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreate, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fmCreate = fmCreate;
    this.line1 = line1;
    this.line2 = line2;
    this.searchInput = searchInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvCreate = tvCreate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityMyContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root. That would break the LinearLayout cast and the lookups in bind.
    View root = inflater.inflate(R.layout.activity_my_contest, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most ids here come from com.valvarel.pixbe.R, but line1 and tv_create come from
      // com.caldebex.photon.R; a lookup fails if the layout lacks the id from that exact class.
      AppBarLayout appbarLayout = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout);
      if (appbarLayout == null) {
        id = com.valvarel.pixbe.R.id.appbarLayout;
        break missingId;
      }
      FrameLayout fmCreate = rootView.findViewById(com.valvarel.pixbe.R.id.fm_create);
      if (fmCreate == null) {
        id = com.valvarel.pixbe.R.id.fm_create;
        break missingId;
      }
      // Example: if every earlier view is present but line1 is absent, id holds line1's id. The
      // remaining seven lookups are skipped, and the thrown message names line1.
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        id = R.id.line1;
        break missingId;
      }
      View line2 = rootView.findViewById(com.valvarel.pixbe.R.id.line2);
      if (line2 == null) {
        id = com.valvarel.pixbe.R.id.line2;
        break missingId;
      }
      EditText searchInput = rootView.findViewById(com.valvarel.pixbe.R.id.search_input);
      if (searchInput == null) {
        id = com.valvarel.pixbe.R.id.search_input;
        break missingId;
      }
      // If the view under this id is not a PixSwipeRefreshLayout, the implicit cast at this
      // assignment throws ClassCastException rather than the NullPointerException used for missing
      // views.
      PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
        break missingId;
      }
      TabLayout tablayout = rootView.findViewById(com.valvarel.pixbe.R.id.tablayout);
      if (tablayout == null) {
        id = com.valvarel.pixbe.R.id.tablayout;
        break missingId;
      }
      Toolbar toolbar = rootView.findViewById(com.valvarel.pixbe.R.id.toolbar);
      if (toolbar == null) {
        id = com.valvarel.pixbe.R.id.toolbar;
        break missingId;
      }
      TextView tvCreate = rootView.findViewById(R.id.tv_create);
      if (tvCreate == null) {
        id = R.id.tv_create;
        break missingId;
      }
      ViewPager viewpager = rootView.findViewById(com.valvarel.pixbe.R.id.viewpager);
      if (viewpager == null) {
        id = com.valvarel.pixbe.R.id.viewpager;
        break missingId;
      }
      // line1 and line2 are both plain View, so swapping them in this argument list would still
      // compile. It would silently bind each field to the other view.
      return new ActivityMyContestBinding((LinearLayout) rootView, appbarLayout, fmCreate, line1,
          line2, searchInput, swipeRefreshLayout, tablayout, toolbar, tvCreate, viewpager);
    }
    // getResourceName turns the recorded int id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
