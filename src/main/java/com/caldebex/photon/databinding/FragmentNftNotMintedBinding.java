/*
 * Holds typed references to the views of the fragment_nft_not_minted layout: a ConstraintLayout
 * root with a filter LinearLayout, a RecyclerView, a HorizontalScrollView and a MultiStateView.
 * Both inflate overloads end in bind. bind looks up each child by id once and either returns a
 * binding with all four set or throws, naming the first id it could not find. The instance keeps
 * no other state, so one binding stays tied to the one view tree it was built from.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class FragmentNftNotMintedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentNftNotMintedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull RecyclerView recyclerView,
      @NonNull HorizontalScrollView scrollView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNftNotMintedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is neither attached nor given layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNftNotMintedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so bind always receives the layout's own root
    // and never the parent; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_nft_not_minted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNftNotMintedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.filter_container;
      LinearLayout filterContainer = rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.stateView;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentNftNotMintedBinding((ConstraintLayout) rootView, filterContainer,
          recyclerView, scrollView, stateView);
    }
    // Reached only through break, with id holding the first lookup that returned null; for
    // example, a tree lacking scrollView fails here after filterContainer and recyclerView were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
