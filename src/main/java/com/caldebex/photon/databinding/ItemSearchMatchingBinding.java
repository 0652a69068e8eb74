/*
 * Wraps a search-match list row whose root is a RelativeLayout, holding typed references to the
 * row and its two text views. Either inflate overload builds the view tree from the
 * item_search_matching layout and hands the root to bind. bind looks up each child by id in a
 * fixed order and either returns a populated instance or throws, naming the first id it could not
 * find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemSearchMatchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMatchingItem;

  @NonNull
  public final TextView tvSearchMatching;

  @NonNull
  public final TextView tvSearchType;

  private ItemSearchMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMatchingItem, @NonNull TextView tvSearchMatching,
      @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.rlMatchingItem = rlMatchingItem;
    this.tvSearchMatching = tvSearchMatching;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated row itself rather than parent, and parent
    // only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_search_matching, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMatchingBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than with the missing-view error.
    RelativeLayout rlMatchingItem = (RelativeLayout) rootView;

    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.tv_search_matching;
      TextView tvSearchMatching = rootView.findViewById(id);
      if (tvSearchMatching == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = rootView.findViewById(id);
      if (tvSearchType == null) {
        break missingId;
      }

      return new ItemSearchMatchingBinding((RelativeLayout) rootView, rlMatchingItem,
          tvSearchMatching, tvSearchType);
    }
    // Reached only through a break, so id names the lookup that failed. For example, if
    // tv_search_matching is found and tv_search_type is not, id holds tv_search_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
