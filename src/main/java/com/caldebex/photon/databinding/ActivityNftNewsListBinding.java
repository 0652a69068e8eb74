/*
 * Wraps the news-list layout in a binding that holds its `ConstraintLayout` root, a back button, a
 * divider and a title label. `inflate` builds the view tree and `bind` resolves the three children
 * by id, throwing with the name of the first missing view.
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

public final class ActivityNftNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain `View`, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleLabel;

  private ActivityNftNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View divider, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, with no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching yields parent-suited layout params and keeps the
    // returned view as the layout's own root.
    View root = inflater.inflate(R.layout.activity_nft_news_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever `attachToParent` is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftNewsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw. A layout lacking the divider reports the
    // divider's id and never checks `titleLabel`.
    missingId: {
      id = com.valvarel.pixbe.R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // A root that is not a `ConstraintLayout` throws `ClassCastException` here.
      return new ActivityNftNewsListBinding((ConstraintLayout) rootView, backButton, divider,
          titleLabel);
    }
    // Resolves the failed int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
