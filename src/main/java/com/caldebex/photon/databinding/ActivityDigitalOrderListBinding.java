/*
 * Binds the three views of the activity_digital_order_list layout, a back button, a ViewPager and
 * a TabLayout, to typed final fields. inflate builds the layout and passes its root to bind, which
 * resolves the ids in order and either returns a populated instance or throws naming the first id
 * it could not find.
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

public final class ActivityDigitalOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ViewPager digitalOrderViewpager;

  @NonNull
  public final TabLayout myDigitalOrderTabLayout;

  private ActivityDigitalOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull ViewPager digitalOrderViewpager,
      @NonNull TabLayout myDigitalOrderTabLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.digitalOrderViewpager = digitalOrderViewpager;
    this.myDigitalOrderTabLayout = myDigitalOrderTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitalOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when asked for, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_digital_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitalOrderListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The back_btn id comes from com.valvarel.pixbe.R, unlike the two ids that follow.
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.digital_order_viewpager;
      // As with every lookup here, the assignment casts to the declared type, so a view with this
      // id of another class throws ClassCastException before the null check.
      ViewPager digitalOrderViewpager = rootView.findViewById(id);
      if (digitalOrderViewpager == null) {
        break missingId;
      }

      id = R.id.my_digital_order_tab_layout;
      TabLayout myDigitalOrderTabLayout = rootView.findViewById(id);
      if (myDigitalOrderTabLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so any other root type fails here even when all
      // three views were found.
      return new ActivityDigitalOrderListBinding((LinearLayout) rootView, backBtn,
          digitalOrderViewpager, myDigitalOrderTabLayout);
    }
    // Reached only through break, so id holds the failed lookup; a layout lacking the tab layout
    // but holding the other two yields a message ending in id/my_digital_order_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
