/*
 * Binds the activity_sub_orderlist_layout layout, a LinearLayout root holding a toolbar section
 * and the recyclerOrder list. inflate builds the tree and calls bind. bind wraps the
 * appbarLayout_noShadow view in a ToolbarLayoutNoShadowBlackBinding, then finds recycler_order,
 * and throws a NullPointerException naming the first ID it could not find.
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

public final class ActivitySubOrderlistLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the view with the appbarLayout_noShadow ID, which is resolved
     * through com.valvarel.pixbe.R.
     */
    @NonNull
    public final ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow;

    /**
     * Must be a RecyclerView or a subclass; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerOrder;

    private ActivitySubOrderlistLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarLayoutNoShadowBlackBinding appbarLayoutNoShadow,
            @NonNull RecyclerView recyclerOrder) {
        this.rootView = rootView;
        this.appbarLayoutNoShadow = appbarLayoutNoShadow;
        this.recyclerOrder = recyclerOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubOrderlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_sub_orderlist_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubOrderlistLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.valvarel.pixbe.R.id.appbarLayout_noShadow;
            View appbarLayoutNoShadow = rootView.findViewById(id);
            if (appbarLayoutNoShadow != null) {
                // The toolbar view is wrapped before recycler_order is checked, so if
                // ToolbarLayoutNoShadowBlackBinding.bind throws, that comes ahead of a missing
                // recycler_order.
                ToolbarLayoutNoShadowBlackBinding binding_appbarLayoutNoShadow = ToolbarLayoutNoShadowBlackBinding.bind(appbarLayoutNoShadow);
                id = R.id.recycler_order;
                RecyclerView recyclerOrder = rootView.findViewById(id);
                if (recyclerOrder != null) {
                    // The root is cast to LinearLayout only here, after both lookups succeed.
                    return new ActivitySubOrderlistLayoutBinding((LinearLayout) rootView, binding_appbarLayoutNoShadow, recyclerOrder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
