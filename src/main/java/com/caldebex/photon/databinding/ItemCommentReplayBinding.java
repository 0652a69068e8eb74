/*
 * Gives typed access to eleven views inside an inflated item_comment_replay layout; each is found
 * once by id and kept in a final field. Inflation and binding are split: inflate creates the tree
 * and ends in bind, while bind on its own accepts a tree created by other means. A missing id
 * aborts bind with a NullPointerException naming that id, so bind never returns an object with a
 * null view field. It uses a subset of the ids in ItemCommentMoreBinding, but the two classes
 * share no type apart from ViewBinding.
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

public final class ItemCommentReplayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MultiImageView commentAvatar;

    /**
     * Typed as TextViewFixTouchConsume, so bind casts whatever has id comment_content to that
     * class; a plain TextView there fails with ClassCastException rather than the missing-view
     * message.
     */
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
    public final TextView commentTime;

    @NonNull
    public final ProgressBar followFavoriting;

    /**
     * Private, so bind is the only way in; the arguments arrive already null-checked and in the
     * order of bind's return statement.
     */
    private ItemCommentReplayBinding(@NonNull ConstraintLayout rootView, @NonNull MultiImageView commentAvatar,
            @NonNull TextViewFixTouchConsume commentContent, @NonNull ImageView commentFavorite,
            @NonNull FrameLayout commentFavoriteLayout, @NonNull TextView commentFavoriteNumber,
            @NonNull View commentLine, @NonNull TextView commentName, @NonNull TextView commentPhoton,
            @NonNull TextView commentReply, @NonNull TextView commentTime, @NonNull ProgressBar followFavoriting) {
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
        this.commentTime = commentTime;
        this.followFavoriting = followFavoriting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the root's
        // own layout_width and layout_height attributes are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when the caller wants attachment, so the parent only
        // supplies LayoutParams and the inflater returns the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.item_comment_replay, parent, false);
        // When this flag is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each null result breaks out of this block to the throw below; id still holds the id
        // whose lookup failed, so the error names that view.
        missingId: {
            id = R.id.comment_avatar;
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

            id = R.id.comment_time;
            TextView commentTime = rootView.findViewById(id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.follow_favoriting;
            ProgressBar followFavoriting = rootView.findViewById(id);
            if (followFavoriting == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast requires the bound root
            // itself to be a ConstraintLayout.
            return new ItemCommentReplayBinding((ConstraintLayout) rootView, commentAvatar, commentContent,
                    commentFavorite, commentFavoriteLayout, commentFavoriteNumber, commentLine, commentName,
                    commentPhoton, commentReply, commentTime, followFavoriting);
        }
        // Converts the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
