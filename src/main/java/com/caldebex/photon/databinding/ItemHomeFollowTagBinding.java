/*
 * Inflates or wraps item_home_follow_tag, a ConstraintLayout root with one TextView. Both inflate
 * overloads delegate to bind, which either finds the TextView by id and builds the holder or
 * throws an exception naming that id.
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

public final class ItemHomeFollowTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeFollowTag;

  private ItemHomeFollowTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeFollowTag) {
    this.rootView = rootView;
    this.homeFollowTag = homeFollowTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFollowTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFollowTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_follow_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFollowTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so null here means no view in the tree
      // carries home_follow_tag.
      id = R.id.home_follow_tag;
      TextView homeFollowTag = rootView.findViewById(id);
      if (homeFollowTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemHomeFollowTagBinding((ConstraintLayout) rootView, homeFollowTag);
    }
    // getResourceName gives the package:type/name form; an id without a resource raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
