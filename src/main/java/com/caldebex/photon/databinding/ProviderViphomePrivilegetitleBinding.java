/*
 * Binds the provider_viphome_privilegetitle layout, which has no child views to look up, so the
 * holder keeps only its FrameLayout root. Both inflate overloads inflate without attaching, add
 * the root to the parent only on request, and hand it to bind.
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

public final class ProviderViphomePrivilegetitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProviderViphomePrivilegetitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderViphomePrivilegetitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderViphomePrivilegetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provider_viphome_privilegetitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderViphomePrivilegetitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the holder; the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProviderViphomePrivilegetitleBinding((FrameLayout) rootView);
  }
}
