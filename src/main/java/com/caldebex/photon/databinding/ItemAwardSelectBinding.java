/*
 * Binds the award-selection item's FrameLayout root to seven child views: a multi-image avatar, a
 * check box, a dynamic-height image, a user row, nickname and prized texts, and a post-type icon.
 * inflate creates the layout detached, optionally adds it to a parent, then calls bind. bind
 * resolves the children in a fixed order, some through other packages' R classes. It returns a
 * binding only when every child is found and otherwise throws, naming the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemAwardSelectBinding implements ViewBinding {
    @NonNull
    public final MultiImageView avatar;
    @NonNull
    public final CheckBox checkBox;
    /**
     * Typed as DynamicHeightImageView, so the view with the image ID in this layout must be of
     * that class.
     */
    @NonNull
    public final DynamicHeightImageView image;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView postType;
    @NonNull
    public final TextView prized;
    /**
     * Private and exposed through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    private ItemAwardSelectBinding(@NonNull FrameLayout rootView, @NonNull MultiImageView avatar, @NonNull CheckBox checkBox, @NonNull DynamicHeightImageView image, @NonNull LinearLayout llUser, @NonNull TextView nickname, @NonNull ImageView postType, @NonNull TextView prized) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.checkBox = checkBox;
        this.image = image;
        this.llUser = llUser;
        this.nickname = nickname;
        this.postType = postType;
        this.prized = prized;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAwardSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAwardSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached regardless of attachToParent, so bind always receives the item root
        // rather than the parent.
        View root = layoutInflater.inflate(R.layout.item_award_select, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwardSelectBinding bind(@NonNull View view) {
        // i follows the lookup order avatar, check_box, image, ll_user, nickname, post_type,
        // prized. If the first four are found and nickname is not, i holds the nickname ID at the
        // throw.
        int i = com.valvarel.pixbe.R.id.avatar;
        MultiImageView avatar = (MultiImageView) view.findViewById(com.valvarel.pixbe.R.id.avatar);
        if (avatar != null) {
            i = R.id.check_box;
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
            if (checkBox != null) {
                i = com.jess.arms.R.id.image;
                // This cast needs the image view to be a DynamicHeightImageView, not just any
                // ImageView.
                DynamicHeightImageView image = (DynamicHeightImageView) view.findViewById(com.jess.arms.R.id.image);
                if (image != null) {
                    i = R.id.ll_user;
                    LinearLayout llUser = (LinearLayout) view.findViewById(R.id.ll_user);
                    if (llUser != null) {
                        i = com.valvarel.pixbe.R.id.nickname;
                        TextView nickname = (TextView) view.findViewById(com.valvarel.pixbe.R.id.nickname);
                        if (nickname != null) {
                            i = com.valvarel.pixbe.R.id.post_type;
                            ImageView postType = (ImageView) view.findViewById(com.valvarel.pixbe.R.id.post_type);
                            if (postType != null) {
                                i = R.id.prized;
                                TextView prized = (TextView) view.findViewById(R.id.prized);
                                if (prized != null) {
                                    // Reached only with all seven children non-null. The cast
                                    // needs the layout's top element to be a FrameLayout.
                                    return new ItemAwardSelectBinding((FrameLayout) view, avatar, checkBox, image, llUser, nickname, postType, prized);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup. The message carries the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
