/*
 * Gives typed access to the pass-on list layout: an included toolbar bound through
 * ToolbarLayoutNoShadowBinding, a MultiStateView, a RecyclerView and a PixSwipeRefreshLayout under
 * a ConstraintLayout root. Both inflate overloads lead to bind, which looks up the four views in
 * declaration order and fills the final fields. A missing view stops the lookups and causes a
 * NullPointerException that names its id, so a binding only exists when all four were found.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.kennyc.view.MultiStateView;

public final class ActivityPassOnListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the no-shadow toolbar binding, not the black variant that the pass-on layout uses,
     * even though both are found under the same appbarLayout_noShadow id.
     */
    @NonNull
    public final ToolbarLayoutNoShadowBinding appbarLayoutNoShadow;

    @NonNull
    public final MultiStateView multiStateView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PixSwipeRefreshLayout swipeRefreshLayout;

    private ActivityPassOnListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ToolbarLayoutNoShadowBinding appbarLayoutNoShadow,
                                      @NonNull MultiStateView multiStateView,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull PixSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appbarLayoutNoShadow = appbarLayoutNoShadow;
        this.multiStateView = multiStateView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPassOnListBinding inflate(@NonNull LayoutInflater inflater) {
        // This passes a null parent and false, so the tree comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassOnListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater gets false, the call returns the inflated root and not parent,
        // which keeps bind pointed at this layout's tree.
        View root = inflater.inflate(R.layout.activity_pass_on_list, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPassOnListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
            View appbarLayoutNoShadow = rootView.findViewById(com.valvarel.pixbe.R.id.appbarLayout_noShadow);
            if (appbarLayoutNoShadow == null) {
                break missingId;
            }
            // The toolbar binding is built before the other views are checked, so a later missing
            // view throws away this nested binding along with the views already found.
            ToolbarLayoutNoShadowBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBinding.bind(appbarLayoutNoShadow);

            id = R.id.multiStateView;
            MultiStateView multiStateView = rootView.findViewById(R.id.multiStateView);
            if (multiStateView == null) {
                break missingId;
            }

            // The recyclerView and swipeRefreshLayout ids come from com.valvarel.pixbe.R, and
            // multiStateView comes from this package's R.
            id = com.valvarel.pixbe.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(com.valvarel.pixbe.R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.swipeRefreshLayout;
            PixSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.valvarel.pixbe.R.id.swipeRefreshLayout);
            // Example: if every view except swipeRefreshLayout is found, id holds the
            // swipeRefreshLayout id at the break, and the exception names it after three
            // successful lookups.
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPassOnListBinding((ConstraintLayout) rootView, binding_appbarLayoutNoShadow,
                    multiStateView, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
