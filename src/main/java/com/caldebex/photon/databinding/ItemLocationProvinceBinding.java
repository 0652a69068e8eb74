/*
 * Binds the item_location_province layout to the same two ids, city_name and city_selected, that
 * the city item uses. Lookups are scoped to this layout's root, so the shared ids do not clash.
 * inflate builds the tree and, if asked, adds it to a parent before bind runs. bind checks both
 * views in order and throws on the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemLocationProvinceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final ImageView citySelected;

    private ItemLocationProvinceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cityName, @NonNull ImageView citySelected) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.citySelected = citySelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only. Because the adding is done below,
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationProvinceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: a root missing city_name breaks at once with id set to city_name, and
        // city_selected is not searched.
        missingId: {
            id = R.id.city_name;
            TextView cityName = rootView.findViewById(id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.city_selected;
            ImageView citySelected = rootView.findViewById(id);
            if (citySelected == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException for a root of
            // another class.
            return new ItemLocationProvinceBinding((ConstraintLayout) rootView, cityName,
                    citySelected);
        }
        // Reached only by a break, with id naming the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
