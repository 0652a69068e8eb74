/*
 * Binds the local search layout, a ConstraintLayout root with one RecyclerView for results.
 * Callers inflate through the overloads, which inflate unattached, optionally add the root to a
 * parent, and call bind. bind returns the holder when the RecyclerView is present and otherwise
 * throws a NullPointerException naming its id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentSearchLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResult;

  private FragmentSearchLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchResult) {
    this.rootView = rootView;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches the root itself, so the search covers rootView and the whole
      // tree below it.
      RecyclerView searchResult = rootView.findViewById(R.id.search_result);
      if (searchResult == null) {
        id = R.id.search_result;
        break missingId;
      }
      return new FragmentSearchLocalBinding((ConstraintLayout) rootView, searchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
