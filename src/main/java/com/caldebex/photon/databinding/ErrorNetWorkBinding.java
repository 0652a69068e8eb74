/*
 * Wraps the error_net_work layout, whose LinearLayout root is the only view it exposes. Both
 * inflate overloads reach bind, which null-checks the view and casts it; no children are looked
 * up.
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

public final class ErrorNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ErrorNetWorkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the separate addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.error_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNetWorkBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout and throws ClassCastException otherwise.
    return new ErrorNetWorkBinding((LinearLayout) rootView);
  }
}
