/*
 * Inflates or wraps item_home_follow_comment, whose ConstraintLayout root holds a single
 * TextViewFixTouchConsume. inflate builds the tree, may attach it, and calls bind. bind looks up
 * that one child and returns the holder, or throws with the id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TextViewFixTouchConsume;

public final class ItemHomeFollowCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the widget's own type, so a plain TextView under this id would fail the implicit
   * cast in bind with a ClassCastException.
   */
  @NonNull
  public final TextViewFixTouchConsume homeFollowComment;

  private ItemHomeFollowCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewFixTouchConsume homeFollowComment) {
    this.rootView = rootView;
    this.homeFollowComment = homeFollowComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFollowCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFollowCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching comes afterwards, so bind gets the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_home_follow_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFollowCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.home_follow_comment;
      TextViewFixTouchConsume homeFollowComment = rootView.findViewById(id);
      if (homeFollowComment == null) {
        break missingId;
      }

      // With one child there is only one way to fail, so any exception below names
      // home_follow_comment.
      return new ItemHomeFollowCommentBinding((ConstraintLayout) rootView, homeFollowComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
