/*
 * Binds the item_comment row, a ConstraintLayout root with twelve required children: a
 * MultiImageView avatar, a TextViewFixTouchConsume for content, an ImageView, a FrameLayout, six
 * text views, a plain View and a ProgressBar. Both inflate overloads create the row and pass it to
 * bind. bind resolves the children one by one in the order the fields are declared and constructs
 * the binding only when every one is found. A caller with an already inflated row can call bind
 * directly. The first absent child stops binding with a NullPointerException naming its resource.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiImageView commentAvatar;

  @NonNull
  public final TextViewFixTouchConsume commentContent;

  @NonNull
  public final ImageView commentFavorite;

  @NonNull
  public final FrameLayout commentFavoriteLayout;

  @NonNull
  public final TextView commentFavoriteNumber;

  @NonNull
  public final View commentLine;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentPhoton;

  @NonNull
  public final TextView commentReply;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ProgressBar followFavoriting;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiImageView commentAvatar, @NonNull TextViewFixTouchConsume commentContent,
      @NonNull ImageView commentFavorite, @NonNull FrameLayout commentFavoriteLayout,
      @NonNull TextView commentFavoriteNumber, @NonNull View commentLine,
      @NonNull TextView commentName, @NonNull TextView commentPhoton, @NonNull TextView commentReply,
      @NonNull TextView commentStatus, @NonNull TextView commentTime,
      @NonNull ProgressBar followFavoriting) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentContent = commentContent;
    this.commentFavorite = commentFavorite;
    this.commentFavoriteLayout = commentFavoriteLayout;
    this.commentFavoriteNumber = commentFavoriteNumber;
    this.commentLine = commentLine;
    this.commentName = commentName;
    this.commentPhoton = commentPhoton;
    this.commentReply = commentReply;
    this.commentStatus = commentStatus;
    this.commentTime = commentTime;
    this.followFavoriting = followFavoriting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself, which bind needs as its root;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.comment_avatar;
      // The lookup result is cast to MultiImageView on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the missing-id path; each
      // later lookup behaves the same way for its declared type.
      MultiImageView commentAvatar = rootView.findViewById(id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextViewFixTouchConsume commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_favorite;
      ImageView commentFavorite = rootView.findViewById(id);
      if (commentFavorite == null) {
        break missingId;
      }

      id = R.id.comment_favorite_layout;
      FrameLayout commentFavoriteLayout = rootView.findViewById(id);
      if (commentFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.comment_favorite_number;
      TextView commentFavoriteNumber = rootView.findViewById(id);
      if (commentFavoriteNumber == null) {
        break missingId;
      }

      id = R.id.comment_line;
      // commentLine is matched only as a View, so any view class with this id is accepted.
      View commentLine = rootView.findViewById(id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_photon;
      TextView commentPhoton = rootView.findViewById(id);
      if (commentPhoton == null) {
        break missingId;
      }

      id = R.id.comment_reply;
      TextView commentReply = rootView.findViewById(id);
      if (commentReply == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.follow_favoriting;
      // This is the last check; passing it means all twelve children were found.
      ProgressBar followFavoriting = rootView.findViewById(id);
      if (followFavoriting == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, since several share the TextView
      // type and a swap would still compile but bind the wrong views.
      return new ItemCommentBinding((ConstraintLayout) rootView, commentAvatar, commentContent,
          commentFavorite, commentFavoriteLayout, commentFavoriteNumber, commentLine, commentName,
          commentPhoton, commentReply, commentStatus, commentTime, followFavoriting);
    }
    // For example, if the avatar and content resolve but comment_favorite does not, id is
    // comment_favorite and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
