/*
 * Wraps one inflated item_comment_more view tree in an object whose public final fields point
 * straight at fifteen views inside it, so callers avoid repeated id lookups. Both inflate
 * overloads build the tree and hand its root to bind, which can also be called on a view inflated
 * elsewhere. bind resolves the ids in a fixed order, stops at the first one it cannot find and
 * throws with that id's resource name. Otherwise it passes every view to the private constructor,
 * and the object then only holds references.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.TextViewFixTouchConsume;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemCommentMoreBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its type matches the cast in bind, so the layout's
     * root element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MultiImageView commentAvatar;

    @NonNull
    public final LinearLayout commentChildComments;

    @NonNull
    public final ConstraintLayout commentChildLayout;

    @NonNull
    public final TextView commentChildMore;

    /**
     * Declared as TextViewFixTouchConsume, so the view under comment_content must be that class or
     * a subclass: findViewById's generic result is cast on assignment in bind, and a mismatch
     * throws ClassCastException instead of reaching the null check.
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
    public final TextView commentStatus;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final ProgressBar followFavoriting;

    /**
     * Stores the resolved views without checking them again, since bind has already rejected
     * nulls; the parameter order must match the argument order in bind's return statement.
     */
    private ItemCommentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull MultiImageView commentAvatar,
            @NonNull LinearLayout commentChildComments, @NonNull ConstraintLayout commentChildLayout,
            @NonNull TextView commentChildMore, @NonNull TextViewFixTouchConsume commentContent,
            @NonNull ImageView commentFavorite, @NonNull FrameLayout commentFavoriteLayout,
            @NonNull TextView commentFavoriteNumber, @NonNull View commentLine, @NonNull TextView commentName,
            @NonNull TextView commentPhoton, @NonNull TextView commentReply, @NonNull TextView commentStatus,
            @NonNull TextView commentTime, @NonNull ProgressBar followFavoriting) {
        this.rootView = rootView;
        this.commentAvatar = commentAvatar;
        this.commentChildComments = commentChildComments;
        this.commentChildLayout = commentChildLayout;
        this.commentChildMore = commentChildMore;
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
    public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build LayoutParams from
        // the parent's type and the root's layout attributes while leaving the view detached;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.item_comment_more, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. Attaching before bind does not change the lookups, since findViewById searches
        // only from root downward.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets each failed lookup leave through a single break to the shared
        // throw below, while id keeps the value of the last lookup tried, which is the one that
        // failed.
        missingId: {
            // The lookups run in this fixed order. If both comment_avatar and comment_name were
            // absent, only comment_avatar would be reported, because the first break skips every
            // later lookup.
            id = R.id.comment_avatar;
            MultiImageView commentAvatar = rootView.findViewById(id);
            if (commentAvatar == null) {
                break missingId;
            }

            id = R.id.comment_child_comments;
            LinearLayout commentChildComments = rootView.findViewById(id);
            if (commentChildComments == null) {
                break missingId;
            }

            id = R.id.comment_child_layout;
            ConstraintLayout commentChildLayout = rootView.findViewById(id);
            if (commentChildLayout == null) {
                break missingId;
            }

            id = R.id.comment_child_more;
            TextView commentChildMore = rootView.findViewById(id);
            if (commentChildMore == null) {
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
            ProgressBar followFavoriting = rootView.findViewById(id);
            if (followFavoriting == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. The cast still throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new ItemCommentMoreBinding((ConstraintLayout) rootView, commentAvatar, commentChildComments,
                    commentChildLayout, commentChildMore, commentContent, commentFavorite, commentFavoriteLayout,
                    commentFavoriteNumber, commentLine, commentName, commentPhoton, commentReply, commentStatus,
                    commentTime, followFavoriting);
        }
        // getResourceName turns the integer id into its full package:type/entry name, so the
        // message shows the id as written in the layout instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
