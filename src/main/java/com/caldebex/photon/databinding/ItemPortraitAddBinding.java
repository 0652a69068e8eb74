/*
 * Binds the item_portrait_add layout, a LinearLayout with no child views referenced by id, so the
 * binding holds only its root. inflate inflates without attaching, attaches to parent when asked,
 * and wraps the root through bind.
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

/**
 * A view binding for {@link android.widget.LinearLayout}.
 */
public final class ItemPortraitAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPortraitAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_portrait_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitAddBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and its
    // NullPointerException message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemPortraitAddBinding((LinearLayout) rootView);
  }
}
