/*
 * Wraps a layout whose root view is itself a CheckedButton, so no id lookup is needed: inflate
 * builds the view, and bind casts it. getRoot and itemFilterCtv both end up holding the same
 * CheckedButton.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.CheckedButton;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final CheckedButton rootView;

  @NonNull
  public final CheckedButton itemFilterCtv;

  private ItemFilterBinding(@NonNull CheckedButton rootView, @NonNull CheckedButton itemFilterCtv) {
    this.rootView = rootView;
    this.itemFilterCtv = itemFilterCtv;
  }

  @Override
  @NonNull
  public CheckedButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done in the next step, because
    // inflating with attach set would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly; without this check, the cast below would let null through
    // into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    CheckedButton itemFilterCtv = (CheckedButton) rootView;

    return new ItemFilterBinding((CheckedButton) rootView, itemFilterCtv);
  }
}
