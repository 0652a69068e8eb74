/*
 * Holds typed references to five child views of the item_liker_total_reward_item layout, whose
 * root is a LinearLayout. inflate builds the view tree, adds it to a parent if asked, and passes
 * it to bind. bind looks up each id under the root in a fixed order and builds the binding only
 * when all five are found. The fields are final, so the views a caller reads are the ones found at
 * bind time.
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
import com.caldebex.photon.widget.PileLayout;

public final class ItemLikerTotalRewardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView likerNumberView;

    @NonNull
    public final TextView likerTotalReward;

    @NonNull
    public final TextView likerTotalRewardType;

    @NonNull
    public final LinearLayout llTotalReward;

    @NonNull
    public final PileLayout memberAvatars;

    /**
     * Only stores the references and does no lookups, so bind is the only way to build an instance
     * with checked views.
     */
    private ItemLikerTotalRewardItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView likerNumberView, @NonNull TextView likerTotalReward,
            @NonNull TextView likerTotalRewardType, @NonNull LinearLayout llTotalReward,
            @NonNull PileLayout memberAvatars) {
        this.rootView = rootView;
        this.likerNumberView = likerNumberView;
        this.likerTotalReward = likerTotalReward;
        this.likerTotalRewardType = likerTotalRewardType;
        this.llTotalReward = llTotalReward;
        this.memberAvatars = memberAvatars;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLikerTotalRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLikerTotalRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout parameters only. The view is added by hand
        // afterwards, which makes a non-null parent a precondition when attachToParent is true.
        View root = inflater.inflate(R.layout.item_liker_total_reward_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLikerTotalRewardItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if liker_total_reward_type is absent, the first two lookups succeed and id
        // holds that id when the break runs. The message names it, and member_avatars is never
        // looked up.
        missingId: {
            id = R.id.liker_number_view;
            // The generic findViewById casts on assignment, so a view with this id but of another
            // class throws ClassCastException rather than breaking out.
            TextView likerNumberView = rootView.findViewById(id);
            if (likerNumberView == null) {
                break missingId;
            }

            id = R.id.liker_total_reward;
            TextView likerTotalReward = rootView.findViewById(id);
            if (likerTotalReward == null) {
                break missingId;
            }

            id = R.id.liker_total_reward_type;
            TextView likerTotalRewardType = rootView.findViewById(id);
            if (likerTotalRewardType == null) {
                break missingId;
            }

            id = R.id.ll_total_reward;
            LinearLayout llTotalReward = rootView.findViewById(id);
            if (llTotalReward == null) {
                break missingId;
            }

            id = R.id.member_avatars;
            PileLayout memberAvatars = rootView.findViewById(id);
            if (memberAvatars == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ItemLikerTotalRewardItemBinding((LinearLayout) rootView, likerNumberView,
                    likerTotalReward, likerTotalRewardType, llTotalReward, memberAvatars);
        }
        // Reached only through a break. getResourceName turns the int id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
