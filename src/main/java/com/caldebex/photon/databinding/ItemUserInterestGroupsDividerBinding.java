/*
 * Wraps the item_user_interest_groups_divider layout, which exposes no child views, so the binding
 * carries only its LinearLayout root. inflate builds the view detached, attaches it when asked and
 * passes it to bind, which only checks and casts the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemUserInterestGroupsDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUserInterestGroupsDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_interest_groups_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsDividerBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so this explicit check is what turns a null root into an exception
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
    return new ItemUserInterestGroupsDividerBinding((LinearLayout) rootView);
  }
}
