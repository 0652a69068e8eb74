/*
 * Binds a layout whose LinearLayout root holds a back ImageView, a TextView and a FrameLayout,
 * exposed as final fields. Both inflate overloads end in bind, which finds the three children by
 * id in order and throws a NullPointerException naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityContainerRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnChange;

    @NonNull
    public final FrameLayout flContainerRecommend;

    private ActivityContainerRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnBack, @NonNull TextView btnChange,
            @NonNull FrameLayout flContainerRecommend) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChange = btnChange;
        this.flContainerRecommend = flContainerRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false builds layout params for it while still
        // returning the layout root; the manual add requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_container_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerRecommendBinding bind(@NonNull View rootView) {

        int id;
        // Each break jumps to the throw with id still set to the last id tried. For example, if
        // btn_change is absent, btn_back was found, id is R.id.btn_change, and
        // fl_container_recommend is never searched.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_change;
            TextView btnChange = rootView.findViewById(id);
            if (btnChange == null) {
                break missingId;
            }

            id = R.id.fl_container_recommend;
            FrameLayout flContainerRecommend = rootView.findViewById(id);
            if (flContainerRecommend == null) {
                break missingId;
            }

            // All three views exist at this point; the cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityContainerRecommendBinding((LinearLayout) rootView, btnBack,
                    btnChange, flContainerRecommend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
