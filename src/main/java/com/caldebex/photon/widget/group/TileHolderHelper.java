/*
 * Builds a grid of photo tiles inside a caller-supplied vertical LinearLayout and opens a
 * full-screen preview when a tile is tapped. onBindView drops photos without a positive width and
 * height and splits the rest into up to mRow rows of up to mMaxItemPerRow each. Each row becomes a
 * TileRowLinearLayout with a spacer beneath it, and bindRow then sizes every tile by its aspect
 * ratio, attaches a tap handler and loads the image with Glide. mImageViewHolders collects holders
 * across all rows in order, so a photo's index in the filtered list equals its holder's index.
 * showAnimation and computeBoundsBackward rely on that to choose the preview's start position and
 * each thumbnail's on-screen bounds.
 */
package com.caldebex.photon.widget.group;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.legacy.widget.Space;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.imagepreview.GPreviewBuilder;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.PreViewInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TileHolderHelper {

    /**
     * Fallback width/height ratio for a lone photo whose scaled height falls outside the band set
     * by MIN_SIMPLE_RATIO and MAX_SIMPLE_RATIO.
     */
    private final float SIMPLE_RATIO = 16f / 9f;

    /**
     * Together with MAX_SIMPLE_RATIO, this gives the band, as fractions of screen width, that a
     * single photo's scaled height must fall within to keep its own ratio.
     */
    private final float MIN_SIMPLE_RATIO = 1 / 3f;

    private final float MAX_SIMPLE_RATIO = 2 / 3f;
    private final float MAX_WIDTH_RATIO = 3f;
    private final float MIN_WIDTH_RATIO = 1f / 5f;

    private final Context mContext;
    private final int mMaxItemPerRow;
    private final int mRow;
    private final int mSpacingSize;
    private final int mUniformItemHeight;
    private final float mUniformContainerHWRatio;

    private final List<ImageViewHolder> mImageViewHolders;
    private final IHolderListener mHolderListener;

    /**
     * Screen width in pixels, read once at construction; single-photo rows compare their scaled
     * height against it.
     */
    private int screenSize;

    /**
     * Rebuilt on every tap in showAnimation, one entry per filtered photo.
     */
    private List<PreViewInfo> mPreViewInfos;

    /**
     * Shared constructor; the public overloads leave uniformItemHeight or uniformContainerHWRatio
     * at 0, which genRowLayout treats as unset. If both are positive, the fixed height wins.
     */
    private TileHolderHelper(
            Context context, IHolderListener holderListener,
            int maxItemPerRow, int row, int spacingSize,
            int uniformItemHeight, float uniformContainerHWRatio) {
        this.mContext = context;
        this.mHolderListener = holderListener;
        this.mImageViewHolders = new ArrayList<>();
        this.mMaxItemPerRow = maxItemPerRow;
        this.mRow = row;
        this.mSpacingSize = spacingSize;
        this.mUniformItemHeight = uniformItemHeight;
        this.mUniformContainerHWRatio = uniformContainerHWRatio;
        this.screenSize = context.getResources().getDisplayMetrics().widthPixels;
    }

    public TileHolderHelper(Context context, IHolderListener listener, int maxItemPerRow, int row, int spacingSize) {
        this(context, listener, maxItemPerRow, row, spacingSize, 0, 0);
    }

    public TileHolderHelper(Context context, IHolderListener listener, int maxItemPerRow, int row, int spacingSize, int itemHeight) {
        this(context, listener, maxItemPerRow, row, spacingSize, itemHeight, 0);
    }

    public TileHolderHelper(Context context, IHolderListener listener, int maxItemPerRow, int row, int spacingSize, float containerHWRatio) {
        this(context, listener, maxItemPerRow, row, spacingSize, 0, containerHWRatio);
    }

    /**
     * Creates one horizontal row with itemPerRow tile slots and appends each new holder to
     * mImageViewHolders. Every slot is a spacer followed by a zero-width container with weight 1;
     * bindRow later replaces that weight with the photo's aspect ratio.
     */
    private View genRowLayout(final int itemPerRow) {
        final TileRowLinearLayout rowLinearLayout = new TileRowLinearLayout(mContext);
        if (mUniformItemHeight > 0) {
            rowLinearLayout.setUniformHeight(mUniformItemHeight);
        } else if (mUniformContainerHWRatio > 0) {
            rowLinearLayout.setUniformHWRatio(mUniformContainerHWRatio);
        }
        rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < itemPerRow; i++) {
            final ImageViewHolder imageViewHolder = new ImageViewHolder();
            mImageViewHolders.add(imageViewHolder);

            // The first spacer is 0 px wide so gaps appear only between tiles; three tiles with 8
            // px spacing get spacers of 0, 8 and 8.
            final int spacing = (i == 0) ? 0 : mSpacingSize;
            final LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(spacing, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLinearLayout.addView(imageViewHolder.mLeftSpace, spaceLayoutParams);

            final LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            rowLinearLayout.addView(imageViewHolder.mImageContainer, imageViewLayoutParams);
        }
        return rowLinearLayout;
    }

    public void onBindView(LinearLayout layout, final List<ImageInfo> photos) {
        // Null or empty input returns early and leaves any previously bound views in place.
        if (photos == null || photos.isEmpty()) return;

        bindViewInternal(layout, photos);
    }

    /**
     * Keeps photos with positive width and height, in their original order, so the width/height
     * ratio in bindRow always has a positive divisor.
     */
    private List<ImageInfo> filterValidBeans(final List<ImageInfo> originPhotos) {
        final List<ImageInfo> result = new ArrayList<>();
        for (ImageInfo validBean : originPhotos) {
            if (validBean.getPhotoWidth() <= 0 || validBean.getPhotoHeight() <= 0) {
                continue;
            }
            result.add(validBean);
        }
        return result;
    }

    private void bindViewInternal(LinearLayout layout, final List<ImageInfo> photos) {
        // Clearing both the views and the holders restarts holder indices at 0, so they line up
        // with validPhotos again.
        layout.removeAllViews();
        mImageViewHolders.clear();

        // Counts photos consumed so far, so each row starts where the previous one stopped. With 7
        // valid photos, 3 rows and 3 per row, the rows take indices 0–2, 3–5 and 6.
        int firstItemIndexOrigin = 0;
        final List<ImageInfo> validPhotos = filterValidBeans(photos);

        for (int i = 0; i < mRow; i++) {
            final List<ImageInfo> rowPhotos = new ArrayList<>();
            int firstItemIndex = firstItemIndexOrigin;
            for (int j = 0; j < mMaxItemPerRow; j++) {
                final int index = firstItemIndex + j;
                if (index < validPhotos.size()) {
                    rowPhotos.add(validPhotos.get(index));
                    firstItemIndexOrigin++;
                }
            }
            // A row that received no photos adds nothing, so fewer than mRow rows appear when
            // photos run out.
            if (rowPhotos.size() > 0) {
                final List<ImageViewHolder> rowImageViewHolders = new ArrayList<>();
                layout.addView(genRowLayout(rowPhotos.size()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // A spacer mSpacingSize tall follows every row, including the last.
                LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mSpacingSize);
                layout.addView(new Space(mContext), spaceParams);

                // This row's holders sit at the same indices as its photos, because genRowLayout
                // has just appended exactly rowPhotos.size() holders.
                for (int k = 0; k < rowPhotos.size(); k++) {
                    final int index = firstItemIndex + k;
                    if (index < validPhotos.size()) {
                        rowImageViewHolders.add(mImageViewHolders.get(index));
                    }
                }
                bindRow(rowImageViewHolders, rowPhotos, validPhotos, firstItemIndex);
            }
        }
    }

    /**
     * For each tile, sets its layout weight and expected ratio, attaches the tap handler and
     * starts the image load. Holders without a matching photo are hidden.
     */
    private void bindRow(final List<ImageViewHolder> imageViewHolders, final List<ImageInfo> validRowPhotos,
                         final List<ImageInfo> originPhotos,
                         final int firstItemIndex) {
        for (int k = 0; k < imageViewHolders.size(); k++) {
            final ImageViewHolder imageViewHolder = imageViewHolders.get(k);
            if (k < validRowPhotos.size()) {
                imageViewHolder.setVisibility(View.VISIBLE);

                final ImageInfo postBean = validRowPhotos.get(k);
                LinearLayout.LayoutParams _params = (LinearLayout.LayoutParams) imageViewHolder.mImageContainer.getLayoutParams();

                // Width over height; a 1200×800 photo gives 1.5, so perPostHeight is 750 / 1.5 =
                // 500 for the 750 px decode width.
                float ratio = (float) postBean.getPhotoWidth() / postBean.getPhotoHeight();
                int perPostHeight = (int) (750 / ratio );

                // A lone photo fills the row. On a 1080 px screen the band is 360–720: a height of
                // 500 keeps ratio 1.5, while a 600×1200 photo gives 1500 and falls back to 16:9.
                if(validRowPhotos.size() == 1) {
                    _params.weight = 1;
                    if(perPostHeight < screenSize * MIN_SIMPLE_RATIO || perPostHeight > screenSize * MAX_SIMPLE_RATIO) {
                        imageViewHolder.mImageView.setExpectRatio(SIMPLE_RATIO);
                    } else {
                        imageViewHolder.mImageView.setExpectRatio(ratio);
                    }
                } else {
                    // Weighting by ratio splits the row width in proportion to aspect ratios, so
                    // tiles come out equally tall; ratios 1.5 and 0.5 share the width 3:1.
                    _params.weight = ratio;
                    imageViewHolder.mImageView.setExpectRatio(ratio);
                }

                imageViewHolder.mImageContainer.setLayoutParams(_params);
                // Acts only when a listener was supplied and the photo has a middle-size URL. It
                // finds the tapped photo's position in its row by matching getPhotoUrl, defaulting
                // to 0, and showAnimation adds firstItemIndex to turn that into a position in the
                // filtered list.
                imageViewHolder.mImageContainer.setOnClickListener(v -> {
                    if (mHolderListener != null && !TextUtils.isEmpty(postBean.getPhotoMiddlelUrl())) {
                        int initCurrIndex = 0;
                        for (int i = 0; i < validRowPhotos.size(); i++) {
                            String photoUrl = validRowPhotos.get(i).getPhotoUrl();
                            if (postBean.getPhotoUrl().equals(photoUrl)) {
                                initCurrIndex = i;
                                break;
                            }
                        }
                        // Passes the filtered list, so the preview index and bounds match the
                        // photos kept by filterValidBeans.
                        showAnimation(originPhotos, initCurrIndex, firstItemIndex, imageViewHolders);
                    }
                });

                // Decodes at 750 by perPostHeight in RGB_565 at high priority and shows a flat
                // colour placeholder until the load finishes.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .dontTransform()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .priority(Priority.HIGH)
                        .override(750, perPostHeight)
                        .centerCrop()
                        .fitCenter()
                        .placeholder(R.color.color_f8f8f8);

                // A local upload file path takes precedence over the remote middle-size URL.
                String filePath = postBean.getUploadFilePath();
                if (!TextUtils.isEmpty(filePath)) {
                    Glide.with(mContext).load(new File(filePath)).apply(options).into(imageViewHolder.mImageView);
                } else {
                    String middlelImageUrl = postBean.getPhotoMiddlelUrl();
                    Glide.with(mContext).load(middlelImageUrl).apply(options).into(imageViewHolder.mImageView);
                }
            } else {
                imageViewHolder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one PreViewInfo per filtered photo from its middle-size URL, records thumbnail
     * bounds, then starts the preview at the absolute index. mContext must be an AppCompatActivity
     * here, or the cast throws ClassCastException.
     */
    private void showAnimation(List<ImageInfo> postBeans, int initCurrIndex, int firstItemIndex, List<ImageViewHolder> imageViewHolders) {
        mPreViewInfos = new ArrayList<>();
        if (postBeans != null && postBeans.size() > 0) {
            for (ImageInfo postBean : postBeans) {
                String middlelImageUrl = postBean.getPhotoMiddlelUrl();
                PreViewInfo preViewInfo = new PreViewInfo(middlelImageUrl);
                mPreViewInfos.add(preViewInfo);
            }

            if (mPreViewInfos.size() == postBeans.size()) {
                computeBoundsBackward();

                GPreviewBuilder builder = GPreviewBuilder.from((AppCompatActivity) mContext)
                        .setData(mPreViewInfos)
                        .setCurrentIndex(initCurrIndex + firstItemIndex)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .setSingleShowType(false)
                        .setSingleFling(true);
                builder.start();
            }
        }
    }

    /**
     * Pairs holder k with preview entry k and stores the thumbnail's visible rectangle in window
     * coordinates for the preview's transition. A PreViewInfo that already has bounds keeps them,
     * and a null container leaves an empty Rect.
     */
    private void computeBoundsBackward() {
        for (int k = 0; k < mImageViewHolders.size(); k++) {
            View imageContainer = mImageViewHolders.get(k).mImageContainer;
            Rect bounds = new Rect();
            if (imageContainer != null) {
                ImageView thumbView = imageContainer.findViewById(R.id.tile_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            if (mPreViewInfos.get(k).getBounds() == null) {
                mPreViewInfos.get(k).setBounds(bounds);
            }
        }
    }

    /**
     * Supplying a non-null listener is what enables tap-to-preview in bindRow.
     */
    public interface IHolderListener {
        void onPhotoClick(List<PreViewInfo> preViewInfoList, int currentPosition);
    }

    /**
     * One tile: a spacer plus a container inflated from feed_tile_img_layout, whose tile_image is
     * a TileImageView. Both change visibility together, so a hidden tile leaves no gap.
     */
    private class ImageViewHolder {
        final View mImageContainer;
        final TileImageView mImageView;
        final Space mLeftSpace;

        ImageViewHolder() {
            // Inflated without a parent; genRowLayout supplies the LinearLayout params when it
            // adds the container to a row.
            mImageContainer = LayoutInflater.from(mContext).inflate(R.layout.feed_tile_img_layout, null);
            mImageView = mImageContainer.findViewById(R.id.tile_image);
            mLeftSpace = new Space(mContext);
        }

        void setVisibility(int vis) {
            mImageContainer.setVisibility(vis);
            mLeftSpace.setVisibility(vis);
        }
    }
}
