/*
 * Shows a post's images by inflating one of nine grid layouts picked by image count and filling
 * its image views with Glide. The constructor builds two lookup tables, one from image count to
 * layout and one from slot number to view id. displayMediaContent, which overrides the base hook,
 * uses these tables to inflate the grid, size a lone image and load each picture. It also wires
 * each tap to the actions listener with preview data for all slots. isGroupUse reports the group
 * flag set by the second constructor.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.glide.UploadImageLoader;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.AspectRatioImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListPostsImageViewHolder extends ListPostsViewHolder {

    /**
     * Keys are image counts 1 to 9; SparseIntArray returns 0 for any other count.
     */
    private SparseIntArray layoutMap;

    /**
     * Keys are slot numbers 1 to 9, mapped to the view ids looked up in the inflated grid.
     */
    private SparseIntArray imageViewMap;

    private boolean isGroup = false;

    public ListPostsImageViewHolder(Activity context, int source, View itemView, int headerSize){
        super(context,source,itemView,headerSize);

        layoutMap = new SparseIntArray();

        layoutMap.put(1, R.layout.item_picture_detail_one);
        layoutMap.put(2, R.layout.item_picture_detail_two);
        layoutMap.put(3, R.layout.item_picture_detail_three);
        layoutMap.put(4, R.layout.item_picture_detail_four);
        layoutMap.put(5, R.layout.item_picture_detail_five);
        layoutMap.put(6, R.layout.item_picture_detail_six);
        layoutMap.put(7, R.layout.item_picture_detail_seven);
        layoutMap.put(8, R.layout.item_picture_detail_eight);
        layoutMap.put(9, R.layout.item_picture_detail_nine);


        imageViewMap = new SparseIntArray();

        imageViewMap.put(1, R.id.picture_detail_one);
        imageViewMap.put(2, R.id.picture_detail_two);
        imageViewMap.put(3, R.id.picture_detail_three);
        imageViewMap.put(4, R.id.picture_detail_four);
        imageViewMap.put(5, R.id.picture_detail_five);
        imageViewMap.put(6, R.id.picture_detail_six);
        imageViewMap.put(7, R.id.picture_detail_seven);
        imageViewMap.put(8, R.id.picture_detail_eight);
        imageViewMap.put(9, R.id.picture_detail_nine);
    }


    /**
     * Sets the group flag returned by isGroupUse and the inherited isAiWorksList flag after the
     * common setup.
     */
    public ListPostsImageViewHolder(Activity context, int source, View itemView, int headerSize, boolean isGroup, boolean isAiWorksList){
        this(context,source,itemView,headerSize);
        this.isGroup = isGroup;
        this.isAiWorksList = isAiWorksList;
    }



    private void displayImage(final AspectRatioImageView imageView, ImageInfo imageInfo, int size) {
        // A single image whose resolved address does not start with http is decoded at screen
        // width with proportional height; a 3000 wide by 2000 high photo on a 1080 screen gives
        // 1080 by 720, with the multiplication done before the integer division.
        if (size <= 1 && imageInfo.getPhotoMiddlelUrl() != null &&
                !UploadImageLoader.getUrl(imageInfo.getPhotoMiddlelUrl()).startsWith("http")) {
            Glide.with(mContext).asBitmap().load(imageInfo.getPhotoMiddlelUrl()).apply(options
                    .override(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * imageInfo.getPhotoHeight() /
                            imageInfo.getPhotoWidth())).into(imageView);
        } else {
            // All other cases load the middle-size URL for one image or the small URL for grids,
            // with a 500 ms cross-fade.
            Glide.with(mContext).asBitmap().load(size <= 1 ? imageInfo.getPhotoMiddlelUrl() : imageInfo.getPhotoSmallUrl())
                    .transition(BitmapTransitionOptions.withCrossFade(500))
                    .apply(options).into(imageView);
        }
    }

    @Override
    protected void displayMediaContent(final DiscoverHotspot item, FrameLayout imageContainer) {
        // With no images the container is left untouched and keeps whatever it held.
        if (item == null || item.getImages() == null || item.getImages().size() <= 0) {
            return;
        }
        final List<ImageInfo> images = item.getImages();
        int imgSize = images.size();
        // More than nine images has no mapping, so SparseIntArray returns 0 and nothing is inflated.
        int layout = layoutMap.get(imgSize);
        if (layout == 0) {
            return;
        }
        // Logged on each display of a post that has one to nine images.
        AnalyticsUtils.getInstance().logEvent("Posts_Action", "WorkList_1", item.getPermlink());
        View view = LayoutInflater.from(mContext).inflate(layout, null);
        // The old grid is removed first, so rebinding a recycled holder does not stack layouts.
        imageContainer.removeAllViews();
        imageContainer.addView(view);

        // Raw map from slot number to view: every slot 1 to 9 is put in, even when the layout
        // lacks that view, and the whole map goes to generatePreViewInfos.
        Map imageMap = new HashMap<>();

        for (int index = 1; index < 10; index++) {
            final AspectRatioImageView imageView = view.findViewById(imageViewMap.get(index));

            imageMap.put(index, imageView);

            if(imageView == null){
                continue;
            }
            int imageIndex = index - 1;
            // Slots beyond the image count are left unloaded and get no click handler.
            if(imageIndex >= imgSize){
                continue;
            }
            if (imgSize == 1) {
                // Height over width as a float, clamped to the inherited minRatio and maxRatio;
                // for example, 4000 high by 1000 wide gives 4.0, which is replaced by maxRatio
                // whenever 4.0 exceeds it.
                float ratio = (float) images.get(imageIndex).getPhotoHeight() / images.get(imageIndex).getPhotoWidth();
                if (ratio < minRatio) {
                    imageView.setAspectRatio(minRatio);
                } else if (ratio > maxRatio) {
                    imageView.setAspectRatio(maxRatio);
                } else {
                    imageView.setAspectRatio(ratio);
                }
            }

            displayImage(imageView, images.get(imageIndex), imgSize);

            // Zero-based position of this image, so tapping slot 3 reports position 2.
            final int finalIndex = imageIndex;
            imageView.setOnClickListener((clickedView) -> {
                // Taps do nothing when there is no listener or the post is marked illegal.
                if (mItemListener != null && !item.isIllegal()) {
                    AnalyticsUtils.getInstance().logEvent("Posts_Action", "WorkList_2", item.getPermlink());
                    mItemListener.onPhotoClick(PixgramUtils.generatePreViewInfos(images,
                            imageMap, item.getAuthor(), item.getPermlink(),
                            item.getNickName(), item.getHeaderUrl(), item.hasWallpaperSellPermission()), finalIndex);
                }
            });
        }
    }

    @Override
    protected boolean isGroupUse() {
        return isGroup;
    }
}
