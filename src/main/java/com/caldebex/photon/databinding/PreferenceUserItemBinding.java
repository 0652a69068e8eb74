/*
 * Gives typed access to the views of the preference_user_item layout: an avatar image, name, brief
 * and fans text, a follow button and a works container, all under a LinearLayout root. Callers
 * either use one of the two inflate methods, which both end in bind, or pass an already inflated
 * view straight to bind. bind looks up each child by id in a fixed order and builds the binding
 * only if every lookup finds a view, so any instance holds non-null views in all its fields.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.RoundCornerImageView;

public final class PreferenceUserItemBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's RoundCornerImageView, so bind accepts only a view of that class under
     * this id.
     */
    @NonNull
    public final RoundCornerImageView rmdUserAvatarView;

    @NonNull
    public final TextView rmdUserBrief;

    @NonNull
    public final Button rmdUserFollowButton;

    @NonNull
    public final TextView rmdUserName;

    @NonNull
    public final LinearLayout rmdUserWorksContainer;

    @NonNull
    public final TextView rmdUserWorksFans;

    /**
     * Only bind calls this constructor, after each lookup has returned non-null; it stores the
     * references as given and checks nothing itself.
     */
    private PreferenceUserItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerImageView rmdUserAvatarView, @NonNull TextView rmdUserBrief,
            @NonNull Button rmdUserFollowButton, @NonNull TextView rmdUserName,
            @NonNull LinearLayout rmdUserWorksContainer, @NonNull TextView rmdUserWorksFans) {
        this.rootView = rootView;
        this.rmdUserAvatarView = rmdUserAvatarView;
        this.rmdUserBrief = rmdUserBrief;
        this.rmdUserFollowButton = rmdUserFollowButton;
        this.rmdUserName = rmdUserName;
        this.rmdUserWorksContainer = rmdUserWorksContainer;
        this.rmdUserWorksFans = rmdUserWorksFans;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; adding happens below only when asked, and then parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.preference_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceUserItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the first lookup that came back null.
        int id;
        missingId: {
            id = R.id.rmd_user_avatar_view;
            // findViewById is generic, so if a view with this id exists but is not a
            // RoundCornerImageView, the assignment throws ClassCastException rather than breaking
            // out.
            RoundCornerImageView rmdUserAvatarView = rootView.findViewById(id);
            if (rmdUserAvatarView == null) {
                break missingId;
            }

            id = R.id.rmd_user_brief;
            TextView rmdUserBrief = rootView.findViewById(id);
            if (rmdUserBrief == null) {
                break missingId;
            }

            id = R.id.rmd_user_follow_button;
            Button rmdUserFollowButton = rootView.findViewById(id);
            if (rmdUserFollowButton == null) {
                break missingId;
            }

            id = R.id.rmd_user_name;
            TextView rmdUserName = rootView.findViewById(id);
            if (rmdUserName == null) {
                break missingId;
            }

            id = R.id.rmd_user_works_container;
            LinearLayout rmdUserWorksContainer = rootView.findViewById(id);
            if (rmdUserWorksContainer == null) {
                break missingId;
            }

            id = R.id.rmd_user_works_fans;
            TextView rmdUserWorksFans = rootView.findViewById(id);
            if (rmdUserWorksFans == null) {
                break missingId;
            }

            // The cast needs the root itself to be a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new PreferenceUserItemBinding((LinearLayout) rootView, rmdUserAvatarView,
                    rmdUserBrief, rmdUserFollowButton, rmdUserName, rmdUserWorksContainer,
                    rmdUserWorksFans);
        }
        // Reached only through a break. For example, if rmd_user_brief is absent, id still holds
        // R.id.rmd_user_brief, later lookups are skipped, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
