/*
 * Binds the composite search layout, whose root is itself a MultiStateView wrapping a
 * RecyclerView. The inflate overloads inflate without attaching and pass the root to bind. bind
 * finds the RecyclerView by id, reuses the root as the state view, and throws a
 * NullPointerException naming the id if the RecyclerView is absent.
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
import com.kennyc.view.MultiStateView;

public final class FragmentSearchCompositeBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView rvSearchComposite;

  /**
   * Refers to the same object as rootView and getRoot, so state changes made through either reach
   * one view.
   */
  @NonNull
  public final MultiStateView searchStateView;

  private FragmentSearchCompositeBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView rvSearchComposite, @NonNull MultiStateView searchStateView) {
    this.rootView = rootView;
    this.rvSearchComposite = rvSearchComposite;
    this.searchStateView = searchStateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCompositeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup that can fail; if it returns null, control jumps to the error path
      // below with this id.
      RecyclerView rvSearchComposite = rootView.findViewById(R.id.rv_search_composite);
      if (rvSearchComposite == null) {
        id = R.id.rv_search_composite;
        break missingId;
      }
      // Taken from the root without a lookup, so it cannot be missing, but a root of another type
      // throws ClassCastException here.
      MultiStateView searchStateView = (MultiStateView) rootView;

      return new FragmentSearchCompositeBinding((MultiStateView) rootView, rvSearchComposite,
          searchStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
