/*
 * Binds the award announcement item's ConstraintLayout root to six child views: a multi-image
 * avatar, contact and nickname texts, a main image, a delete icon and a post-type icon. inflate
 * creates the layout detached, optionally adds it to a parent, and calls bind. bind finds each
 * child by ID in a fixed order, using IDs from both this module's R and other packages' R classes.
 * It throws, naming the first child that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemAwardCnnounceItemBinding implements ViewBinding {
    @NonNull
    public final MultiImageView avatar;
    @NonNull
    public final TextView contact;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView postType;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemAwardCnnounceItemBinding(@NonNull ConstraintLayout rootView, @NonNull MultiImageView avatar, @NonNull TextView contact, @NonNull ImageView image, @NonNull ImageView ivDelete, @NonNull TextView nickname, @NonNull ImageView postType) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contact = contact;
        this.image = image;
        this.ivDelete = ivDelete;
        this.nickname = nickname;
        this.postType = postType;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAwardCnnounceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAwardCnnounceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens through addView after inflation rather than in the inflater, so the
        // value passed to bind is always the item root.
        View root = layoutInflater.inflate(R.layout.item_award_cnnounce_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardCnnounceItemBinding bind(@NonNull View view) {
        // i is set before each lookup, so on failure it holds the ID that returned null. For
        // example, if avatar and contact are present but image is absent, the message names the
        // image ID.
        int i = com.valvarel.pixbe.R.id.avatar;
        // The view under this ID must be a MultiImageView, or the cast fails.
        MultiImageView avatar = (MultiImageView) view.findViewById(com.valvarel.pixbe.R.id.avatar);
        if (avatar != null) {
            i = R.id.contact;
            TextView contact = (TextView) view.findViewById(R.id.contact);
            if (contact != null) {
                i = com.jess.arms.R.id.image;
                ImageView image = (ImageView) view.findViewById(com.jess.arms.R.id.image);
                if (image != null) {
                    i = R.id.iv_delete;
                    ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                    if (ivDelete != null) {
                        i = com.valvarel.pixbe.R.id.nickname;
                        TextView nickname = (TextView) view.findViewById(com.valvarel.pixbe.R.id.nickname);
                        if (nickname != null) {
                            i = com.valvarel.pixbe.R.id.post_type;
                            ImageView postType = (ImageView) view.findViewById(com.valvarel.pixbe.R.id.post_type);
                            if (postType != null) {
                                // Reached only when all six children are non-null. The root must
                                // be a ConstraintLayout for the cast to succeed.
                                return new ItemAwardCnnounceItemBinding((ConstraintLayout) view, avatar, contact, image, ivDelete, nickname, postType);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric ID in i into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
