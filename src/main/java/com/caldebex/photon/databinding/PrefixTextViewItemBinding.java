/*
 * Binds the prefix_text_view_item layout, a RelativeLayout holding a prefix TextView and a content
 * TextView, to typed fields. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves both children in order and fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class PrefixTextViewItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPrefix;

    @NonNull
    public final TextView tvTextContent;

    /**
     * Called only from bind, once both TextViews are known to be non-null.
     */
    private PrefixTextViewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPrefix,
            @NonNull TextView tvTextContent) {
        this.rootView = rootView;
        this.tvPrefix = tvPrefix;
        this.tvTextContent = tvTextContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrefixTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrefixTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; the optional
        // addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.prefix_text_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrefixTextViewItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the view that was missing; if
        // tv_prefix is absent, tv_text_content is never looked up.
        missingId: {
            id = R.id.tv_prefix;
            TextView tvPrefix = rootView.findViewById(id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = R.id.tv_text_content;
            TextView tvTextContent = rootView.findViewById(id);
            if (tvTextContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new PrefixTextViewItemBinding((RelativeLayout) rootView, tvPrefix, tvTextContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
