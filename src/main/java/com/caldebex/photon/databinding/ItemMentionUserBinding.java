/*
 * Binds the item_mention_user layout, a FrameLayout holding two ImageViews and a TextView. inflate
 * creates the tree, adds it to a parent on request, and calls bind. bind resolves
 * item_mention_avatar, item_mention_ckb and item_mention_nickname in order, and builds the binding
 * only when all three exist. Otherwise it throws, naming the first missing id.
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

public final class ItemMentionUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemMentionAvatar;

    @NonNull
    public final ImageView itemMentionCkb;

    @NonNull
    public final TextView itemMentionNickname;

    private ItemMentionUserBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView itemMentionAvatar, @NonNull ImageView itemMentionCkb,
            @NonNull TextView itemMentionNickname) {
        this.rootView = rootView;
        this.itemMentionAvatar = itemMentionAvatar;
        this.itemMentionCkb = itemMentionCkb;
        this.itemMentionNickname = itemMentionNickname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMentionUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Adding is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mention_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMentionUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: a root with the avatar but no item_mention_ckb breaks at the second check, and
        // item_mention_nickname is never looked up.
        missingId: {
            id = R.id.item_mention_avatar;
            ImageView itemMentionAvatar = rootView.findViewById(id);
            if (itemMentionAvatar == null) {
                break missingId;
            }

            id = R.id.item_mention_ckb;
            // Typed ImageView, so the view behind item_mention_ckb must be an ImageView or the
            // assignment's cast throws ClassCastException.
            ImageView itemMentionCkb = rootView.findViewById(id);
            if (itemMentionCkb == null) {
                break missingId;
            }

            id = R.id.item_mention_nickname;
            TextView itemMentionNickname = rootView.findViewById(id);
            if (itemMentionNickname == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemMentionUserBinding((FrameLayout) rootView, itemMentionAvatar,
                    itemMentionCkb, itemMentionNickname);
        }
        // Reached only through a break, with id still holding the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
