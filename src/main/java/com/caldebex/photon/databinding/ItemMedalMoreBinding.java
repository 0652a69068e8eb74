/*
 * Binds the item_medal_more layout, a RelativeLayout holding an ImageView and two TextViews.
 * inflate builds the tree, adds it to a parent on request, and passes it to bind. bind looks up
 * medal, medal_name and medal_state in that order and builds the binding only when all three
 * exist. Otherwise it throws, naming the first id that is absent.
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

public final class ItemMedalMoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView medal;

    @NonNull
    public final TextView medalName;

    @NonNull
    public final TextView medalState;

    private ItemMedalMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView medal,
            @NonNull TextView medalName, @NonNull TextView medalState) {
        this.rootView = rootView;
        this.medal = medal;
        this.medalName = medalName;
        this.medalState = medalState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedalMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout parameters come from the parent, while the adding happens below. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_medal_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if only medal_state is missing, both earlier lookups succeed, id is medal_state
        // at the break, and that name is reported.
        missingId: {
            id = R.id.medal;
            // The assignment casts the found view. An id attached to a view that is not an
            // ImageView throws ClassCastException instead of breaking.
            ImageView medal = rootView.findViewById(id);
            if (medal == null) {
                break missingId;
            }

            id = R.id.medal_name;
            TextView medalName = rootView.findViewById(id);
            if (medalName == null) {
                break missingId;
            }

            id = R.id.medal_state;
            TextView medalState = rootView.findViewById(id);
            if (medalState == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemMedalMoreBinding((RelativeLayout) rootView, medal, medalName, medalState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
