/*
 * Carries the banner list for the discover feed's top row; the list stays null until setBanners.
 * getViewType returns IPhotoType.TYPE_HOTSPOT_BANNER while getItemType returns 0, and
 * getCachePhotoUrl always returns null.
 */
package com.caldebex.photon.ui.fragment.square;

import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.IPhotoType;
import com.caldebex.photon.utils.INonProguard;
import java.util.List;

/**
 * The banner row at the top of the discover feed.
 */
public class BannerItemInfo implements INonProguard, IPhotoItem {
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public String getCachePhotoUrl() {
        return null;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return IPhotoType.TYPE_HOTSPOT_BANNER;
    }
}
