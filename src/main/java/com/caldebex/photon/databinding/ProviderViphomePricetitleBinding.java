/*
 * Binds provider_viphome_pricetitle, exposing only its ConstraintLayout root with no child fields.
 * inflate creates the root and passes it to bind, which rejects null and casts.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ProviderViphomePricetitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores only the root; there are no child views to check.
     */
    private ProviderViphomePricetitleBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderViphomePricetitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderViphomePricetitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; the optional addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_viphome_pricetitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderViphomePricetitleBinding bind(@NonNull View rootView) {
        // There is no id lookup that could fail, so a null root is rejected explicitly, with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ProviderViphomePricetitleBinding((ConstraintLayout) rootView);
    }
}
