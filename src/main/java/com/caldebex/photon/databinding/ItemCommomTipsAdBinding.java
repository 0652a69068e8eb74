/*
 * Binds the item_commom_tips_ad layout, whose root must be a FrameLayout, to an object exposing
 * its ImageView with id item_common_tips_close and its TextView with id item_common_tips_title.
 * inflate builds the tree and delegates to bind, which looks up both ids and throws, naming the
 * first one missing.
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

public final class ItemCommomTipsAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemCommonTipsClose;

    @NonNull
    public final TextView itemCommonTipsTitle;

    private ItemCommomTipsAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemCommonTipsClose,
            @NonNull TextView itemCommonTipsTitle) {
        this.rootView = rootView;
        this.itemCommonTipsClose = itemCommonTipsClose;
        this.itemCommonTipsTitle = itemCommonTipsTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommomTipsAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommomTipsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only shapes the root's LayoutParams here; attachment is done
        // separately when attachToParent is true, which also requires a non-null parent.
        View root = inflater.inflate(R.layout.item_commom_tips_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommomTipsAdBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The close image is looked up before the title, so if both are absent the exception names
        // item_common_tips_close.
        missingId: {
            id = R.id.item_common_tips_close;
            ImageView itemCommonTipsClose = rootView.findViewById(id);
            if (itemCommonTipsClose == null) {
                break missingId;
            }

            id = R.id.item_common_tips_title;
            TextView itemCommonTipsTitle = rootView.findViewById(id);
            if (itemCommonTipsTitle == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout; a root of another type throws
            // ClassCastException even when both children exist.
            return new ItemCommomTipsAdBinding((FrameLayout) rootView, itemCommonTipsClose, itemCommonTipsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
