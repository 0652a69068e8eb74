/*
 * Binds the fragment_common_list layout, whose root is a PixSwipeRefreshLayout, to typed fields.
 * bind looks up two child IDs and uses the root itself as the refresh view; it throws for the
 * first ID not found.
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

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  private final PixSwipeRefreshLayout rootView;

  @NonNull
  public final MultiStateView fragmentCommonMsv;

  @NonNull
  public final RecyclerView fragmentCommonRecycler;

  @NonNull
  public final PixSwipeRefreshLayout fragmentCommonRefresh;

  private FragmentCommonListBinding(@NonNull PixSwipeRefreshLayout rootView,
      @NonNull MultiStateView fragmentCommonMsv, @NonNull RecyclerView fragmentCommonRecycler,
      @NonNull PixSwipeRefreshLayout fragmentCommonRefresh) {
    this.rootView = rootView;
    this.fragmentCommonMsv = fragmentCommonMsv;
    this.fragmentCommonRecycler = fragmentCommonRecycler;
    this.fragmentCommonRefresh = fragmentCommonRefresh;
  }

  @Override
  @NonNull
  public PixSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's LayoutParams type is used here; attaching happens below, and a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs come from the R class of another package; matching is by integer value alone.
      id = com.valvarel.pixbe.R.id.fragment_common_msv;
      MultiStateView fragmentCommonMsv = rootView.findViewById(id);
      if (fragmentCommonMsv == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.fragment_common_recycler;
      RecyclerView fragmentCommonRecycler = rootView.findViewById(id);
      if (fragmentCommonRecycler == null) {
        break missingId;
      }

      // The root doubles as the refresh layout, so fragmentCommonRefresh and getRoot return one
      // object; a root of another class throws a ClassCastException.
      PixSwipeRefreshLayout fragmentCommonRefresh = (PixSwipeRefreshLayout) rootView;

      return new FragmentCommonListBinding((PixSwipeRefreshLayout) rootView, fragmentCommonMsv,
          fragmentCommonRecycler, fragmentCommonRefresh);
    }
    // Reached only after a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
