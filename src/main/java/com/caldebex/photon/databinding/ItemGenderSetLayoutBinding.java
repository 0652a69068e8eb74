/*
 * Binds a gender setting item: a FrameLayout root with two ImageViews and a TextView. bind looks
 * up gender_selector_ckb, gender_selector_text and gender_selector_view in that order. On the
 * first absent one, it throws a NullPointerException built from that view's resource name;
 * otherwise it returns a binding holding all three.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemGenderSetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as ImageView, so the layout's view with this id must be an ImageView or a subclass; a
   * view of any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView genderSelectorCkb;

  @NonNull
  public final TextView genderSelectorText;

  @NonNull
  public final ImageView genderSelectorView;

  private ItemGenderSetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView genderSelectorCkb, @NonNull TextView genderSelectorText,
      @NonNull ImageView genderSelectorView) {
    this.rootView = rootView;
    this.genderSelectorCkb = genderSelectorCkb;
    this.genderSelectorText = genderSelectorText;
    this.genderSelectorView = genderSelectorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is added to the parent only when asked, and addView throws if that parent is
    // null.
    View root = inflater.inflate(R.layout.item_gender_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderSetLayoutBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception below.
    int id;
    missingId: {
      id = R.id.gender_selector_ckb;
      ImageView genderSelectorCkb = rootView.findViewById(id);
      if (genderSelectorCkb == null) {
        break missingId;
      }

      id = R.id.gender_selector_text;
      TextView genderSelectorText = rootView.findViewById(id);
      if (genderSelectorText == null) {
        break missingId;
      }

      id = R.id.gender_selector_view;
      ImageView genderSelectorView = rootView.findViewById(id);
      if (genderSelectorView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. If the layout root changes type, bind throws
      // ClassCastException here, after all three lookups have passed.
      return new ItemGenderSetLayoutBinding((FrameLayout) rootView, genderSelectorCkb,
          genderSelectorText, genderSelectorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
