/*
 * Wraps the activity_relation_ship layout, a LinearLayout whose single required child is the
 * FrameLayout relation_ship_container. inflate creates the tree, and bind checks for that one
 * child before constructing the instance.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityRelationShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout relationShipContainer;

  private ActivityRelationShipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout relationShipContainer) {
    this.rootView = rootView;
    this.relationShipContainer = relationShipContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The addView below then attaches
    // the view once, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relation_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationShipBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // With one lookup the labeled block has a single exit: a null container breaks out with id
    // already set to its resource.
    missingId: {
      id = R.id.relation_ship_container;
      FrameLayout relationShipContainer = rootView.findViewById(R.id.relation_ship_container);
      if (relationShipContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityRelationShipBinding((LinearLayout) rootView, relationShipContainer);
    }
    // Builds a message such as package:id/relation_ship_container so the missing entry is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
