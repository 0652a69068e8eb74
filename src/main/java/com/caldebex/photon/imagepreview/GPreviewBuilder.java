/*
 * Collects preview options into an intent for GPreviewActivity and starts it from an Activity or
 * from a Fragment's host activity. Each setter writes one extra and returns the builder, so calls
 * chain in any order before start. A later call for the same option overwrites the earlier one.
 * The exif listener is the one option kept outside the intent, in a static field the activity
 * reads.
 */
package com.caldebex.photon.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.caldebex.photon.imagepreview.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image preview: the items to show, which one first, the page indicator
 * (dots or numbers), and the preview's options.
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    /** Told when the user opens a photo's shooting information. */
    public interface OnExifShowListener {
        void onExifShow(View view);
    }

    /**
     * Static because a listener cannot travel in an intent; each new builder clears it, so a
     * listener set for one preview does not carry into the next.
     */
    static OnExifShowListener sExifShowListener;

    private final Activity mActivity;
    private final Intent mIntent;
    private View mShareView;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
        mIntent = new Intent(activity, GPreviewActivity.class);
        sExifShowListener = null;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public static GPreviewBuilder from(Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so build only while it is.
        return new GPreviewBuilder(fragment.requireActivity());
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        // Copies into an ArrayList because the intent call takes one; the items must be
        // Parcelable, which IThumbViewInfo guarantees.
        mIntent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_DATA, new ArrayList<>(data));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(GPreviewActivity.EXTRA_TYPE, type);
        return this;
    }

    /** True shows the page indicator even for a single item. */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        mIntent.putExtra(GPreviewActivity.EXTRA_SINGLE_SHOW_TYPE, singleShowType);
        return this;
    }

    /** True closes the preview with a single tap on the image. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mIntent.putExtra(GPreviewActivity.EXTRA_SINGLE_FLING, singleFling);
        return this;
    }

    /** True asks for the images to be shown as still bitmaps. */
    public GPreviewBuilder setShowAsBitmap(boolean showAsBitmap) {
        mIntent.putExtra("isShowAsBitmap", showAsBitmap);
        return this;
    }

    public GPreviewBuilder setExifShowListener(OnExifShowListener listener) {
        sExifShowListener = listener;
        return this;
    }

    /** The preview opens growing out of this view. */
    public GPreviewBuilder shareAnimation(View view) {
        mShareView = view;
        return this;
    }

    public void start() {
        if (mShareView != null) {
            // Scales the new window up from the shared view's bounds, from its top-left corner at
            // 0,0 to its measured width and height; a view not yet laid out has zero size.
            mActivity.startActivity(mIntent, ActivityOptionsCompat.makeScaleUpAnimation(mShareView, 0, 0,
                    mShareView.getWidth(), mShareView.getHeight()).toBundle());
        } else {
            mActivity.startActivity(mIntent);
        }
    }
}
