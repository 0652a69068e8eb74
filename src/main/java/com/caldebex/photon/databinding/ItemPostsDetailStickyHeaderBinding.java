/*
 * Wraps the item_posts_detail_sticky_header layout, a LinearLayout root that holds a View under
 * comment_line and a TextView under posts_detail_comment_number. The inflate overloads build the
 * layout and hand its root to bind. bind looks up both children and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemPostsDetailStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class placed under comment_line satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View commentLine;

  @NonNull
  public final TextView postsDetailCommentNumber;

  private ItemPostsDetailStickyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View commentLine, @NonNull TextView postsDetailCommentNumber) {
    this.rootView = rootView;
    this.commentLine = commentLine;
    this.postsDetailCommentNumber = postsDetailCommentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsDetailStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes the root's layout parameters. Attaching happens separately
    // and only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_posts_detail_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsDetailStickyHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.comment_line;
      View commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.posts_detail_comment_number;
      TextView postsDetailCommentNumber = rootView.findViewById(id);
      if (postsDetailCommentNumber == null) {
        break missingId;
      }

      return new ItemPostsDetailStickyHeaderBinding((LinearLayout) rootView, commentLine,
          postsDetailCommentNumber);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id. An id these resources do not know makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
