/*
 * Holds typed references to ten views of the item_member_detail layout, whose root is a
 * LinearLayout. inflate builds the tree, adds it to a parent if asked, and passes the root to
 * bind. bind looks up the ids in a fixed order and constructs the binding only when every one is
 * found. If any is missing, it throws an exception naming the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemMemberDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button followButton;

    @NonNull
    public final TextView ivUserLevel;

    /**
     * Typed as plain View, so the lookup accepts a view of any class for this id. The same holds
     * for spaceLine.
     */
    @NonNull
    public final View leftSpaceLine;

    @NonNull
    public final LinearLayout memberContent;

    @NonNull
    public final View spaceLine;

    @NonNull
    public final TextView tvCircleUser;

    @NonNull
    public final TextView tvJoinTime;

    /**
     * Declared as the app's MultiImageView, so the layout must use that class for user_avatar or
     * the lookup's cast fails.
     */
    @NonNull
    public final MultiImageView userAvatar;

    @NonNull
    public final TextView userFollow;

    @NonNull
    public final TextView userPosts;

    /**
     * Only stores the references, so instances with checked views come from bind alone.
     */
    private ItemMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull Button followButton,
            @NonNull TextView ivUserLevel, @NonNull View leftSpaceLine,
            @NonNull LinearLayout memberContent, @NonNull View spaceLine,
            @NonNull TextView tvCircleUser, @NonNull TextView tvJoinTime,
            @NonNull MultiImageView userAvatar, @NonNull TextView userFollow,
            @NonNull TextView userPosts) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.ivUserLevel = ivUserLevel;
        this.leftSpaceLine = leftSpaceLine;
        this.memberContent = memberContent;
        this.spaceLine = spaceLine;
        this.tvCircleUser = tvCircleUser;
        this.tvJoinTime = tvJoinTime;
        this.userAvatar = userAvatar;
        this.userFollow = userFollow;
        this.userPosts = userPosts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. The view is added below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if member_content is absent, follow_button, iv_user_level and left_space_line
        // are found. id holds member_content at the break, so the exception names it, and the six
        // later ids are not searched.
        missingId: {
            id = R.id.follow_button;
            // findViewById casts to the declared type on assignment. A view with this id that is
            // not a Button throws ClassCastException rather than taking the missing-id path.
            Button followButton = rootView.findViewById(id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.iv_user_level;
            // The iv_user_level id must be on a TextView, since the field is typed TextView.
            TextView ivUserLevel = rootView.findViewById(id);
            if (ivUserLevel == null) {
                break missingId;
            }

            id = R.id.left_space_line;
            View leftSpaceLine = rootView.findViewById(id);
            if (leftSpaceLine == null) {
                break missingId;
            }

            id = R.id.member_content;
            LinearLayout memberContent = rootView.findViewById(id);
            if (memberContent == null) {
                break missingId;
            }

            id = R.id.space_line;
            View spaceLine = rootView.findViewById(id);
            if (spaceLine == null) {
                break missingId;
            }

            id = R.id.tv_circle_user;
            TextView tvCircleUser = rootView.findViewById(id);
            if (tvCircleUser == null) {
                break missingId;
            }

            id = R.id.tv_join_time;
            TextView tvJoinTime = rootView.findViewById(id);
            if (tvJoinTime == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            MultiImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.user_follow;
            TextView userFollow = rootView.findViewById(id);
            if (userFollow == null) {
                break missingId;
            }

            id = R.id.user_posts;
            TextView userPosts = rootView.findViewById(id);
            if (userPosts == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException.
            return new ItemMemberDetailBinding((LinearLayout) rootView, followButton, ivUserLevel,
                    leftSpaceLine, memberContent, spaceLine, tvCircleUser, tvJoinTime, userAvatar,
                    userFollow, userPosts);
        }
        // Only a break leads here. getResourceName turns the int id into the name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
