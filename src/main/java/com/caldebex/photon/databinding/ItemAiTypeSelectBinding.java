/*
 * Binds the type-select item to typed references for a centered title, a front background view, a
 * rounded image and a title, plus its FrameLayout root. The root is also exposed as
 * aiTypeSelectBack. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the root to bind. bind casts the root first, then finds the four children in order and
 * throws, naming the first one that is absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;

public final class ItemAiTypeSelectBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, so anything changed through either field changes the
     * same view.
     */
    @NonNull
    public final FrameLayout aiTypeSelectBack;
    @NonNull
    public final TextView centerTitle;
    @NonNull
    public final View frontBg;
    @NonNull
    public final RoundCornerImageView image;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private ItemAiTypeSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout aiTypeSelectBack, @NonNull TextView centerTitle, @NonNull View frontBg, @NonNull RoundCornerImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.aiTypeSelectBack = aiTypeSelectBack;
        this.centerTitle = centerTitle;
        this.frontBg = frontBg;
        this.image = image;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAiTypeSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAiTypeSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_ai_type_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiTypeSelectBinding bind(@NonNull View view) {
        // The root layout doubles as the aiTypeSelectBack view
        FrameLayout aiTypeSelectBack = (FrameLayout) view;
        // i tracks the ID under lookup. If center_title and front_bg are present but image is not,
        // the exception reports the image ID.
        int i = R.id.center_title;
        TextView centerTitle = (TextView) view.findViewById(R.id.center_title);
        if (centerTitle != null) {
            i = R.id.front_bg;
            View frontBg = view.findViewById(R.id.front_bg);
            if (frontBg != null) {
                // The image and title IDs come from other packages' R classes rather than this
                // module's.
                i = com.jess.arms.R.id.image;
                // The cast requires the view with this ID to be a RoundCornerImageView.
                RoundCornerImageView image = (RoundCornerImageView) view.findViewById(com.jess.arms.R.id.image);
                if (image != null) {
                    i = androidx.room.R.id.title;
                    TextView title = (TextView) view.findViewById(androidx.room.R.id.title);
                    if (title != null) {
                        // The root is passed twice, once for rootView and once for
                        // aiTypeSelectBack.
                        return new ItemAiTypeSelectBinding(aiTypeSelectBack, aiTypeSelectBack, centerTitle, frontBg, image, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
