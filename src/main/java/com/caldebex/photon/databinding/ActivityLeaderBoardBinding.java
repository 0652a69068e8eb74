/*
 * Binds the activity_leader_board layout: a LinearLayout root with a ViewPager, a TabLayout, a
 * Toolbar and a toolbar title, each found by id under the root. inflate parses the layout and
 * calls bind. bind checks the four ids in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with its resource name. Unlike the bindings with an app bar,
 * this one holds the toolbar widgets as plain views rather than through a nested binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class links the pager to tabLayout; the two are only held side by side.
   */
  @NonNull
  public final ViewPager leaderBoardViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager leaderBoardViewpager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.leaderBoardViewpager = leaderBoardViewpager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only leader_board_viewpager uses this package's R; the tab layout and toolbar ids come
      // from com.valvarel.pixbe.R.
      id = R.id.leader_board_viewpager;
      // Checked first, so a layout missing both the pager and the tabs reports
      // leader_board_viewpager.
      ViewPager leaderBoardViewpager = (ViewPager) rootView.findViewById(id);
      if (leaderBoardViewpager == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar;
      // The cast is to the androidx Toolbar, so an android.widget.Toolbar under this id would fail
      // with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast, even after all four
      // children were found.
      return new ActivityLeaderBoardBinding((LinearLayout) rootView, leaderBoardViewpager,
          tabLayout, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
