/*
 * Shows one upload as a tile in a waterfall grid. bindView sizes the image from the photo's
 * height-to-width ratio and loads the first local file with Glide. It then resets the overlay
 * views and lets uploadStateChange route the upload status: 1 to onComplete, 2 to onUpload and 3
 * to onError. Cancel and retry taps go to the ReUploadListener set from outside. mUploadWorkInfo
 * holds the last bound item, and onUpload and onError read it to decide whether to show the group
 * icon.
 */
package com.caldebex.photon.ui.photo.upload;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.widget.DynamicHeightImageView;
import com.caldebex.photon.widget.UploadProgressBar;

import java.io.File;
import java.util.List;

public class WaterFallsViewHolder extends INomalBaseViewHolder {

    /**
     * Height-to-width limits for the tile: at least half as tall as it is wide, at most four
     * thirds as tall.
     */
    private final double MIN_RATIO = 1d / 2d;
    private final double MAX_RATIO = 4d / 3d;

    private Context mContext;
    private UploadProgressBar mProgressBar;
    private FrameLayout mFlUpload;
    private ImageView mIvDelete;
    private ImageView mIvReUpload;
    private TextView mTvTips;
    private DynamicHeightImageView mHeightImageView;
    private ImageView mPhotoGroupView;
    /**
     * Shows the failure message for every error code, not only "244".
     */
    private TextView mTv244;
    private TextView mTvReUpload;
    private ReUploadListener mReUploadListener;

    private RequestOptions mRequestOptions;

    /**
     * Replaced on each bindView call; onUpload and onError read it, so bindView must run before
     * either.
     */
    public UploadWorkInfo mUploadWorkInfo;

