/*
 * Wraps the calendar-end item, which has no child views to bind, so the binding holds only its
 * LinearLayout root. inflate creates the layout detached, optionally adds it to a parent, and
 * calls bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCalendarEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemCalendarEndBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCalendarEndBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCalendarEndBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // root is always the inflated item, because the inflater is never asked to attach it.
        View root = layoutInflater.inflate(R.layout.item_calendar_end, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarEndBinding bind(@NonNull View view) {
        // The only check is that the view is non-null. A null view gets the fixed message
        // rootView.
        if (view != null) {
            // The cast requires the root to be a LinearLayout.
            return new ItemCalendarEndBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
