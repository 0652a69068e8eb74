/*
 * Wraps the pixbe_progress_bar layout, whose root is itself the PixbeProgressBar, so no child
 * lookup is done. bind checks the root for null and casts it once for each field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixbeProgressBar;

public final class PixbeProgressBarBinding implements ViewBinding {
  @NonNull
  private final PixbeProgressBar rootView;

  @NonNull
  public final PixbeProgressBar fotorProgressBar;

  private PixbeProgressBarBinding(@NonNull PixbeProgressBar rootView,
      @NonNull PixbeProgressBar fotorProgressBar) {
    this.rootView = rootView;
    this.fotorProgressBar = fotorProgressBar;
  }

  @Override
  @NonNull
  public PixbeProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PixbeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixbeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pixbe_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixbeProgressBarBinding bind(@NonNull View rootView) {
    // Stands in place of the id lookups the other bindings use. A null root throws
    // NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fotorProgressBar and getRoot return the same object. A root of any other type throws
    // ClassCastException.
    PixbeProgressBar fotorProgressBar = (PixbeProgressBar) rootView;

    return new PixbeProgressBarBinding((PixbeProgressBar) rootView, fotorProgressBar);
  }
}
