/*
 * Binds the provider_previousperiod layout, whose ConstraintLayout root holds two TextViews and a
 * nested ConstraintLayout found by id. Ids come from three R classes, the app's own,
 * com.valvarel.pixbe.R and androidx.room.R, and all three lookups must succeed against the
 * inflated tree for bind to return. Callers reach bind through inflate or with a view they
 * inflated themselves.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ProviderPreviousperiodBinding implements ViewBinding {
    /**
     * The root handed to bind; a different field from rootview below, which is looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView checkperiod;

    /**
     * Found by findViewById, which also matches the view it is called on, so this can be the same
     * object as the root if the root carries that id.
     */
    @NonNull
    public final ConstraintLayout rootview;

    @NonNull
    public final TextView time;

    /**
     * Reached only from bind after all three lookups succeed; the root and rootview arrive as
     * separate arguments of the same type.
     */
    private ProviderPreviousperiodBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView checkperiod, @NonNull ConstraintLayout rootview,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.checkperiod = checkperiod;
        this.rootview = rootview;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderPreviousperiodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderPreviousperiodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; when attachToParent is set, addView attaches it and
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.provider_previousperiod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderPreviousperiodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkperiod;
            TextView checkperiod = rootView.findViewById(id);
            if (checkperiod == null) {
                break missingId;
            }

            // This id is read from com.valvarel.pixbe.R and not from the app's own R class.
            id = com.valvarel.pixbe.R.id.rootview;
            ConstraintLayout rootview = rootView.findViewById(id);
            if (rootview == null) {
                break missingId;
            }

            // The view in the layout must carry the same numeric id as androidx.room.R.id.time for
            // this lookup to find it.
            id = androidx.room.R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            return new ProviderPreviousperiodBinding((ConstraintLayout) rootView, checkperiod,
                    rootview, time);
        }
        // id is whichever of the three ids was tried last, so the message names the first missing
        // view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
