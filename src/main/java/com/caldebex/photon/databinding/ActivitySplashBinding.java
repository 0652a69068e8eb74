/*
 * Binds the activity_splash layout, a LinearLayout root, to its logo image, skip text,
 * advertisement image and bottom text. inflate builds the tree and calls bind, which finds the
 * four views in order, all through com.caldebex.photon.R, and throws a NullPointerException naming
 * the first ID that is missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logoView;

    /**
     * Typed as TextView, so any TextView subclass, Button included, can carry skip_btn.
     */
    @NonNull
    public final TextView skipBtn;

    @NonNull
    public final ImageView splashAdvertisementView;

    @NonNull
    public final TextView splashBottomCopy;

    private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoView,
            @NonNull TextView skipBtn, @NonNull ImageView splashAdvertisementView,
            @NonNull TextView splashBottomCopy) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.skipBtn = skipBtn;
        this.splashAdvertisementView = splashAdvertisementView;
        this.splashBottomCopy = splashBottomCopy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; with attachToParent true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is logo_view, skip_btn, splash_advertisement_view, splash_bottom_copy;
            // id is set before each so the exception reports the first one not found.
            id = R.id.logo_view;
            ImageView logoView = rootView.findViewById(id);
            if (logoView != null) {
                id = R.id.skip_btn;
                TextView skipBtn = rootView.findViewById(id);
                if (skipBtn != null) {
                    id = R.id.splash_advertisement_view;
                    ImageView splashAdvertisementView = rootView.findViewById(id);
                    if (splashAdvertisementView != null) {
                        id = R.id.splash_bottom_copy;
                        TextView splashBottomCopy = rootView.findViewById(id);
                        if (splashBottomCopy != null) {
                            // The root is cast to LinearLayout only after all four views are
                            // found, so a root of another type fails here with ClassCastException.
                            return new ActivitySplashBinding((LinearLayout) rootView, logoView, skipBtn, splashAdvertisementView, splashBottomCopy);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
