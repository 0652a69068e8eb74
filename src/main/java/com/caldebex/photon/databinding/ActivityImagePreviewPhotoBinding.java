/*
 * Binds the photo preview layout: a frame-layout root containing a PhotoViewPager, a
 * BezierBannerView, a download button and a block of EXIF text views. Callers get a binding from
 * inflate or from bind. bind checks each required child by id in a fixed order and either returns
 * the binding or throws an exception that names the first id it could not find. The root is
 * exposed both through getRoot and as previewParent, so the two always refer to the same
 * FrameLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.imagepreview.wight.BezierBannerView;
import com.caldebex.photon.imagepreview.wight.PhotoViewPager;

public final class ActivityImagePreviewPhotoBinding implements ViewBinding {
    /**
     * The same object as previewParent; it is returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BezierBannerView bezierBannerView;

    @NonNull
    public final TextView ltAddDot;

    @NonNull
    public final AppCompatButton previewDownload;

    /**
     * Container for the EXIF text fields. The fields below are still looked up from the root, not
     * from this container, so each one only has to exist somewhere in the tree.
     */
    @NonNull
    public final LinearLayout previewExif;

    @NonNull
    public final ImageView previewExifBtn;

    @NonNull
    public final TextView previewExifExp;

    @NonNull
    public final TextView previewExifFnumber;

    @NonNull
    public final TextView previewExifFocal;

    @NonNull
    public final TextView previewExifIso;

    @NonNull
    public final TextView previewExifLens;

    @NonNull
    public final TextView previewExifMake;

    @NonNull
    public final TextView previewExifMakeTitle;

    @NonNull
    public final TextView previewExifTime;

    /**
     * Filled from the root itself in bind, with no id lookup, so it can never trigger the
     * missing-view error.
     */
    @NonNull
    public final FrameLayout previewParent;

    @NonNull
    public final PhotoViewPager viewPager;

    /**
     * Stores references only. Many adjacent parameters are TextViews, so if they were reordered
     * here without changing the call in bind, the values would swap silently with no compile
     * error.
     */
    private ActivityImagePreviewPhotoBinding(@NonNull FrameLayout rootView,
            @NonNull BezierBannerView bezierBannerView, @NonNull TextView ltAddDot,
            @NonNull AppCompatButton previewDownload, @NonNull LinearLayout previewExif,
            @NonNull ImageView previewExifBtn, @NonNull TextView previewExifExp,
            @NonNull TextView previewExifFnumber, @NonNull TextView previewExifFocal,
            @NonNull TextView previewExifIso, @NonNull TextView previewExifLens,
            @NonNull TextView previewExifMake, @NonNull TextView previewExifMakeTitle,
            @NonNull TextView previewExifTime, @NonNull FrameLayout previewParent,
            @NonNull PhotoViewPager viewPager) {
        this.rootView = rootView;
        this.bezierBannerView = bezierBannerView;
        this.ltAddDot = ltAddDot;
        this.previewDownload = previewDownload;
        this.previewExif = previewExif;
        this.previewExifBtn = previewExifBtn;
        this.previewExifExp = previewExifExp;
        this.previewExifFnumber = previewExifFnumber;
        this.previewExifFocal = previewExifFocal;
        this.previewExifIso = previewExifIso;
        this.previewExifLens = previewExifLens;
        this.previewExifMake = previewExifMake;
        this.previewExifMakeTitle = previewExifMakeTitle;
        this.previewExifTime = previewExifTime;
        this.previewParent = previewParent;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. An attachToParent of true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_image_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePreviewPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id first and then looks up the view, so a break leaves id at the
        // failing lookup. For example, if preview_exif_iso is absent, the eight lookups before it
        // succeed and the exception names preview_exif_iso.
        missingId: {
            id = R.id.bezierBannerView;
            BezierBannerView bezierBannerView = rootView.findViewById(id);
            if (bezierBannerView == null) {
                break missingId;
            }

            id = R.id.ltAddDot;
            TextView ltAddDot = rootView.findViewById(id);
            if (ltAddDot == null) {
                break missingId;
            }

            id = R.id.preview_download;
            AppCompatButton previewDownload = rootView.findViewById(id);
            if (previewDownload == null) {
                break missingId;
            }

            id = R.id.preview_exif;
            LinearLayout previewExif = rootView.findViewById(id);
            if (previewExif == null) {
                break missingId;
            }

            id = R.id.preview_exif_btn;
            ImageView previewExifBtn = rootView.findViewById(id);
            if (previewExifBtn == null) {
                break missingId;
            }

            id = R.id.preview_exif_exp;
            TextView previewExifExp = rootView.findViewById(id);
            if (previewExifExp == null) {
                break missingId;
            }

            id = R.id.preview_exif_fnumber;
            TextView previewExifFnumber = rootView.findViewById(id);
            if (previewExifFnumber == null) {
                break missingId;
            }

            id = R.id.preview_exif_focal;
            TextView previewExifFocal = rootView.findViewById(id);
            if (previewExifFocal == null) {
                break missingId;
            }

            id = R.id.preview_exif_iso;
            TextView previewExifIso = rootView.findViewById(id);
            if (previewExifIso == null) {
                break missingId;
            }

            id = R.id.preview_exif_lens;
            TextView previewExifLens = rootView.findViewById(id);
            if (previewExifLens == null) {
                break missingId;
            }

            id = R.id.preview_exif_make;
            TextView previewExifMake = rootView.findViewById(id);
            if (previewExifMake == null) {
                break missingId;
            }

            id = R.id.preview_exif_make_title;
            TextView previewExifMakeTitle = rootView.findViewById(id);
            if (previewExifMakeTitle == null) {
                break missingId;
            }

            id = R.id.preview_exif_time;
            TextView previewExifTime = rootView.findViewById(id);
            if (previewExifTime == null) {
                break missingId;
            }

            // The root doubles as previewParent. This cast runs before the viewPager lookup, so a
            // root that is not a FrameLayout throws ClassCastException even when viewPager exists.
            FrameLayout previewParent = (FrameLayout) rootView;

            // This is the last required lookup; the method reaches the constructor only after it
            // succeeds.
            id = R.id.viewPager;
            PhotoViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, with the root passed twice:
            // once as rootView and once as previewParent.
            return new ActivityImagePreviewPhotoBinding((FrameLayout) rootView, bezierBannerView,
                    ltAddDot, previewDownload, previewExif, previewExifBtn, previewExifExp,
                    previewExifFnumber, previewExifFocal, previewExifIso, previewExifLens,
                    previewExifMake, previewExifMakeTitle, previewExifTime, previewParent,
                    viewPager);
        }
        // Reached only through a break. getResourceName converts the id left by the failed lookup
        // into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
