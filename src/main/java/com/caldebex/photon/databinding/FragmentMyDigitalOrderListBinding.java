/*
 * Binds the digital-order list layout: a swipe-to-refresh root that is also the refresh field,
 * plus a RecyclerView and a MultiStateView inside it. inflate turns the layout into a tree and
 * calls bind. bind looks up the two child ids in order and either returns the holder or throws
 * naming the first absent id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class FragmentMyDigitalOrderListBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PixSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MultiStateView stateView;

  private FragmentMyDigitalOrderListBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull PixSwipeRefreshLayout refreshLayout,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDigitalOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDigitalOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_digital_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDigitalOrderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root; the cast fails with
      // ClassCastException if the root is another type, and getRoot and refreshLayout then return
      // one object.
      PixSwipeRefreshLayout refreshLayout = (PixSwipeRefreshLayout) rootView;

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentMyDigitalOrderListBinding((PixSwipeRefreshLayout) rootView, recyclerView,
          refreshLayout, stateView);
    }
    // id holds the failed lookup: recycler_view if the list was missing, otherwise state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
