/*
 * Gives typed access to the picture portrait layout: a RecyclerView list, a MultiStateView and a
 * tip TextView under a LinearLayout root. Both inflate overloads lead to bind, which looks up the
 * three views in that order. bind stops at the first missing view and throws a
 * NullPointerException that names its id, so a built instance never holds a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityPicturePortraitActBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView picturePortraitList;

    @NonNull
    public final MultiStateView picturePortraitMsv;

    @NonNull
    public final TextView picturePortraitTip;

    private ActivityPicturePortraitActBinding(@NonNull LinearLayout rootView,
                                              @NonNull RecyclerView picturePortraitList,
                                              @NonNull MultiStateView picturePortraitMsv,
                                              @NonNull TextView picturePortraitTip) {
        this.rootView = rootView;
        this.picturePortraitList = picturePortraitList;
        this.picturePortraitMsv = picturePortraitMsv;
        this.picturePortraitTip = picturePortraitTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturePortraitActBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached tree with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturePortraitActBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Since the inflater always gets false, it returns the new root rather than parent, and
        // bind searches that root.
        View root = inflater.inflate(R.layout.activity_picture_portrait_act, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturePortraitActBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // All three ids come from com.valvarel.pixbe.R, so the layout must define matching
            // ids.
            id = com.valvarel.pixbe.R.id.picture_portrait_list;
            RecyclerView picturePortraitList = rootView.findViewById(com.valvarel.pixbe.R.id.picture_portrait_list);
            if (picturePortraitList == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.picture_portrait_msv;
            MultiStateView picturePortraitMsv = rootView.findViewById(com.valvarel.pixbe.R.id.picture_portrait_msv);
            if (picturePortraitMsv == null) {
                // Example: if the list is found but picture_portrait_msv is not, id holds the msv
                // id at the break, and the found list is discarded along with the rest of the
                // attempt.
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.picture_portrait_tip;
            TextView picturePortraitTip = rootView.findViewById(com.valvarel.pixbe.R.id.picture_portrait_tip);
            if (picturePortraitTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityPicturePortraitActBinding((LinearLayout) rootView, picturePortraitList,
                    picturePortraitMsv, picturePortraitTip);
        }
        // This is reached only through a break, with id holding the lookup that just returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
