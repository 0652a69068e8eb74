/*
 * Binds activity_my_income, exposing a TabLayout and a ViewPager under a LinearLayout root. The
 * inflate overloads create the root and delegate to bind. bind looks up both views, tablayout
 * first, and throws naming whichever is missing first.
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

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyIncomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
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
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the value passed to bind is always the layout's
    // own root view.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tablayout is absent, id takes its id and the viewpager lookup is skipped. The error
      // then names tablayout even when both are missing.
      TabLayout tablayout = rootView.findViewById(com.valvarel.pixbe.R.id.tablayout);
      if (tablayout == null) {
        id = com.valvarel.pixbe.R.id.tablayout;
        break missingId;
      }
      ViewPager viewpager = rootView.findViewById(com.valvarel.pixbe.R.id.viewpager);
      if (viewpager == null) {
        id = com.valvarel.pixbe.R.id.viewpager;
        break missingId;
      }
      // The root cast requires the layout's top view to be a LinearLayout.
      return new ActivityMyIncomeBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
