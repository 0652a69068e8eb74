/*
 * Binds provider_viphome_pricelist, a FrameLayout root holding one RecyclerView. inflate builds
 * the tree and calls bind, and bind either returns a binding with a non-null recyclerView or
 * throws naming the missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ProviderViphomePricelistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ProviderViphomePricelistBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderViphomePricelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderViphomePricelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; the root is attached below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.provider_viphome_pricelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderViphomePricelistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is read from com.valvarel.pixbe.R; if no RecyclerView has that id, bind()
            // throws naming it.
            id = com.valvarel.pixbe.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
            return new ProviderViphomePricelistBinding((FrameLayout) rootView, recyclerView);
        }
        // With a single lookup, id here is always the recycler_view id from com.valvarel.pixbe.R.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
