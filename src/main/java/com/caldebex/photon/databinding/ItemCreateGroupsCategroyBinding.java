/*
 * Binds the item_create_groups_categroy layout, whose root is itself the only TextView. bind does
 * no child lookups: it casts the root, so both fields end up pointing to the same view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCreateGroupsCategroyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryText;

  private ItemCreateGroupsCategroyBinding(@NonNull TextView rootView,
      @NonNull TextView categoryText) {
    // rootView and categoryText receive the same object from bind, so a change made through either
    // field shows in the other.
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupsCategroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupsCategroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached while inflating, so the inflated TextView, not parent, is returned and passed
    // to bind. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_create_groups_categroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupsCategroyBinding bind(@NonNull View rootView) {
    // Rejects a null view up front. The cast below would let null through and produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child to search for, the root is the category text. Any root that is not a TextView
    // fails here with ClassCastException.
    TextView categoryText = (TextView) rootView;

    return new ItemCreateGroupsCategroyBinding((TextView) rootView, categoryText);
  }
}
