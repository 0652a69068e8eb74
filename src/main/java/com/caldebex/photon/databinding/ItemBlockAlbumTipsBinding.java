/*
 * Wraps the album-tips item, which has no child views to bind, so the binding holds only its
 * LinearLayout root. inflate creates the layout detached, optionally adds it to a parent, then
 * calls bind. bind checks only that the view is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemBlockAlbumTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemBlockAlbumTipsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBlockAlbumTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBlockAlbumTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Not attaching in the inflater keeps root as the item itself. A parent passed in only
        // supplies layout params unless attachToParent adds it below.
        View root = layoutInflater.inflate(R.layout.item_block_album_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlockAlbumTipsBinding bind(@NonNull View view) {
        // With no child lookups, a null view produces the fixed message rootView instead of a
        // resource name.
        if (view != null) {
            // The cast requires the root to be a LinearLayout.
            return new ItemBlockAlbumTipsBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
