/*
 * Binds the bubble item to its LinearLayout root and a single TextView that shows the follow
 * message. inflate creates the layout detached, adds it to a parent only when asked, and then
 * delegates to bind. bind requires the follow_new_message view and throws, naming it, when it is
 * absent.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemBubbleLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView followNewMessage;
    @NonNull
    private final LinearLayout rootView;

    private ItemBubbleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView followNewMessage) {
        this.rootView = rootView;
        this.followNewMessage = followNewMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemBubbleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBubbleLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached means root is the item itself, which is what bind expects.
        View root = layoutInflater.inflate(R.layout.item_bubble_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBubbleLayoutBinding bind(@NonNull View view) {
        // The single required child is found by ID, so no running ID variable is needed.
        TextView followNewMessage = (TextView) view.findViewById(R.id.follow_new_message);
        if (followNewMessage != null) {
            // The cast requires the layout's top element to be a LinearLayout.
            return new ItemBubbleLayoutBinding((LinearLayout) view, followNewMessage);
        }
        // Names follow_new_message directly, because it is the only view that can be missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.follow_new_message)));
    }
}
