/*
 * Gives typed access to the views of the NFT wallet layout. Either inflate overload builds the
 * view tree from the layout resource and passes it to bind. bind finds the RecyclerView, the
 * MultiStateView and the PixSwipeRefreshLayout and stores them in final fields next to the
 * LinearLayout root. It stops at the first view it cannot find and throws, so a binding is only
 * built when all three views exist.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityNftWalletBinding implements ViewBinding {
    /**
     * This field is private and is returned through getRoot, which narrows the return type of
     * ViewBinding.getRoot to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final MultiStateView stateView;

    @NonNull
    public final PixSwipeRefreshLayout swipeRefreshLayout;

    private ActivityNftWalletBinding(@NonNull LinearLayout rootView,
                                     @NonNull RecyclerView recyclerview, @NonNull MultiStateView stateView,
                                     @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.stateView = stateView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNftWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false builds a tree that has no parent layout parameters and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNftWalletBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false for attachToParent, so it returns the inflated root
        // rather than parent, and bind works on that root. The parent can still supply layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_nft_wallet, parent, false);
        // If attachToParent is true, parent must not be null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNftWalletBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // These ids are taken from com.valvarel.pixbe.R and not this package's R, so the
            // layout must use the same id values.
            id = com.valvarel.pixbe.R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.state_view;
            MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
            // Example: if recyclerview is found but state_view is not, id still holds the
            // state_view id when the block exits, so the message names state_view and the found
            // list is discarded.
            if (stateView == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
            PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityNftWalletBinding((LinearLayout) rootView, recyclerview, stateView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
