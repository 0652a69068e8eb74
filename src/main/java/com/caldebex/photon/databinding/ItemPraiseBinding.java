/*
 * Binds the item_praise layout, whose root is itself a MultiImageView with no child views to look
 * up, so the binding holds only that root. Both inflate overloads end in bind, which only checks
 * the view and casts it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemPraiseBinding implements ViewBinding {
  @NonNull
  private final MultiImageView rootView;

  private ItemPraiseBinding(@NonNull MultiImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail here, so a null root is rejected directly. A root
    // of any class other than MultiImageView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPraiseBinding((MultiImageView) rootView);
  }
}
