/*
 * Binds the activity_gallery_work_manage layout, whose root must be a LinearLayout, to typed
 * references for a DiscoverTabLayout and a ViewPager. inflate builds the hierarchy, optionally
 * adds it to a parent, and passes the root to bind. bind finds tab_layout and then viewpager, and
 * throws with the name of the first id that is absent. As a result, both fields are non-null in
 * any returned instance.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.fragment.square.DiscoverTabLayout;

public final class ActivityGalleryWorkManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.tab_layout must be a DiscoverTabLayout or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DiscoverTabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGalleryWorkManageBinding(@NonNull LinearLayout rootView,
      @NonNull DiscoverTabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryWorkManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryWorkManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; adding it to parent happens separately
    // below, so the root itself is what gets bound.
    View root = inflater.inflate(R.layout.activity_gallery_work_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryWorkManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      DiscoverTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGalleryWorkManageBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
