/*
 * Lists video frames as thumbnails in a quick adapter, with a view holder that binds each frame.
 * The adapter passes layout id 0 to its base and inflates the frame item layout itself in
 * onCreateDefViewHolder. Frames with zero width and height become transparent spacers of
 * itemWidth.
 */
package com.caldebex.photon.ui.media;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

public class VideoFramItemAdapter extends BaseQuickAdapter<PLVideoFrame, VideoFramItemAdapter.VideoFramViewHolder> {

    /**
     * Defaults to 60 dp in pixels. It is read at bind time, so setItemWidth affects only rows
     * bound afterwards.
     */
    private int itemWidth = SizeUtils.dp2px(60);

    public VideoFramItemAdapter() {
        super(0);
    }

    @Override
    protected VideoFramViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_editor_frame_item, parent, false);
        return new VideoFramViewHolder(view);
    }

    @Override
    protected void convert(VideoFramViewHolder helper, PLVideoFrame item) {
        helper.onDataBind(item);
    }

    public void setItemWidth(int frameItemWidth) {
        itemWidth = frameItemWidth;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public class VideoFramViewHolder extends BaseViewHolder {

        private ImageView mThumbnail;
        private View mView;

        public VideoFramViewHolder(View view) {
            super(view);
            mView = view;
        }

        public void onDataBind(PLVideoFrame frame) {
            mThumbnail = mView.findViewById(R.id.iv_thumbnail);
            // A zero-sized frame has no image to show. It is made invisible but keeps a width of
            // itemWidth so it still takes space in the row.
            if (frame.getHeight() == 0 && frame.getWidth() == 0) {
                mThumbnail.setAlpha(0.f);
                mThumbnail.setMaxWidth(itemWidth);
                mThumbnail.setMinimumWidth(itemWidth);
            } else {
                mThumbnail.setAlpha(1.f);
                Bitmap bitmap = frame.toBitmap();
                mThumbnail.setImageBitmap(bitmap);
                // The frame's rotation is applied to the whole ImageView, not to the bitmap.
                mThumbnail.setRotation(frame.getRotation());
            }
        }
    }
}
