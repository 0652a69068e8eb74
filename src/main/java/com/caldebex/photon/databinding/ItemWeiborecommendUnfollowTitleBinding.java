/*
 * Binds the item_weiborecommend_unfollow_title layout, exposing its change and name TextViews and
 * its ConstraintLayout root. Both inflate overloads feed bind, which looks up change and then
 * name, and throws a NullPointerException naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemWeiborecommendUnfollowTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView name;

  private ItemWeiborecommendUnfollowTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull TextView name) {
    this.rootView = rootView;
    this.change = change;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeiborecommendUnfollowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeiborecommendUnfollowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout params; it is added to parent only
    // when attachToParent is true, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_weiborecommend_unfollow_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeiborecommendUnfollowTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // change is checked first, so if both views are absent the message names change and never
    // name.
    missingId: {
      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws a ClassCastException
      // even when both children exist.
      return new ItemWeiborecommendUnfollowTitleBinding((ConstraintLayout) rootView, change, name);
    }
    // The numeric id is converted to its resource name so that the message says which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
