/*
 * Binds the activity_location layout, a ConstraintLayout root holding an app bar and a
 * RecyclerView, to final fields. bind wraps the app bar view in a nested ToolbarLayoutBinding and
 * then finds the list. If an id is missing, it throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  /**
   * Both ids in bind come from com.valvarel.pixbe.R, this recyclerview id included.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private ActivityLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is joined below by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      // The nested binding is built before the list is checked, so a missing recyclerview is
      // reported only after the app bar subtree was bound.
      if (appbarLayout != null) {
        ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);
        id = com.valvarel.pixbe.R.id.recyclerview;
        RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
        if (recyclerview == null) {
          break missingId;
        }

        return new ActivityLocationBinding((ConstraintLayout) rootView, binding_appbarLayout,
            recyclerview);
      }
    }
    // Reached either by the break for the list or by skipping the if when the app bar is null; in
    // both cases id holds the last id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
