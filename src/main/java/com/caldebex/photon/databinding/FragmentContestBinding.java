/*
 * Binds the fragment_contest layout, a FrameLayout root holding a RecyclerView and a
 * MultiStateView, to typed fields. inflate inflates the layout, optionally adds it to a parent and
 * calls bind. bind looks up the two children by ID in order and throws a NullPointerException
 * naming the first one that is missing.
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
import com.kennyc.view.MultiStateView;

public final class FragmentContestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateview;

  private FragmentContestBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateview) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the exception with id still set to that lookup's ID; if both
    // children are missing, only recycler_view is reported.
    missingId: {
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

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentContestBinding((FrameLayout) rootView, recyclerView, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
