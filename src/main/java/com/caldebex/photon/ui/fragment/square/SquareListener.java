/*
 * Defines the callbacks the square adapter uses to report banner clicks, banner page selections
 * and preference tag taps, on top of the photo actions inherited from
 * StaggeredPhotoActionListener.
 */
package com.caldebex.photon.ui.fragment.square;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.model.bean.RecommendTagInfo;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.StaggeredPhotoActionListener;

public abstract class SquareListener extends StaggeredPhotoActionListener {
    public SquareListener(FragmentActivity activity, IPhotoAdapter adapter) {
        super(activity, adapter);
    }

    /**
     * Receives the banner on the page that was clicked.
     */
    public abstract void onBannerItemClick(Banner banner);

    /**
     * 当 Banner Item 滑动亮起
     */
    public abstract void onBannerItemLight(Banner banner);

    /**
     * The position is the tag's index within the bound item's preference tag list.
     */
    public abstract void onTagItemClick(RecommendTagInfo tag, int position);
}
