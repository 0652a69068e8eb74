/*
 * Binds item_user_interest_groups_selectedgroup, a ConstraintLayout holding a RecyclerView and a
 * TextView. inflate inflates detached, optionally attaches to the parent and hands the root to
 * bind. bind finds both child views before the private constructor runs. The two IDs come from
 * different R classes, so this binding compiles only while both define them.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemUserInterestGroupsSelectedgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView userGroupsType;

  private ItemUserInterestGroupsSelectedgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView userGroupsType) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userGroupsType = userGroupsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsSelectedgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsSelectedgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching waits for the flag below, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_interest_groups_selectedgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsSelectedgroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      // This ID is read from com.valvarel.pixbe.R, not the app's own R; renaming or moving it
      // there breaks this lookup.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // user_groups_type is the same ID name used by other interest-group layouts. findViewById
      // searches only within this root, so the shared name does not clash between rows.
      id = R.id.user_groups_type;
      TextView userGroupsType = rootView.findViewById(id);
      if (userGroupsType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemUserInterestGroupsSelectedgroupBinding((ConstraintLayout) rootView,
          recyclerView, userGroupsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
