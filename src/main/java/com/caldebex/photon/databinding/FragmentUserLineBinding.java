/*
 * Binds the fragment_user_line layout, which exposes no child views. The binding only wraps the
 * root LinearLayout, so it can be inflated and reached through getRoot() in the same way as the
 * other bindings.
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

public final class FragmentUserLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentUserLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLineBinding bind(@NonNull View rootView) {
    // With no ids to look up, this null check and the LinearLayout cast below are the only checks
    // bind makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUserLineBinding((LinearLayout) rootView);
  }
}
