/*
 * Binds a calendar day cell to its RelativeLayout root, an inner LinearLayout, and two TextViews
 * for the day and a check-in/check-out label. inflate creates the layout detached, optionally adds
 * it to a parent, and calls bind. bind finds the three children in order and throws, naming the
 * first that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemCalendarDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Differs from rootView only in letter case. rootview is a LinearLayout child found by ID,
     * while rootView is the RelativeLayout root.
     */
    @NonNull
    public final LinearLayout rootview;
    @NonNull
    public final TextView tvCheckInCheckOut;
    @NonNull
    public final TextView tvDay;

    private ItemCalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rootview, @NonNull TextView tvCheckInCheckOut, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.rootview = rootview;
        this.tvCheckInCheckOut = tvCheckInCheckOut;
        this.tvDay = tvDay;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_calendar_day, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarDayBinding bind(@NonNull View view) {
        // i walks rootview, tv_check_in_check_out and tv_day in turn. If the first two exist and
        // tv_day is missing, the message names tv_day. The rootview ID comes from another
        // package's R class.
        int i = com.valvarel.pixbe.R.id.rootview;
        LinearLayout rootview = (LinearLayout) view.findViewById(com.valvarel.pixbe.R.id.rootview);
        if (rootview != null) {
            i = R.id.tv_check_in_check_out;
            TextView tvCheckInCheckOut = (TextView) view.findViewById(R.id.tv_check_in_check_out);
            if (tvCheckInCheckOut != null) {
                i = R.id.tv_day;
                TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
                if (tvDay != null) {
                    // Reached only when all three children were found. The root must be a
                    // RelativeLayout for the cast to succeed.
                    return new ItemCalendarDayBinding((RelativeLayout) view, rootview, tvCheckInCheckOut, tvDay);
                }
            }
        }
        // Reached after the first null lookup, reporting the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
