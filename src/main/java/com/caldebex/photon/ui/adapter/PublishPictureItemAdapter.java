/*
 * Backs the media grid of a publish screen. It has image or video tiles and, unless created for AI
 * content, an "add" tile. convert dispatches on the view type registered in the constructor. Tiles
 * load a thumbnail from the local upload file through Glide, or use a ready cover bitmap for
 * videos. Clicks are forwarded to one OnPublishItemClickListener, which may be unset.
 */
package com.caldebex.photon.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.ImageInfo;

import java.io.File;
import java.util.List;

public class PublishPictureItemAdapter extends BaseMultiItemQuickAdapter<ImageInfo, BaseViewHolder> {

    private OnPublishItemClickListener mListener;
    private RequestOptions mOptions;

    private static final int WIDTH = 200;
    private static final int HEIGHT = 200;

    /**
     * When isAiCreative is true, only the normal layout is registered, so the data list is
     * expected to hold only NOMAL items.
     */
    public PublishPictureItemAdapter(List<ImageInfo> data, boolean isAiCreative) {
        super(data);
        // 1: normal item, 2: add item
        addItemType(ImageInfo.NOMAL, R.layout.item_upload_normal);
        if(!isAiCreative) {
            addItemType(ImageInfo.ADD, R.layout.item_upload_add_view);
        }
        // override makes Glide decode each thumbnail at 200 by 200 pixels instead of the file's
        // full size.
        mOptions = new RequestOptions()
                .centerCrop()
                .override(WIDTH, HEIGHT)
                .dontTransform();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        switch (helper.getItemViewType()) {
            case ImageInfo.NOMAL:
                final ImageView normaView = (ImageView) helper.getView(R.id.normal_image_view);
                final ImageView normaStateView = (ImageView) helper.getView(R.id.normal_image_state);
                final ImageView normaVideoStateView = (ImageView) helper.getView(R.id.normal_video_state);
                // media type 1: video
                if(1 == item.getMediaType()) {
                    // Videos show the video badge and the choose-cover button, since setGone(...,
                    // true) makes a view visible.
                    normaVideoStateView.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.normal_video_cover, true);

                    // A cover bitmap already on the item is shown directly, with no load. Without
                    // one, Glide decodes a frame from the upload file.
                    if(item.getCoverBitmap() != null) {
                        normaStateView.setVisibility(View.GONE);
                        normaView.setImageBitmap(item.getCoverBitmap());
                    } else {
                        // Glide delivers into a SimpleTarget rather than the ImageView itself, so
                        // the bitmap is set by hand. The state overlay is hidden only once the
                        // load succeeds; a failed load leaves it showing.
                        Glide.with(mContext).asBitmap()
                                .load(new File(item.getUploadFilePath()))
                                .apply(mOptions)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        normaView.setImageBitmap(resource);
                                        normaStateView.setVisibility(View.GONE);
                                    }
                                });
                    }

                    // The tile's position is read when the cover button is clicked, and passed
                    // with the item so the listener can choose a cover for that video.
                    helper.getView(R.id.normal_video_cover).setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onChooseCoverClick(helper.getAdapterPosition(), item);
                        }
                    });
                } else {
                    // Still images hide both the video badge and the choose-cover button before
                    // loading the file through the same options.
                    normaVideoStateView.setVisibility(View.GONE);
                    helper.setGone(R.id.normal_video_cover, false);
                    Glide.with(mContext).asBitmap()
                            .load(new File(item.getUploadFilePath()))
                            .apply(mOptions)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    normaView.setImageBitmap(resource);
                                    normaStateView.setVisibility(View.GONE);
                                }
                            });
                }

                // The remove button reports the position at click time, so it stays correct after
                // earlier tiles have been removed.
                helper.getView(R.id.remove_item_btn).setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    if (mListener != null) {
                        mListener.onRemoveItemClick(position);
                    }
                });
                normaView.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onItemClick(normaView, helper.getAdapterPosition(), item);
                    }
                });
                break;
            case ImageInfo.ADD:
                // The add tile carries no item data; its click only asks the listener to add more
                // media.
                helper.getView(R.id.add_item_btn).setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAddItemClick();
                    }
                });
                break;
        }
    }

    /**
     * May be called at any time, because every click handler reads mListener when the click
     * happens.
     */
    public void setOnPublishItemClickListener(OnPublishItemClickListener listener) {
        mListener = listener;
    }

    public interface OnPublishItemClickListener {

        void onRemoveItemClick(int position);

        void onAddItemClick();

        void onItemClick(ImageView imageView, int position, ImageInfo item);
        /**
         * Has an empty default body, so only listeners that handle video covers need to override
         * it.
         */
        default void onChooseCoverClick(int position, ImageInfo item){};
    }
}
