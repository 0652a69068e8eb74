/*
 * Holds the inflated footer_interest_groups view tree: its root and four child views found by id.
 * Both inflate overloads build the tree and hand it to bind. bind checks each child in a fixed
 * order and builds the instance only when all are present; otherwise it throws and names the
 * missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterInterestGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  private FooterInterestGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull RecyclerView recyclerView, @NonNull View space, @NonNull TextView title) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
    this.space = space;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInterestGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInterestGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not parent; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.footer_interest_groups, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInterestGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break below skips the constructor and falls through to the throw, with id holding the
    // view that was not found. For example, if more is found but recyclerView is not, the message
    // names the recyclerView resource.
    missingId: {
      id = com.valvarel.pixbe.R.id.more;
      TextView more = rootView.findViewById(com.valvarel.pixbe.R.id.more);
      if (more == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(androidx.room.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws a ClassCastException even
      // when every child was found.
      return new FooterInterestGroupsBinding((ConstraintLayout) rootView, more, recyclerView,
          space, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
