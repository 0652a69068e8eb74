/*
 * Binds item_user_interest_groups_more, whose root RelativeLayout is also exposed as rlMore, plus
 * one TextView found by ID. inflate and bind follow the same detached-inflate-then-lookup path as
 * the other item bindings, throwing when the label view is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemUserInterestGroupsMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView userGroupsMoreLabels;

  private ItemUserInterestGroupsMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMore, @NonNull TextView userGroupsMoreLabels) {
    this.rootView = rootView;
    this.rlMore = rlMore;
    this.userGroupsMoreLabels = userGroupsMoreLabels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_interest_groups_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsMoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      // rlMore is the root itself, cast rather than looked up, so rlMore and getRoot() return the
      // same object and need no ID check. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup.
      RelativeLayout rlMore = (RelativeLayout) rootView;

      id = R.id.user_groups_more_labels;
      TextView userGroupsMoreLabels = rootView.findViewById(id);
      if (userGroupsMoreLabels == null) {
        break missingId;
      }

      return new ItemUserInterestGroupsMoreBinding((RelativeLayout) rootView, rlMore,
          userGroupsMoreLabels);
    }
    // Only user_groups_more_labels can reach this line, since its lookup is the one step that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
