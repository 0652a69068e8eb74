/*
 * Binds the country list layout: a constraint layout root with an included toolbar, a country
 * recycler view, and a search row with an input field and a cancel button. The included toolbar is
 * wrapped in its own ToolbarLayoutBinding, while the other children are stored as found. Both
 * inflate overloads end in bind, which throws NullPointerException naming the first required id it
 * cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAccountCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarLayoutBinding appbarLayout;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final ImageButton searchCancel;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final LinearLayout searchLayout;

    private ActivityAccountCountryBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ToolbarLayoutBinding appbarLayout, @NonNull RecyclerView rvCountry,
                                          @NonNull ImageButton searchCancel, @NonNull TextInputEditText searchInput,
                                          @NonNull LinearLayout searchLayout) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.rvCountry = rvCountry;
        this.searchCancel = searchCancel;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from XML are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountCountryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCountryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.appbarLayout;
            // Looked up as a plain View, because only its presence is needed before the nested
            // bind.
            View appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }
            // The included layout is bound only after its root is found, so a missing appbarLayout
            // id is reported here before any toolbar child is looked at.
            ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

            id = R.id.rv_country;
            RecyclerView rvCountry = (RecyclerView) rootView.findViewById(id);
            if (rvCountry == null) {
                break missingId;
            }

            id = R.id.search_cancel;
            ImageButton searchCancel = (ImageButton) rootView.findViewById(id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.search_input;
            TextInputEditText searchInput = (TextInputEditText) rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            // Checks run in field order, so when several ids are missing, only the first one is
            // named, with appbarLayout checked before rv_country and so on.
            return new ActivityAccountCountryBinding((ConstraintLayout) rootView,
                    binding_appbarLayout, rvCountry, searchCancel, searchInput, searchLayout);
        }
        // getResourceName returns the package-qualified name, ending in :id/ followed by the entry
        // name, for example search_input, which makes the message point at the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
