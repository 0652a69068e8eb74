/*
 * Binds the item_mention_user_selected layout, a FrameLayout with one TextView. inflate builds the
 * tree, adds it to a parent if asked, and passes it to bind. bind looks up the single id and
 * either returns the binding or throws, naming that id.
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

public final class ItemMentionUserSelectedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemMentionSelectedName;

    private ItemMentionUserSelectedBinding(@NonNull FrameLayout rootView,
            @NonNull TextView itemMentionSelectedName) {
        this.rootView = rootView;
        this.itemMentionSelectedName = itemMentionSelectedName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMentionUserSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMentionUserSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. A true attachToParent needs a non-null
        // parent for the add below.
        View root = inflater.inflate(R.layout.item_mention_user_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMentionUserSelectedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view if it is missing.
        int id;
        missingId: {
            id = R.id.item_mention_selected_name;
            // A view with this id that is not a TextView throws ClassCastException at this
            // assignment, not the missing-id exception.
            TextView itemMentionSelectedName = rootView.findViewById(id);
            if (itemMentionSelectedName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemMentionUserSelectedBinding((FrameLayout) rootView,
                    itemMentionSelectedName);
        }
        // Only a missing item_mention_selected_name reaches here, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
