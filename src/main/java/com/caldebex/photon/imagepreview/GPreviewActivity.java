/*
 * Shows a full-screen pager of the images listed in the launching intent, starting at the
 * requested index. onCreate reads the extras and builds a PagerAdapter whose pages load through
 * the shared ZoomMediaLoader. It then picks either a dot view or an "n/total" text as the
 * indicator. showPage runs for the first page and on every page change, refreshing the counter and
 * the camera-data panel from the current item.
 */
package com.caldebex.photon.imagepreview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caldebex.photon.databinding.ActivityImagePreviewPhotoBinding;
import com.caldebex.photon.databinding.FragmentImagePhotoLayoutBinding;
import com.caldebex.photon.imagepreview.enitity.ExifInfo;
import com.caldebex.photon.imagepreview.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of images that GPreviewBuilder opens: one zoomable page per item, a dot or
 * number indicator, and the shooting information of photos that have it.
 */
public class GPreviewActivity extends AppCompatActivity {

    /**
     * Keys shared with GPreviewBuilder; a key renamed on one side only is silently lost, since
     * each read below falls back to a default.
     */
    static final String EXTRA_DATA = "imagePaths";
    static final String EXTRA_INDEX = "position";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_SINGLE_SHOW_TYPE = "isSingleShowType";
    static final String EXTRA_SINGLE_FLING = "isSingleFling";

    private ActivityImagePreviewPhotoBinding mBinding;
    private List<IThumbViewInfo> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityImagePreviewPhotoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ArrayList<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra(EXTRA_DATA);
        // A missing list becomes empty, so getCount and showPage never see null.
        mItems = items == null ? new ArrayList<>() : items;
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        GPreviewBuilder.IndicatorType type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(EXTRA_TYPE);
        boolean singleFling = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        // Zero or one item hides the indicator unless the single-show flag is set; two or more
        // items always show it.
        boolean hideIndicator = mItems.size() <= 1 && !getIntent().getBooleanExtra(EXTRA_SINGLE_SHOW_TYPE, false);

        mBinding.previewDownload.setVisibility(View.GONE);
        mBinding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each position inflates a fresh page and destroyItem removes it, so no page view
                // is reused.
                FragmentImagePhotoLayoutBinding page = FragmentImagePhotoLayoutBinding.inflate(
                        LayoutInflater.from(container.getContext()), container, false);
                IThumbViewInfo item = mItems.get(position);
                page.btnVideo.setVisibility(TextUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);
                page.longimage.setVisibility(View.GONE);
                page.loading.setVisibility(View.VISIBLE);
                // Uses the big url unless it is empty; the interface default returns getUrl
                // anyway.
                String url = TextUtils.isEmpty(item.getBigUrl()) ? item.getUrl() : item.getBigUrl();
                // Throws IllegalStateException if ZoomMediaLoader.init was never called.
                ZoomMediaLoader.getInstance().getLoader().displayImage(container.getContext(), url, page.photoView,
                        new IZoomMediaLoader.LoadListener() {
                            @Override
                            public void onLoaded() {
                                // Both callbacks hide the spinner, so a loader that never calls
                                // back leaves it spinning.
                                page.loading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailed() {
                                page.loading.setVisibility(View.GONE);
                            }
                        });
                if (singleFling) {
                    page.photoView.setOnViewTapListener((view, x, y) -> finish());
                }
                container.addView(page.getRoot());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mBinding.viewPager.setCurrentItem(index, false);

        // Any type but Number, including null when none was set, selects the dot view.
        boolean dots = type != GPreviewBuilder.IndicatorType.Number;
        mBinding.bezierBannerView.setVisibility(!hideIndicator && dots ? View.VISIBLE : View.GONE);
        mBinding.ltAddDot.setVisibility(!hideIndicator && !dots ? View.VISIBLE : View.GONE);
        if (!hideIndicator && dots) {
            // Attaching reads the adapter count once, so it must follow setAdapter.
            mBinding.bezierBannerView.attachToViewpager(mBinding.viewPager);
        }
        mBinding.previewExifBtn.setOnClickListener(v -> {
            // Toggles the panel; the listener is told only on opening, not on closing.
            boolean show = mBinding.previewExif.getVisibility() != View.VISIBLE;
            mBinding.previewExif.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && GPreviewBuilder.sExifShowListener != null) {
                GPreviewBuilder.sExifShowListener.onExifShow(v);
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dot view follows scrolling through its own listener; this one updates the
                // text and the panel.
                showPage(position);
            }
        });
        // Called by hand because the earlier setCurrentItem ran before this listener existed.
        showPage(index);
    }

    private void showPage(int position) {
        // One-based: position 2 of 5 items reads "3/5".
        mBinding.ltAddDot.setText((position + 1) + "/" + mItems.size());
        // Guards a position past the end, e.g. 0 on an empty list, which then hides the camera
        // button.
        IThumbViewInfo item = position < mItems.size() ? mItems.get(position) : null;
        ExifInfo exif = item == null ? null : item.getExifInfo();
        mBinding.previewExifBtn.setVisibility(exif == null ? View.GONE : View.VISIBLE);
        // Every page change closes the panel, even when the new item has camera data.
        mBinding.previewExif.setVisibility(View.GONE);
        // The model is joined to the make with a space, e.g. make "A" and model "B" give "A B"; an
        // empty model shows the make alone.
        if (exif != null) {
            set(mBinding.previewExifMake, TextUtils.isEmpty(exif.getModel()) ? exif.getMake() : exif.getMake() + " " + exif.getModel());
            set(mBinding.previewExifLens, exif.getLensModel());
            set(mBinding.previewExifExp, exif.getExposureTime());
            set(mBinding.previewExifFnumber, exif.getFNumber());
            set(mBinding.previewExifFocal, exif.getFocalLength());
            set(mBinding.previewExifIso, exif.getPhotographicSensitivity());
            set(mBinding.previewExifTime, exif.getDateTimeOriginal());
        }
    }

    /**
     * Null becomes empty text, so a field missing on this page does not keep the previous page's
     * value.
     */
    private static void set(TextView view, String value) {
        view.setText(value == null ? "" : value);
    }
}
