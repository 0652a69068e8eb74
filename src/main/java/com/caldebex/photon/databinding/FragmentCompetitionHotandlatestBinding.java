/*
 * Binds the fragment_competition_hotandlatest layout, whose root MultiStateView doubles as the
 * state view, to typed fields. inflate inflates the layout, optionally adds the root to a parent,
 * then calls bind. bind resolves the single RecyclerView child by ID and fails fast with a
 * NullPointerException naming the ID when it is missing.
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

public final class FragmentCompetitionHotandlatestBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentCompetitionHotandlatestBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionHotandlatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionHotandlatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when attaching, so the parent only supplies layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_competition_hotandlatest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionHotandlatestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, so execution reaches the exception
    // with id set to the view that was not found.
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as the state view
      MultiStateView stateView = (MultiStateView) rootView;

      // getRoot and stateView return the same object, because the root is cast and stored in both
      // fields; a root of any other type fails the cast.
      return new FragmentCompetitionHotandlatestBinding((MultiStateView) rootView, recyclerView,
          stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
