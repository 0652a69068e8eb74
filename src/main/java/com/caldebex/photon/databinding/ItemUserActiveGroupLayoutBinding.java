/*
 * Wraps one inflated item_user_active_group_layout tree so callers reach its arrow image, title
 * row and nested RecyclerView through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds all three child views and passes them to the private
 * constructor. Every instance therefore holds non-null views taken from a single tree. A layout
 * that lacks any of those IDs fails in bind instead of leaving a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemUserActiveGroupLayoutBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind was given; getRoot returns it so callers can attach or show
   * the whole item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RecyclerView userActiveGroupRecyclerView;

  @NonNull
  public final RelativeLayout userActiveGroupTitleView;

  private ItemUserActiveGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull RecyclerView userActiveGroupRecyclerView,
      @NonNull RelativeLayout userActiveGroupTitleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.userActiveGroupRecyclerView = userActiveGroupRecyclerView;
    this.userActiveGroupTitleView = userActiveGroupTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserActiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserActiveGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view. Attaching happens below only when asked, and a null parent with
    // attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_user_active_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserActiveGroupLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.user_active_group_recycler_view;
      RecyclerView userActiveGroupRecyclerView = rootView.findViewById(id);
      if (userActiveGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_active_group_title_view;
      RelativeLayout userActiveGroupTitleView = rootView.findViewById(id);
      if (userActiveGroupTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemUserActiveGroupLayoutBinding((LinearLayout) rootView, arrowView,
          userActiveGroupRecyclerView, userActiveGroupTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
