/*
 * Holds typed references to a recommendation row built from the item_search_recommend layout: a
 * RoundedImageView plus two text views under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind finds head, member and name by id in that order and either
 * constructs the holder or throws, naming the first missing id. Only the view references are kept,
 * so callers set content on them directly.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView member;

  @NonNull
  public final TextView name;

  private ItemSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView head, @NonNull TextView member, @NonNull TextView name) {
    this.rootView = rootView;
    this.head = head;
    this.member = member;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the row rather than parent, which is what bind
    // needs. parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.head;
      RoundedImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = rootView.findViewById(id);
      if (member == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemSearchRecommendBinding((ConstraintLayout) rootView, head, member, name);
    }
    // Because the lookups stop at the first null, id names the first of head, member and name that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
