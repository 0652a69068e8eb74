/*
 * Binds a small layout whose LinearLayout root holds a RecyclerView and a MultiStateView. inflate
 * builds it from the layout resource and passes the root to bind. bind looks up the two ids and
 * constructs the binding only if both are present.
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
import com.kennyc.view.MultiStateView;

public final class ActivityWithdrawExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateview;

  private ActivityWithdrawExampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawExampleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first one missing, reports its id.
    int id;
    missingId: {
      // Both ids come from the fully qualified R class, while the layout resource above comes from
      // the imported one.
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateview;
      MultiStateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWithdrawExampleBinding((LinearLayout) rootView, recyclerView, stateview);
    }
    // If recycler_view is absent, stateview is never looked up, and the message names only
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
