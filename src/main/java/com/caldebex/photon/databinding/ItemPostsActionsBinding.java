/*
 * Holds typed references to the views of the item_posts_actions layout so callers need not look
 * them up again. Both inflate overloads create the layout and pass its root to bind, which finds
 * each required child by id, in field order, and builds the instance through the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. All fields
 * are final and set once, and getRoot returns the same RelativeLayout object that bind received.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPostsActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionItemContainer;

  @NonNull
  public final ImageView actionMement;

  @NonNull
  public final ImageView ivPostsAction;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final TextView tvPostsAction;

  private ItemPostsActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionItemContainer, @NonNull ImageView actionMement,
      @NonNull ImageView ivPostsAction, @NonNull LinearLayout llShareContainer,
      @NonNull TextView tvPostsAction) {
    this.rootView = rootView;
    this.actionItemContainer = actionItemContainer;
    this.actionMement = actionMement;
    this.ivPostsAction = ivPostsAction;
    this.llShareContainer = llShareContainer;
    this.tvPostsAction = tvPostsAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.item_posts_actions, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block exits on the first view not found, with id still holding that view's id,
    // and the remaining views are not looked up. For example, if action_mement is absent,
    // action_item_container is found, id becomes R.id.action_mement, and only that name appears in
    // the message.
    missingId: {
      id = R.id.action_item_container;
      RelativeLayout actionItemContainer = rootView.findViewById(id);
      if (actionItemContainer == null) {
        break missingId;
      }

      id = R.id.action_mement;
      ImageView actionMement = rootView.findViewById(id);
      if (actionMement == null) {
        break missingId;
      }

      id = R.id.iv_posts_action;
      ImageView ivPostsAction = rootView.findViewById(id);
      if (ivPostsAction == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      LinearLayout llShareContainer = rootView.findViewById(id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.tv_posts_action;
      TextView tvPostsAction = rootView.findViewById(id);
      if (tvPostsAction == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another class throws
      // ClassCastException instead of the missing-view error.
      return new ItemPostsActionsBinding((RelativeLayout) rootView, actionItemContainer,
          actionMement, ivPostsAction, llShareContainer, tvPostsAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
