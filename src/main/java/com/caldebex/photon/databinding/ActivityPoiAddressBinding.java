/*
 * Holds direct references to the views of an inflated address-search layout: a keyword field, a
 * progress bar, a result list and an empty-state text. Both inflate overloads end in bind, and
 * callers may also call bind on a view they inflated themselves. bind stops at the first view it
 * cannot find and throws, so a returned instance never holds a null view.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class ActivityPoiAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etKeyword;

    @NonNull
    public final ProgressBar pbSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNoContent;

    private ActivityPoiAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
            @NonNull ProgressBar pbSearch, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvNoContent) {
        this.rootView = rootView;
        this.etKeyword = etKeyword;
        this.pbSearch = pbSearch;
        this.recyclerView = recyclerView;
        this.tvNoContent = tvNoContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_poi_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPoiAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named.
        int id;
        // Every failed lookup breaks to the shared error path below; falling through to the return
        // means all four views were found.
        missingId: {
            id = R.id.et_keyword;
            EditText etKeyword = rootView.findViewById(id);
            if (etKeyword == null) {
                break missingId;
            }

            id = R.id.pb_search;
            ProgressBar pbSearch = rootView.findViewById(id);
            if (pbSearch == null) {
                break missingId;
            }

            id = com.valvarel.pixbe.R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_no_content;
            TextView tvNoContent = rootView.findViewById(id);
            if (tvNoContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the given view is not a
            // LinearLayout.
            return new ActivityPoiAddressBinding((LinearLayout) rootView, etKeyword, pbSearch,
                    recyclerView, tvNoContent);
        }
        // id holds the last lookup tried, for example the pb_search id when the keyword field was
        // found but the progress bar was not, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
