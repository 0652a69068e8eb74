/*
 * Binds the provider_viphome_privilegelist layout, whose root must be a FrameLayout, and exposes
 * its one required RecyclerView. Either inflate overload ends in bind, which looks the child up by
 * ID and builds the holder only when it is present; otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ProviderViphomePrivilegelistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ProviderViphomePrivilegelistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderViphomePrivilegelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderViphomePrivilegelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params; attaching is
    // left to the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_viphome_privilegelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderViphomePrivilegelistBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      // The ID comes from com.valvarel.pixbe.R, not this package's R.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ProviderViphomePrivilegelistBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
