/*
 * Wraps item_reward_title, a FrameLayout root holding two ImageViews and two TextViews. inflate
 * builds the view tree and always goes through bind. bind resolves the four children in field
 * order and throws on the first absent id, so a returned binding never holds a null view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemRewardTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final TextView earningTitleView;

  @NonNull
  public final ImageView upArrow;

  /**
   * Private; bind calls it only after all four lookups return non-null.
   */
  private ItemRewardTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull TextView bubbleText, @NonNull TextView earningTitleView,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bubbleText = bubbleText;
    this.earningTitleView = earningTitleView;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reward_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardTitleBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.arrow_view;
      // findViewById's result is cast to ImageView, so a view of another type with this id throws
      // ClassCastException rather than the missing-view error.
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      TextView bubbleText = rootView.findViewById(id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.earning_title_view;
      TextView earningTitleView = rootView.findViewById(id);
      if (earningTitleView == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      // The root must be a FrameLayout; it is cast only after every lookup has passed.
      return new ItemRewardTitleBinding((FrameLayout) rootView, arrowView, bubbleText,
          earningTitleView, upArrow);
    }
    // Reached only by a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
