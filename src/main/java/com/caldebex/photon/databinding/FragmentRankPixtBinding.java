/*
 * Holds the tab bar and pager of the fragment_rank_pixt layout along with its LinearLayout root.
 * Both inflate overloads pass the inflated tree to bind, which looks up the two children and
 * builds the binding only when both exist. Otherwise it throws naming the first missing id,
 * checking tablayout before viewpager.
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

public final class FragmentRankPixtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentRankPixtBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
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
  public static FragmentRankPixtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are ignored and the caller must add the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankPixtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rank_pixt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root whether or not it was attached. The inflater was told not to
    // attach, so it returned the root rather than parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRankPixtBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Ids are taken from the com.valvarel.pixbe R class while the layout id uses
      // com.caldebex.photon.R, so the two must refer to the same resources.
      id = com.valvarel.pixbe.R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentRankPixtBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
