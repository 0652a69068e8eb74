/*
 * Holds typed references to the views of the about layout: a linear layout root with one recycler
 * view. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * required child by id and throws if it is absent, so a binding never holds a null view.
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

public final class ActivityAboutPixbeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAbout;

    private ActivityAboutPixbeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAbout) {
        this.rootView = rootView;
        this.rvAbout = rvAbout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutPixbeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutPixbeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToParent false and adds the root by hand. This way bind always gets
        // the inflated root, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_about_pixbe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutPixbeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets a failed lookup break out with id still holding the id of the
        // missing view.
        missingId: {
            id = R.id.rv_about;
            RecyclerView rvAbout = (RecyclerView) rootView.findViewById(id);
            if (rvAbout == null) {
                break missingId;
            }

            return new ActivityAboutPixbeBinding((LinearLayout) rootView, rvAbout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
