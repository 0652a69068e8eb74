/*
 * Holds typed references to the empty_home_follow layout: a ConstraintLayout root with a TextView,
 * an ImageView and a Button. Ids come from two resource classes, and bind checks text, image, then
 * button in that order. The first view missing is named in the thrown exception; otherwise all
 * three are stored in final fields alongside the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class EmptyHomeFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final Button noFollowDiscover;

  private EmptyHomeFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView emptyImage,
      @NonNull Button noFollowDiscover) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyImage = emptyImage;
    this.noFollowDiscover = noFollowDiscover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHomeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHomeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled by addView below so inflate's result is always the layout root.
    View root = inflater.inflate(R.layout.empty_home_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHomeFollowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // On a failed lookup id holds that lookup's value; if noFollowDiscover is absent, the text and
    // image have already been found and the message names no_follow_discover.
    missingId: {
      // emptyContent and noFollowDiscover resolve ids from com.valvarel.pixbe.R while emptyImage
      // uses local R; each id must exist in its class.
      id = com.valvarel.pixbe.R.id.empty_content;
      TextView emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.no_follow_discover;
      Button noFollowDiscover = rootView.findViewById(id);
      if (noFollowDiscover == null) {
        break missingId;
      }

      // Created only when all three views are found; a root that is not a ConstraintLayout makes
      // the cast throw.
      return new EmptyHomeFollowBinding((ConstraintLayout) rootView, emptyContent, emptyImage,
          noFollowDiscover);
    }
    // getResourceName resolves id against the root's own Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
