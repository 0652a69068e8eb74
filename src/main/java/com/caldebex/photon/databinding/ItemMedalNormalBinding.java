/*
 * Binds the item_medal_normal layout, a RelativeLayout with two ImageViews and two TextViews. It
 * also exposes its root a second time through the public rootview field. inflate builds the tree,
 * adds it to a parent if asked, and passes it to bind. bind checks four ids in order and, once all
 * are found, stores them with the root.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemMedalNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView medal;

    @NonNull
    public final TextView medalName;

    @NonNull
    public final ImageView medalSelect;

    @NonNull
    public final TextView medalState;

    /**
     * Holds the same object as rootView and getRoot, so either reference reaches the root layout.
     */
    @NonNull
    public final RelativeLayout rootview;

    private ItemMedalNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView medal,
            @NonNull TextView medalName, @NonNull ImageView medalSelect,
            @NonNull TextView medalState, @NonNull RelativeLayout rootview) {
        this.rootView = rootView;
        this.medal = medal;
        this.medalName = medalName;
        this.medalSelect = medalSelect;
        this.medalState = medalState;
        this.rootview = rootview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and adding is done below.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_medal_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalNormalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: a root lacking medal_select stops at the third check with id set to
        // medal_select, and medal_state is never looked up.
        missingId: {
            id = R.id.medal;
            ImageView medal = rootView.findViewById(id);
            if (medal == null) {
                break missingId;
            }

            id = R.id.medal_name;
            TextView medalName = rootView.findViewById(id);
            if (medalName == null) {
                break missingId;
            }

            id = R.id.medal_select;
            ImageView medalSelect = rootView.findViewById(id);
            if (medalSelect == null) {
                break missingId;
            }

            id = R.id.medal_state;
            TextView medalState = rootView.findViewById(id);
            if (medalState == null) {
                break missingId;
            }

            // The root is taken as rootview directly, with no lookup, so it can never be the
            // missing view. The cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout rootview = (RelativeLayout) rootView;

            return new ItemMedalNormalBinding((RelativeLayout) rootView, medal, medalName,
                    medalSelect, medalState, rootview);
        }
        // Reached only after a break. id names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
