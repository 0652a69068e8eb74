/*
 * Binds the item_location_city layout, a ConstraintLayout with a TextView and an ImageView.
 * inflate creates the tree, adds it to a parent if asked, and defers to bind. bind resolves
 * city_name and then city_selected, and builds the binding only when both are present. Otherwise
 * it reports the first missing id.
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

public final class ItemLocationCityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final ImageView citySelected;

    private ItemLocationCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityName,
            @NonNull ImageView citySelected) {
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
    public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout parameters, and the view is added by hand below.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_location_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationCityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Example: if city_name exists but city_selected does not, id ends as city_selected and
        // that name appears in the exception.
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

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemLocationCityBinding((ConstraintLayout) rootView, cityName, citySelected);
        }
        // Only the break path reaches here, and getResourceName turns id into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
