/*
 * Binds the activity_nft_coupon_history layout, with a ConstraintLayout root, to four public
 * views: an ImageView, a TabLayout, a TextView title and a ViewPager. inflate inflates the layout
 * detached, optionally attaches it, and passes the root to bind. bind looks up the four ids in
 * order and throws NullPointerException for the first one missing. Any linking of the tabs to the
 * pager is left to the code that uses these fields.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNftCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This is a Material Components TabLayout. The view under tabLayout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNftCouponHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TabLayout tabLayout, @NonNull TextView titleLabel,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.titleLabel = titleLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflation with no parent and no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that root is the layout root, which bind later
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_nft_coupon_history, parent, false);
    // With true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCouponHistoryBinding bind(@NonNull View rootView) {
    // This is updated before each lookup. After a break it still names the id that was missing.
    int id;
    missingId: {
      // backButton is resolved through the com.valvarel.pixbe R class, while the other three ids
      // come from the photon one.
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This cast expects the androidx ViewPager class. A view of another type under this id
      // throws ClassCastException.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, and only after all four children
      // have been found.
      return new ActivityNftCouponHistoryBinding((ConstraintLayout) rootView, backButton, tabLayout,
          titleLabel, viewPager);
    }
    // If, for example, titleLabel alone is missing, id still equals R.id.titleLabel here, and the
    // message ends with its package-qualified id/titleLabel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
