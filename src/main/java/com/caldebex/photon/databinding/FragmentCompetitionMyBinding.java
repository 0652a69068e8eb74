/*
 * Binds the fragment_competition_my layout, which holds two MultiStateViews: the root, exposed as
 * the login state view, and a nested state view found by ID. inflate builds the layout and hands
 * the root to bind, which looks up the RecyclerView and then the nested state view in that order.
 * The first of the two that cannot be found is named in a NullPointerException.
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

public final class FragmentCompetitionMyBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiStateView stateLoginView;

  @NonNull
  public final MultiStateView stateView;

  private FragmentCompetitionMyBinding(@NonNull MultiStateView rootView,
      @NonNull RecyclerView recyclerView, @NonNull MultiStateView stateLoginView,
      @NonNull MultiStateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLoginView = stateLoginView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; attaching is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competition_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionMyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that
    // failed, such as state_view when the RecyclerView was found but the state view was not.
    missingId: {
      id = com.valvarel.pixbe.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself serves as the login state view
      MultiStateView stateLoginView = (MultiStateView) rootView;

      // This state view is a separate descendant found by its own ID, unlike the login state view,
      // which is the root itself.
      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // rootView and stateLoginView are the same object, so getRoot returns the login state view.
      return new FragmentCompetitionMyBinding((MultiStateView) rootView, recyclerView,
          stateLoginView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
