/*
 * Holds typed references to the back button, search button, tab strip and pager of the
 * activity_recommend_groups layout so callers avoid repeated view lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the four required children in a
 * fixed order and builds the instance only when all of them exist. A missing child stops
 * construction with a NullPointerException naming its resource, so no instance ever holds a null
 * view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRecommendGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TabLayout groupsTabLayout;

  @NonNull
  public final ViewPager recommendGroupsViewpager;

  @NonNull
  public final ImageView searchBtn;

  private ActivityRecommendGroupsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull TabLayout groupsTabLayout, @NonNull ViewPager recommendGroupsViewpager,
      @NonNull ImageView searchBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.groupsTabLayout = groupsTabLayout;
    this.recommendGroupsViewpager = recommendGroupsViewpager;
    this.searchBtn = searchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that bind received, the same object and not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityRecommendGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while attaching is left to the addView below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_recommend_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendGroupsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; reaching
    // the return inside the block means every view was found.
    missingId: {
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(com.valvarel.pixbe.R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.groups_tab_layout;
      TabLayout groupsTabLayout = rootView.findViewById(R.id.groups_tab_layout);
      if (groupsTabLayout == null) {
        break missingId;
      }

      id = R.id.recommend_groups_viewpager;
      ViewPager recommendGroupsViewpager = rootView.findViewById(R.id.recommend_groups_viewpager);
      if (recommendGroupsViewpager == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityRecommendGroupsBinding((LinearLayout) rootView, backBtn, groupsTabLayout,
          recommendGroupsViewpager, searchBtn);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
