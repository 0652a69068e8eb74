/*
 * Holds the inflated footer_interest_groups_local view tree: the root plus six children, among
 * them a RecyclerView, a LinearLayout and four text views. The inflate overloads inflate the
 * layout and forward its root to bind, which resolves each child by id in declaration order. The
 * binding is constructed only after all six are found. The first absent child ends the search and
 * is reported by resource name in a NullPointerException, so the later ones are never looked up.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterInterestGroupsLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final TextView title;

  private FooterInterestGroupsLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull TextView clearSearchHistory,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.change = change;
    this.clearSearchHistory = clearSearchHistory;
    this.llSearchHistory = llSearchHistory;
    this.recyclerView = recyclerView;
    this.searchHistory = searchHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInterestGroupsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInterestGroupsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_interest_groups_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInterestGroupsLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup, so when a break lands on the throw it holds the id of
    // the lookup that just failed. For example, a layout missing search_history but containing the
    // first four views reports search_history.
    missingId: {
      id = R.id.change;
      TextView change = rootView.findViewById(R.id.change);
      if (change == null) {
        break missingId;
      }

      id = R.id.clear_search_history;
      TextView clearSearchHistory = rootView.findViewById(R.id.clear_search_history);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      // findViewById infers its type from the target variable, so a view found under this id that
      // is not a LinearLayout throws a ClassCastException here rather than breaking.
      LinearLayout llSearchHistory = rootView.findViewById(R.id.ll_search_history);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_history;
      TextView searchHistory = rootView.findViewById(R.id.search_history);
      if (searchHistory == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(androidx.room.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new FooterInterestGroupsLocalBinding((ConstraintLayout) rootView, change,
          clearSearchHistory, llSearchHistory, recyclerView, searchHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
