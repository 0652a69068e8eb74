/*
 * Wraps the empty_general_layout layout, whose LinearLayout root has no children looked up by id,
 * so the binding holds only the root.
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

public final class EmptyGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyGeneralLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root passed on to bind.
    View root = inflater.inflate(R.layout.empty_general_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGeneralLayoutBinding bind(@NonNull View rootView) {
    // Null fails with the message rootView; any other non-LinearLayout view fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type.
    return new EmptyGeneralLayoutBinding((LinearLayout) rootView);
  }
}
