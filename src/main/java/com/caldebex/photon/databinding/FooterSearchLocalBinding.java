/*
 * Holds the inflated footer_search_local view tree: a ConstraintLayout root with an ImageView,
 * clearSearchHistory, and a text view, searchHistory. inflate builds the tree and hands it to
 * bind, which looks up the image and then the text. bind builds the binding only when both exist
 * and otherwise throws, naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterSearchLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearSearchHistory;

  @NonNull
  public final TextView searchHistory;

  private FooterSearchLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearSearchHistory, @NonNull TextView searchHistory) {
    this.rootView = rootView;
    this.clearSearchHistory = clearSearchHistory;
    this.searchHistory = searchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_search_local, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSearchLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // If neither view is present, the break after the first lookup reports clear_search_history,
    // because the second lookup never runs.
    missingId: {
      id = R.id.clear_search_history;
      // A view under this id that is not an ImageView throws a ClassCastException at this
      // assignment rather than reaching the break.
      ImageView clearSearchHistory = rootView.findViewById(R.id.clear_search_history);
      if (clearSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_history;
      TextView searchHistory = rootView.findViewById(R.id.search_history);
      if (searchHistory == null) {
        break missingId;
      }

      return new FooterSearchLocalBinding((ConstraintLayout) rootView, clearSearchHistory,
          searchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
