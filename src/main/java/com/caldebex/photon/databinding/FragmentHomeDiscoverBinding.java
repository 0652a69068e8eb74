/*
 * Binds the fragment_home_discover layout, whose FrameLayout root holds fourteen required child
 * views. They include the app bar, the discover tab strip with its ViewPager, the sort panel
 * views, and the title, search and container views. inflate builds the tree and calls bind, which
 * checks each id in field order and stores every view in a final field. Either all fourteen views
 * resolve and a complete binding is returned, or bind throws a NullPointerException naming the
 * first id it did not find. The R.id.appbar and R.id.main_content ids are also used by
 * FragmentHomeDiscoverSecondBinding, where their views have other types.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.widget.TitleMsgView;

public final class FragmentHomeDiscoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final ConstraintLayout discoverSearchEnter;

  @NonNull
  public final LinearLayout discoverSort;

  @NonNull
  public final ImageView discoverSortClose;

  /**
   * Typed as plain View, so a view of any class carrying discover_sort_layer satisfies the lookup;
   * the same holds for navBottomLine.
   */
  @NonNull
  public final View discoverSortLayer;

  @NonNull
  public final RecyclerView discoverSortList;

  @NonNull
  public final FrameLayout discoverSortTitleFl;

  @NonNull
  public final TitleMsgView discoverTitleMsg;

  @NonNull
  public final DiscoverTabLayout discoverTopTab;

  @NonNull
  public final ViewPager discoverTopViewPager;

  /**
   * Resolved from the com.valvarel.pixbe R class and typed as ImageView, so the view carrying that
   * id in this layout must be an ImageView.
   */
  @NonNull
  public final ImageView etSearchInput;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final View navBottomLine;

  @NonNull
  public final FrameLayout userPowerContainer;

  private FragmentHomeDiscoverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appbar,
      @NonNull ConstraintLayout discoverSearchEnter, @NonNull LinearLayout discoverSort,
      @NonNull ImageView discoverSortClose, @NonNull View discoverSortLayer,
      @NonNull RecyclerView discoverSortList, @NonNull FrameLayout discoverSortTitleFl,
      @NonNull TitleMsgView discoverTitleMsg, @NonNull DiscoverTabLayout discoverTopTab,
      @NonNull ViewPager discoverTopViewPager, @NonNull ImageView etSearchInput,
      @NonNull LinearLayout mainContent, @NonNull View navBottomLine,
      @NonNull FrameLayout userPowerContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.discoverSearchEnter = discoverSearchEnter;
    this.discoverSort = discoverSort;
    this.discoverSortClose = discoverSortClose;
    this.discoverSortLayer = discoverSortLayer;
    this.discoverSortList = discoverSortList;
    this.discoverSortTitleFl = discoverSortTitleFl;
    this.discoverTitleMsg = discoverTitleMsg;
    this.discoverTopTab = discoverTopTab;
    this.discoverTopViewPager = discoverTopViewPager;
    this.etSearchInput = etSearchInput;
    this.mainContent = mainContent;
    this.navBottomLine = navBottomLine;
    this.userPowerContainer = userPowerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens below through
    // addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // All fourteen lookups share one labelled block. The first null breaks out with id set to that
    // lookup, so the reported id follows field order. For example, a layout missing both
    // discover_sort_list and main_content reports discover_sort_list.
    missingId: {
      id = R.id.appbar;
      LinearLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.discover_search_enter;
      ConstraintLayout discoverSearchEnter = rootView.findViewById(id);
      if (discoverSearchEnter == null) {
        break missingId;
      }

      id = R.id.discover_sort;
      LinearLayout discoverSort = rootView.findViewById(id);
      if (discoverSort == null) {
        break missingId;
      }

      id = R.id.discover_sort_close;
      ImageView discoverSortClose = rootView.findViewById(id);
      if (discoverSortClose == null) {
        break missingId;
      }

      id = R.id.discover_sort_layer;
      View discoverSortLayer = rootView.findViewById(id);
      if (discoverSortLayer == null) {
        break missingId;
      }

      id = R.id.discover_sort_list;
      RecyclerView discoverSortList = rootView.findViewById(id);
      if (discoverSortList == null) {
        break missingId;
      }

      id = R.id.discover_sort_title_fl;
      FrameLayout discoverSortTitleFl = rootView.findViewById(id);
      if (discoverSortTitleFl == null) {
        break missingId;
      }

      id = R.id.discover_title_msg;
      TitleMsgView discoverTitleMsg = rootView.findViewById(id);
      if (discoverTitleMsg == null) {
        break missingId;
      }

      id = R.id.discover_top_tab;
      // findViewById is generic, so assigning its result to DiscoverTabLayout inserts a cast; a
      // view of another class under this id throws ClassCastException instead of producing null.
      DiscoverTabLayout discoverTopTab = rootView.findViewById(id);
      if (discoverTopTab == null) {
        break missingId;
      }

      id = R.id.discover_top_view_pager;
      ViewPager discoverTopViewPager = rootView.findViewById(id);
      if (discoverTopViewPager == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the com.valvarel.pixbe R class.
      id = com.valvarel.pixbe.R.id.et_search_input;
      ImageView etSearchInput = rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_bottom_line;
      View navBottomLine = rootView.findViewById(id);
      if (navBottomLine == null) {
        break missingId;
      }

      id = R.id.user_power_container;
      FrameLayout userPowerContainer = rootView.findViewById(id);
      if (userPowerContainer == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated root is a FrameLayout.
      return new FragmentHomeDiscoverBinding((FrameLayout) rootView, appbar, discoverSearchEnter,
          discoverSort, discoverSortClose, discoverSortLayer, discoverSortList, discoverSortTitleFl,
          discoverTitleMsg, discoverTopTab, discoverTopViewPager, etSearchInput, mainContent,
          navBottomLine, userPowerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
