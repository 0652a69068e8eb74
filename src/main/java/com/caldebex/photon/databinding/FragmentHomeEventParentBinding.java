/*
 * Inflates or wraps the fragment_home_event_parent layout and holds typed references to six of its
 * child views plus the CoordinatorLayout root. Both inflate overloads end in bind. bind looks up
 * each required view by id in a fixed order and fails on the first one that is absent, so an
 * instance exists only when every field is non-null. Callers use getRoot to hand the view tree to
 * a fragment or container, and the public fields to reach children directly.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;
import com.caldebex.photon.widget.TitleMsgView;

public final class FragmentHomeEventParentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose declared type is CoordinatorLayout. bind casts
   * the incoming view to that type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final ViewPager eventPage;

  @NonNull
  public final LinearLayoutCompat eventSearchEnter;

  @NonNull
  public final DiscoverTabLayout eventTab;

  @NonNull
  public final TitleMsgView eventTitleMsg;

  @NonNull
  public final FrameLayout userPowerContainer;

  private FragmentHomeEventParentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView etSearchInput, @NonNull ViewPager eventPage,
      @NonNull LinearLayoutCompat eventSearchEnter, @NonNull DiscoverTabLayout eventTab,
      @NonNull TitleMsgView eventTitleMsg, @NonNull FrameLayout userPowerContainer) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.eventPage = eventPage;
    this.eventSearchEnter = eventSearchEnter;
    this.eventTab = eventTab;
    this.eventTitleMsg = eventTitleMsg;
    this.userPowerContainer = userPowerContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEventParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEventParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so inflate returns the layout's own root rather than the parent. The
    // parent is still used to build layout parameters, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home_event_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEventParentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block, skipping the return. The code after the block therefore reports exactly the
    // id that failed: if event_page is absent, id still holds R.id.event_page when the block
    // exits.
    missingId: {
      // This id comes from com.valvarel.pixbe.R rather than this package's R, but it is still
      // resolved against the same rootView and uses the same error path.
      id = com.valvarel.pixbe.R.id.et_search_input;
      TextView etSearchInput = (TextView) rootView.findViewById(id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.event_page;
      ViewPager eventPage = (ViewPager) rootView.findViewById(id);
      if (eventPage == null) {
        break missingId;
      }

      id = R.id.event_search_enter;
      LinearLayoutCompat eventSearchEnter = (LinearLayoutCompat) rootView.findViewById(id);
      if (eventSearchEnter == null) {
        break missingId;
      }

      id = R.id.event_tab;
      DiscoverTabLayout eventTab = (DiscoverTabLayout) rootView.findViewById(id);
      if (eventTab == null) {
        break missingId;
      }

      id = R.id.event_title_msg;
      TitleMsgView eventTitleMsg = (TitleMsgView) rootView.findViewById(id);
      if (eventTitleMsg == null) {
        break missingId;
      }

      id = R.id.user_power_container;
      FrameLayout userPowerContainer = (FrameLayout) rootView.findViewById(id);
      if (userPowerContainer == null) {
        break missingId;
      }

      return new FragmentHomeEventParentBinding((CoordinatorLayout) rootView, etSearchInput,
          eventPage, eventSearchEnter, eventTab, eventTitleMsg, userPowerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
