/*
 * Wraps one inflated item_action_transmit layout: a RelativeLayout root holding a nested
 * RelativeLayout container, an ImageView, a TextView and a plain View kept as transitLine. inflate
 * creates the tree and hands its root to bind, which checks four ids in a fixed order and only
 * then calls the private constructor, so a missing child never yields a partly filled instance.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemActionTransmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionItemContainer;

  @NonNull
  public final ImageView ivPostsAction;

  /**
   * Typed as View, so only base View calls are available on it without a cast.
   */
  @NonNull
  public final View transitLine;

  @NonNull
  public final TextView tvPostsAction;

  private ItemActionTransmitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionItemContainer, @NonNull ImageView ivPostsAction,
      @NonNull View transitLine, @NonNull TextView tvPostsAction) {
    this.rootView = rootView;
    this.actionItemContainer = actionItemContainer;
    this.ivPostsAction = ivPostsAction;
    this.transitLine = transitLine;
    this.tvPostsAction = tvPostsAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTransmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTransmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_transmit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTransmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.action_item_container;
      // findViewById searches the root and all its descendants, so the container may sit at any
      // depth under the root.
      RelativeLayout actionItemContainer = rootView.findViewById(id);
      if (actionItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_posts_action;
      ImageView ivPostsAction = rootView.findViewById(id);
      if (ivPostsAction == null) {
        break missingId;
      }

      id = R.id.transit_line;
      View transitLine = rootView.findViewById(id);
      if (transitLine == null) {
        break missingId;
      }

      id = R.id.tv_posts_action;
      TextView tvPostsAction = rootView.findViewById(id);
      if (tvPostsAction == null) {
        break missingId;
      }

      return new ItemActionTransmitBinding((RelativeLayout) rootView, actionItemContainer,
          ivPostsAction, transitLine, tvPostsAction);
    }
    // If several children are absent, only the first in lookup order is named; for example, with
    // both iv_posts_action and tv_posts_action missing, the break at the image check leaves id on
    // iv_posts_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
