/*
 * Binds the same eleven ids, with the same view types, as ItemCommentReplayBinding, but reads them
 * from the item_comment_replay_other layout, so that layout must contain every one of those ids
 * for bind to succeed. Callers reach the views through public final fields. inflate builds the
 * tree and then calls bind, and bind can also be used directly on an existing view whose root is a
 * ConstraintLayout. A failed lookup ends bind with a NullPointerException.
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

public final class ItemCommentReplayOtherBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete ConstraintLayout type, which bind obtains by casting
     * the view it was given.
     */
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
    public final TextView commentTime;

    @NonNull
    public final ProgressBar followFavoriting;

    /**
     * Assigns the views handed over by bind; nothing here checks for null, so the null checks in
     * bind are the only guard.
     */
    private ItemCommentReplayOtherBinding(@NonNull ConstraintLayout rootView, @NonNull MultiImageView commentAvatar,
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
        // The root is the view a caller adds to a parent or uses as an item's view; the binding
        // does not attach it anywhere itself.
        return rootView;
    }

    @NonNull
    public static ItemCommentReplayOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the result still goes through
        // bind.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplayOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for LayoutParams; attachToRoot is false, so
        // root is the layout's own root view and not the parent.
        View root = inflater.inflate(R.layout.item_comment_replay_other, parent, false);
        // addView on parent requires a non-null parent whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplayOtherBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A single labeled block collects every failure path: any break skips the remaining
        // lookups and the constructor call and lands on the throw after the block.
        missingId: {
            // Example: if comment_avatar is present but comment_content is missing, id is
            // comment_content's id when the break fires, and the exception names comment_content.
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

            // Only reached when no lookup broke out; a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new ItemCommentReplayOtherBinding((ConstraintLayout) rootView, commentAvatar, commentContent,
                    commentFavorite, commentFavoriteLayout, commentFavoriteNumber, commentLine, commentName,
                    commentPhoton, commentReply, commentTime, followFavoriting);
        }
        // getResourceName gives the package:type/entry form of the failing id for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
