/*
 * Binds a calendar month header to its LinearLayout root, a plain divider view and a month
 * TextView. inflate creates the layout detached, optionally adds it to a parent, and calls bind.
 * bind resolves both children in order and throws, naming the first that is missing.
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

public final class ItemCalendarMonthBinding implements ViewBinding {
    @NonNull
    public final View line1;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvMonth;

    private ItemCalendarMonthBinding(@NonNull LinearLayout rootView, @NonNull View line1, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.line1 = line1;
        this.tvMonth = tvMonth;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCalendarMonthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached returns the header itself, so bind sees the layout's root view.
        View root = layoutInflater.inflate(R.layout.item_calendar_month, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarMonthBinding bind(@NonNull View view) {
        // i starts at line1 and moves to tv_month after line1 is found. If line1 exists but
        // tv_month does not, the message names tv_month.
        int i = R.id.line1;
        View line1 = view.findViewById(R.id.line1);
        if (line1 != null) {
            i = R.id.tv_month;
            TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
            if (tvMonth != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new ItemCalendarMonthBinding((LinearLayout) view, line1, tvMonth);
            }
        }
        // getResourceName converts the ID held in i into a readable name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
