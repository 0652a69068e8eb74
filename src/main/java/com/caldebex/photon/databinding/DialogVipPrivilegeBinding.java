/*
 * Binds the dialog_vip_privilege layout, a FrameLayout holding one ViewPager, to typed fields.
 * inflate creates the tree and hands its root to bind. bind throws if the pager is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.R;

public final class DialogVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewpager;

  private DialogVipPrivilegeBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that holds viewpager; this is the view to add to a container.
    return rootView;
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the FrameLayout root that bind casts, rather
    // than parent.
    View root = inflater.inflate(R.layout.dialog_vip_privilege, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeBinding bind(@NonNull View rootView) {
    // A single lookup, so there is no labelled block. A view with id viewpager that is not a
    // ViewPager throws ClassCastException.
    ViewPager viewpager = rootView.findViewById(R.id.viewpager);
    if (viewpager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewpager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new DialogVipPrivilegeBinding((FrameLayout) rootView, viewpager);
  }
}
