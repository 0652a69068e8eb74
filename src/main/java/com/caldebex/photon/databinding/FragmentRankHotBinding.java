/*
 * Exposes the tab bar and pager of the fragment_rank_hot layout under a LinearLayout root. Every
 * inflate call goes through bind, which finds both children by id. bind returns the binding, or
 * throws a NullPointerException naming the first id that matched no view.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentRankHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentRankHotBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to
    // parent, while the returned value stays the root itself. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_rank_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankHotBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // These ids come from the com.valvarel.pixbe R class, not com.caldebex.photon.R used for
      // the layout, so both resource sets must agree.
      id = com.valvarel.pixbe.R.id.tablayout;
      // A lookup fails only on a null result. A view of another class under this id throws
      // ClassCastException from the implicit cast instead.
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentRankHotBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException in place
    // of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
