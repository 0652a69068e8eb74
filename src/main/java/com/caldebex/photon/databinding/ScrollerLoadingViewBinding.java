/*
 * Binds scroller_loading_view, holding only its FrameLayout root since no child views are looked
 * up. The inflate overloads inflate detached, attach to the parent when asked, and pass the root
 * to bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ScrollerLoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ScrollerLoadingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollerLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollerLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is the separate step that follows.
    View root = inflater.inflate(R.layout.scroller_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollerLoadingViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the holder; the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ScrollerLoadingViewBinding((FrameLayout) rootView);
  }
}
