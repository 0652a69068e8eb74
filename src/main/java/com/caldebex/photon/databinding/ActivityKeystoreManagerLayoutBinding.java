/*
 * Binds the activity_keystore_manager_layout layout, a LinearLayout root with an app bar and a
 * RecyclerView, to final fields. bind first finds the app bar by id and wraps it in a nested
 * ToolbarLayoutBinding, then finds the list. It returns an instance only when both exist;
 * otherwise it throws a NullPointerException naming the id that was not found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityKeystoreManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by ToolbarLayoutBinding.bind from the view under appbarLayout, not the
   * raw view.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclerView keystoreRecyclerView;

  private ActivityKeystoreManagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout,
      @NonNull RecyclerView keystoreRecyclerView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.keystoreRecyclerView = keystoreRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeystoreManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeystoreManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_keystore_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeystoreManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      // A null app bar skips the inner block and falls through to the throw with id still holding
      // appbarLayout; the nested bind runs only on a view that was found.
      if (appbarLayout != null) {
        ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);
        id = R.id.keystore_recycler_view;
        RecyclerView keystoreRecyclerView = (RecyclerView) rootView.findViewById(id);
        if (keystoreRecyclerView == null) {
          break missingId;
        }

        return new ActivityKeystoreManagerLayoutBinding((LinearLayout) rootView, binding_appbarLayout,
            keystoreRecyclerView);
      }
    }
    // Resolves the int id to its resource name, so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
