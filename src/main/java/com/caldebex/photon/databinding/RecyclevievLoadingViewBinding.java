/*
 * Binds recycleviev_loading_view, whose root is itself a ProgressBar, so getRoot returns that
 * ProgressBar and no children are looked up. The inflate overloads inflate detached, attach only
 * on request, and hand the root to bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class RecyclevievLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private RecyclevievLoadingViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclevievLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclevievLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate step that follows.
    View root = inflater.inflate(R.layout.recycleviev_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclevievLoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind rejects null first and then casts; a layout whose root is not a ProgressBar throws
    // ClassCastException here.
    return new RecyclevievLoadingViewBinding((ProgressBar) rootView);
  }
}
