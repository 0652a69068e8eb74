/*
 * Holds the inflated footer_search_tags_local view tree: the root plus six children, among them a
 * FlowLayout, a LinearLayout and four text views. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves change, clear_search_history, follow_tags,
 * ll_search_tag_history, search_history and title in that order. The binding is built only after
 * all six are found; the first missing child ends the search and is named in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FooterSearchTagsLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView clearSearchHistory;

  @NonNull
  public final FlowLayout followTags;

  @NonNull
  public final LinearLayout llSearchTagHistory;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final TextView title;

  private FooterSearchTagsLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull TextView clearSearchHistory,
      @NonNull FlowLayout followTags, @NonNull LinearLayout llSearchTagHistory,
      @NonNull TextView searchHistory, @NonNull TextView title) {
    this.rootView = rootView;
    this.change = change;
    this.clearSearchHistory = clearSearchHistory;
    this.followTags = followTags;
    this.llSearchTagHistory = llSearchTagHistory;
    this.searchHistory = searchHistory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSearchTagsLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSearchTagsLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view, which bind casts to
    // ConstraintLayout; with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.footer_search_tags_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSearchTagsLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // id tracks the lookup in progress. For example, if follow_tags is missing, change and
    // clear_search_history pass, the third check breaks, and the thrown message names follow_tags.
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

      id = R.id.follow_tags;
      // The FlowLayout type is inferred from this variable, so a view under follow_tags of another
      // class throws a ClassCastException here.
      FlowLayout followTags = rootView.findViewById(R.id.follow_tags);
      if (followTags == null) {
        break missingId;
      }

      id = R.id.ll_search_tag_history;
      LinearLayout llSearchTagHistory = rootView.findViewById(R.id.ll_search_tag_history);
      if (llSearchTagHistory == null) {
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

      // The cast requires the root itself to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all six lookups succeed.
      return new FooterSearchTagsLocalBinding((ConstraintLayout) rootView, change,
          clearSearchHistory, followTags, llSearchTagHistory, searchHistory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
