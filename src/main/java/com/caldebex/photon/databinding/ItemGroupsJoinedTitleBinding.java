/*
 * Wraps the item_groups_joined_title layout, whose root is itself a TextView, so there are no
 * child views to look up.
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

public final class ItemGroupsJoinedTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGroupsJoinedTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsJoinedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsJoinedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and addView attaches.
    // attachToParent true therefore requires a parent.
    View root = inflater.inflate(R.layout.item_groups_joined_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsJoinedTitleBinding bind(@NonNull View rootView) {
    // The only checks here are this null test, which throws with the message rootView, and the
    // TextView cast below, which fails for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupsJoinedTitleBinding((TextView) rootView);
  }
}