    public WaterFallsViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mProgressBar = (UploadProgressBar) itemView.findViewById(R.id.pb_upload_mask);
        mFlUpload = (FrameLayout) itemView.findViewById(R.id.fl_uploading);
        mIvDelete = (ImageView) itemView.findViewById(R.id.iv_close);
        mIvReUpload = (ImageView) itemView.findViewById(R.id.iv_reupload);
        mTvTips = (TextView) itemView.findViewById(R.id.pb_upload_tips);
        mHeightImageView = (DynamicHeightImageView) itemView.findViewById(R.id.photo_image_view);
        mPhotoGroupView = (ImageView) itemView.findViewById(R.id.photo_group_view);
        mTv244 = (TextView) itemView.findViewById(R.id.tv_244);
        mTvReUpload = (TextView) itemView.findViewById(R.id.text_re_upload_2);

        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4, and the placeholder colour fills the
        // tile until the bitmap is ready.
        mRequestOptions = new RequestOptions()
                .dontAnimate()
                .dontTransform()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.HIGH)
                .centerCrop()
                .fitCenter()
                .placeholder(R.color.color_f8f8f8);
    }

    public void setReUploadListener(ReUploadListener listener) {
        mReUploadListener = listener;
    }


    @Override
    public void bindView(BaseViewHolder holder, IPhotoItem item) {
        // The item must be an UploadWorkInfo, or this cast throws ClassCastException.
        UploadWorkInfo uploadWorkInfo = (UploadWorkInfo) item;
        mUploadWorkInfo = uploadWorkInfo;
        // With no images, the image view is neither resized nor reloaded.
        if (uploadWorkInfo.getImageInfos().size() > 0) {
            // Stays 1 (a square tile) if reading the size throws.
            double ratio = 1f;
            try {
                // Example: height 3000 and width 1000 give 3.0, which is clamped to 4/3. Height
                // 500 and width 2000 give 0.25, which is raised to 0.5. Floating-point division by
                // zero does not throw: a positive height with width 0 gives Infinity, which is
                // clamped to 4/3.
                ratio = (double) uploadWorkInfo.getPhotoHeight() / uploadWorkInfo.getPhotoWidth();
                if (ratio < MIN_RATIO) {
                    ratio = MIN_RATIO;
                } else if (ratio > MAX_RATIO) {
                    ratio = MAX_RATIO;
                }
            } catch (Exception ignored) {
            }
            mHeightImageView.setLimitHeight(true);
            // The tile is never shorter than 142 dp, whatever the ratio gives.
            mHeightImageView.setMinHeight(SizeUtils.dp2px(142));
            mHeightImageView.setHeightRatio(ratio);
            Glide.with(mContext)
                    .asBitmap()
                    .load(new File(uploadWorkInfo.getImageInfos().get(0).getUploadFilePath()))
                    .apply(mRequestOptions)
                    .into(mHeightImageView);
        }

        // Holders are reused for other items, so the progress, retry text and message views are
        // reset before the status decides what to show.
        mProgressBar.setCurrentProgress(0);
        mTvReUpload.setVisibility(View.GONE);
        mTv244.setVisibility(View.GONE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.VISIBLE);
        }

        uploadStateChange(uploadWorkInfo);
    }

    private void uploadStateChange(UploadWorkInfo uploadWorkInfo) {
        // Any other status keeps the reset state from bindView.
        switch (uploadWorkInfo.getUploadStatus()) {
            case 1:
                // 成功
                onComplete();
                break;
            case 3:
                // 失败
                onError(uploadWorkInfo, uploadWorkInfo.getErrorCode());
                break;
            case 2:
                // 上传中
                onUpload(uploadWorkInfo.getProgress());
                break;
        }
    }

    public void onComplete() {
        mFlUpload.setVisibility(View.GONE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.GONE);
        }
        // The progress is cleared so a later reuse does not start from the old percentage.
        mProgressBar.setCurrentProgress(0);
    }

    public void onUpload(int percentage) {
        mFlUpload.setVisibility(View.VISIBLE);
        mIvDelete.setVisibility(View.GONE);
        mIvReUpload.setVisibility(View.GONE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.VISIBLE);
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setCurrentProgress(percentage);

        List<ImageInfo> imageInfos = mUploadWorkInfo.getImageInfos();
        // The group icon appears only when the work has more than one image.
        if (imageInfos != null && imageInfos.size() > 1) {
            mPhotoGroupView.setVisibility(View.VISIBLE);
        } else {
            mPhotoGroupView.setVisibility(View.GONE);
        }
    }

    public void onError(UploadWorkInfo uploadWorkInfo, String errorCode) {
        mFlUpload.setVisibility(View.VISIBLE);
        mIvDelete.setVisibility(View.VISIBLE);
        mIvReUpload.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        mTv244.setVisibility(View.VISIBLE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.GONE);
        }
        // Rebound on every call so a tap cancels the item just bound, not an earlier one.
        mIvDelete.setOnClickListener(v -> {
            if (mReUploadListener != null) {
                mReUploadListener.cancel(uploadWorkInfo);
            }
        });
        List<ImageInfo> imageInfos = mUploadWorkInfo.getImageInfos();
        if (imageInfos != null && imageInfos.size() > 1) {
            mPhotoGroupView.setVisibility(View.VISIBLE);
        } else {
            mPhotoGroupView.setVisibility(View.GONE);
        }
        // For codes "254" and "244" no retry is offered. The icon changes, the retry text is
        // hidden and both click listeners are removed, so taps do nothing. "254" shows the
        // contest-over message.
        if (TextUtils.equals("254", errorCode)) {
            mTvReUpload.setVisibility(View.GONE);
            mTv244.setText(R.string.contest_is_over);
            mIvReUpload.setImageResource(R.drawable.icon_report_violation_work);
            mIvReUpload.setOnClickListener(null);
            mTvReUpload.setOnClickListener(null);
        } else if (TextUtils.equals("244", errorCode)) {
            mTvReUpload.setVisibility(View.GONE);
            mTv244.setText(R.string.string_publis_244);
            mIvReUpload.setImageResource(R.drawable.icon_report_violation_work);
            mIvReUpload.setOnClickListener(null);
            mTvReUpload.setOnClickListener(null);
        } else {
            // Any other code, including null, offers a retry from both the icon and the text.
            mTvReUpload.setVisibility(View.VISIBLE);
            mTv244.setText(R.string.string_publish_fail_click_retry);
            mIvReUpload.setImageResource(R.drawable.re_upload_icon);
            mIvReUpload.setOnClickListener(v -> {
                if (mReUploadListener != null) {
                    mReUploadListener.reUpload(uploadWorkInfo);
                }
            });
            mTvReUpload.setOnClickListener(v -> {
                if (mReUploadListener != null) {
                    mReUploadListener.reUpload(uploadWorkInfo);
                }
            });
        }
        // The code is stored on the item, so binding it again passes the same code back into
        // onError.
        uploadWorkInfo.setErrorCode(errorCode);
    }
}
