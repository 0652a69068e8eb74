/*
 * Exposes the views of provider_viphome_open: TextViews named and, faq and vipProtocol, plus a
 * divder view, under a ConstraintLayout root. inflate produces the tree and bind resolves the four
 * children in a fixed order, mixing ids from the app's R with one from com.valvarel.pixbe.R. A
 * lookup that returns null stops binding and raises a NullPointerException naming that resource.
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

public final class ProviderViphomeOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView and;

    /**
     * Typed as plain View, so any view class carrying the divder id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View divder;

    @NonNull
    public final TextView faq;

    @NonNull
    public final TextView vipProtocol;

    /**
     * Only bind constructs this, after each of the four lookups has returned non-null.
     */
    private ProviderViphomeOpenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView and,
            @NonNull View divder, @NonNull TextView faq, @NonNull TextView vipProtocol) {
        this.rootView = rootView;
        this.and = and;
        this.divder = divder;
        this.faq = faq;
        this.vipProtocol = vipProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderViphomeOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderViphomeOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent set, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.provider_viphome_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderViphomeOpenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step assigns id before its lookup, so a break leaves id naming the view that
            // was missing.
            id = R.id.and;
            TextView and = rootView.findViewById(id);
            if (and == null) {
                break missingId;
            }

            id = R.id.divder;
            View divder = rootView.findViewById(id);
            if (divder == null) {
                break missingId;
            }

            // The faq id is read from com.valvarel.pixbe.R, while the other ids here come from
            // the app's R class.
            id = com.valvarel.pixbe.R.id.faq;
            TextView faq = rootView.findViewById(id);
            if (faq == null) {
                break missingId;
            }

            id = R.id.vip_protocol;
            TextView vipProtocol = rootView.findViewById(id);
            if (vipProtocol == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type fails this cast with
            // ClassCastException.
            return new ProviderViphomeOpenBinding((ConstraintLayout) rootView, and, divder, faq,
                    vipProtocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
