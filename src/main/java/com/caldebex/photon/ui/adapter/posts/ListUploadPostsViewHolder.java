/*
 * Binds one pending upload post in the list layout and switches its row between an uploading look
 * and a failed look. bindData casts the item to UploadWorkInfo and loads the avatar and the
 * preview images: a single cover for posts type 1, otherwise a grid picked by image count. It then
 * resets the status views and hands off to updateUploadState, which picks the progress look or the
 * error look from the upload status. onError wires the delete and re-upload clicks to handlers
 * that read the ReUploadListener field only when clicked. onComplete restores the normal picture
 * layout.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.widget.AspectRatioImageView;
import com.caldebex.photon.widget.UploadProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUploadPostsViewHolder extends ListBaseViewHolder {

    /**
     * Set to the bound item on every bindData call, before any view changes; it is public, so it
     * can be read outside this holder.
     */
    public UploadWorkInfo mImgInfo;

    private UploadProgressBar mProgressBar;
    private FrameLayout mFlUpload;
    private TextView mPublishState;
    private TextView mTvTips;
    private ImageView mIvReUpload;
    private TextView mTvAccountName;
    private ConstraintLayout mNomalPictureLayout;
    private TextView mTv244;
    private TextView mTvReUpload;
    private Button mBtnDelete;
    private ImageView mIvVideoIcon;
    /**
     * Read only when a click happens, by the delete and re-upload handlers; while it is null,
     * those clicks do nothing.
     */
    private ReUploadListener mReUploadListener;

    public void setReUploadListener(ReUploadListener listener) {
        mReUploadListener = listener;
    }

    /**
     * Looks up every status view once from itemView. Only mTvTips is null-checked where it is
     * used, so the inflated layout must contain all the others.
     */
    public ListUploadPostsViewHolder(Activity context, int sourceType, View itemView, int headerLayoutCount) {
        super(context, sourceType, itemView, headerLayoutCount);

        mProgressBar = itemView.findViewById(R.id.pb_upload_mask);
        mFlUpload = itemView.findViewById(R.id.fl_uploading);
        mPublishState = itemView.findViewById(R.id.follow_publish_time);
        mTvTips = itemView.findViewById(R.id.pb_upload_tips);
        mIvReUpload = itemView.findViewById(R.id.iv_reupload);
        mTvAccountName = itemView.findViewById(R.id.follow_account_name);
        mNomalPictureLayout = itemView.findViewById(R.id.normal_picture_layout);
        mTv244 = itemView.findViewById(R.id.tv_244);
        mTvReUpload = itemView.findViewById(R.id.text_re_upload_1);
        mBtnDelete = itemView.findViewById(R.id.follow_detail_delete);
        mIvVideoIcon = itemView.findViewById(R.id.iv_video);
    }

    /**
     * 更新上传状态逻辑处理
     */
    private void updateUploadState(IPhotoItem data) {
        // Only view type 3 is cast and treated as an upload item; any other type leaves the views
        // as bindData reset them.
        int viewType = data.getViewType();
        if (viewType == 3) {
            UploadWorkInfo workInfo = (UploadWorkInfo) data;
            int uploadStatus = workInfo.getUploadStatus();
            // Status 3 shows the failure look with the stored error code and status 2 shows
            // progress. Any other status changes nothing here, so the row keeps the bindData
            // defaults: tips visible and video icon hidden.
            if (3 == uploadStatus) {
                onError(workInfo, workInfo.getErrorCode());
            } else if (2 == uploadStatus) {
                updateProgressBar(workInfo.getProgress());
                // Posts type 1 is the same value setUploadBackGround uses to show a single video
                // cover; here it shows the video icon over the uploading row.
                if (1 == workInfo.getPostsType()) {
                    mIvVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    mIvVideoIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    // 上传中
    public void updateProgressBar(int itemProgress) {
        // Shows the upload overlay and hides both the delete and re-upload controls, so a row that
        // was showing the error look switches fully to the uploading look.
        mFlUpload.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.VISIBLE);
        }
        mProgressBar.setCurrentProgress(itemProgress);
        mBtnDelete.setVisibility(View.GONE);
        mIvReUpload.setVisibility(View.GONE);
        mPublishState.setVisibility(View.VISIBLE);
        mPublishState.setText(mContext.getString(R.string.string_upload));
        mTvAccountName.setVisibility(View.VISIBLE);
        // The nickname comes from the session, not from the upload item; if no user info is
        // available, the name view keeps its previous text.
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (userInfoDetail != null) {
            mTvAccountName.setText(userInfoDetail.getNickname());
        }

        // Only onComplete makes the normal picture layout visible again.
        mNomalPictureLayout.setVisibility(View.GONE);
    }

    // 上传完成-恢复默认状态
    public void onComplete() {
        // Reverses updateProgressBar for the overlay, tips and picture layout, and zeroes the bar
        // so a reused row starts empty. The status text, account name and delete button are left
        // as they are.
        mFlUpload.setVisibility(View.GONE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.GONE);
        }
        mNomalPictureLayout.setVisibility(View.VISIBLE);
        mProgressBar.setCurrentProgress(0);
    }

    // 上传失败
    public void onError(UploadWorkInfo uploadImgInfo, String errorCode) {
        // The shared failure look is applied for every error code first; the branches below change
        // only the message, icon, delete button colors and re-upload handlers.
        mFlUpload.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mBtnDelete.setVisibility(View.GONE);
        mIvReUpload.setVisibility(View.VISIBLE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.GONE);
        }
        mPublishState.setVisibility(View.VISIBLE);
        mPublishState.setText(mContext.getString(R.string.string_publish_error_please_republish));
        mTv244.setVisibility(View.VISIBLE);
        mIvVideoIcon.setVisibility(View.GONE);
        mTvAccountName.setVisibility(View.VISIBLE);
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        if (userInfoDetail != null) {
            mTvAccountName.setText(userInfoDetail.getNickname());
        }
        mNomalPictureLayout.setVisibility(View.GONE);

        // The delete button was hidden a few steps earlier and is shown again here. For every
        // error code its handler asks the listener to cancel this upload item.
        mBtnDelete.setVisibility(View.VISIBLE);
        mBtnDelete.setOnClickListener(v -> {
            if (mReUploadListener != null) {
                mReUploadListener.cancel(uploadImgInfo);
            }
        });

        // Codes "254" and "244" are handled the same way apart from the message: the re-upload
        // text is hidden, the icon is swapped, both re-upload click handlers are removed and the
        // delete button turns red with white text. No retry is offered.
        if (TextUtils.equals("254", errorCode)) {
            mTvReUpload.setVisibility(View.GONE);
            mTv244.setText(R.string.contest_is_over);
            mIvReUpload.setImageResource(R.drawable.icon_report_violation_work);
            mIvReUpload.setOnClickListener(null);
            mTvReUpload.setOnClickListener(null);
            mBtnDelete.setBackgroundResource(R.drawable.raised_btn_ripple_red_bg);
            mBtnDelete.setTextColor(Color.parseColor("#ffffff"));
        } else if (TextUtils.equals("244", errorCode)) {
            mTvReUpload.setVisibility(View.GONE);
            mTv244.setText(R.string.string_publis_244);
            mIvReUpload.setImageResource(R.drawable.icon_report_violation_work);
            mIvReUpload.setOnClickListener(null);
            mTvReUpload.setOnClickListener(null);
            mBtnDelete.setBackgroundResource(R.drawable.raised_btn_ripple_red_bg);
            mBtnDelete.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Every other code offers a retry: a gray delete button with dark text, a visible
            // re-upload text, and both the icon and the text call reUpload for this item. The code
            // "3040003" only changes the message.
            mBtnDelete.setBackgroundResource(R.drawable.raised_btn_ripple_gray_bg);
            mBtnDelete.setTextColor(Color.parseColor("#1e1e1e"));
            mTvReUpload.setVisibility(View.VISIBLE);
            if (TextUtils.equals("3040003", errorCode)) {
                mTv244.setText(R.string.failed_not_enough_engrcy);
            } else {
                mTv244.setText(R.string.string_publish_fail_click_retry);
            }
            mIvReUpload.setImageResource(R.drawable.re_upload_icon);
            mIvReUpload.setOnClickListener(v -> {
                if (mReUploadListener != null) {
                    mReUploadListener.reUpload(uploadImgInfo);
                }
            });
            mTvReUpload.setOnClickListener(v -> {
                if (mReUploadListener != null) {
                    mReUploadListener.reUpload(uploadImgInfo);
                }
            });
        }
        // Writes the code back into the item, so the item itself records which failure was shown.
        uploadImgInfo.setErrorCode(errorCode);
    }

    private void setUploadBackGround(UploadWorkInfo item) {
        // The cast requires follow_picture_container to be a FrameLayout. Its children are
        // replaced on each bind, so a reused row never keeps old previews.
        FrameLayout contentLayout = (FrameLayout) getView(R.id.follow_picture_container);
        // Posts type 1 always uses the single-picture layout. An in-memory video cover bitmap is
        // used when present; otherwise the first image's upload path is loaded, which needs at
        // least one ImageInfo.
        if (item.getPostsType() == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture_detail_one, contentLayout, false);
            contentLayout.removeAllViews();
            contentLayout.addView(view);
            AspectRatioImageView pictureOne = view.findViewById(R.id.picture_detail_one);
            if (item.getVideoCover() != null) {
                pictureOne.setImageBitmap(item.getVideoCover());
            } else {
                Glide.with(mContext).load(item.getImageInfos().get(0).getUploadFilePath())
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()).dontAnimate().fitCenter()
                                .placeholder(R.color.color_f8f8f8)).into(pictureOne);
            }
        } else {
            showPicture(item, contentLayout);
        }
    }

    private void showPicture(UploadWorkInfo item, FrameLayout contentLayout) {
        // A null or empty image list returns early and leaves the container's current children in
        // place.
        if (item == null || item.getImageInfos() == null || item.getImageInfos().size() <= 0) {
            return;
        }

        // The image count picks the layout: 1 to 9 images map to the matching item_picture_detail
        // layout. For example, 4 images inflate item_picture_detail_four.
        Map<Integer, Integer> layoutMap = new HashMap<>();
        layoutMap.put(1, R.layout.item_picture_detail_one);
        layoutMap.put(2, R.layout.item_picture_detail_two);
        layoutMap.put(3, R.layout.item_picture_detail_three);
        layoutMap.put(4, R.layout.item_picture_detail_four);
        layoutMap.put(5, R.layout.item_picture_detail_five);
        layoutMap.put(6, R.layout.item_picture_detail_six);
        layoutMap.put(7, R.layout.item_picture_detail_seven);
        layoutMap.put(8, R.layout.item_picture_detail_eight);
        layoutMap.put(9, R.layout.item_picture_detail_nine);
        List<ImageInfo> infos = item.getImageInfos();
        int size = infos.size();
        int layoutId = layoutMap.get(size);
        View root = LayoutInflater.from(mContext).inflate(layoutId, null);
        contentLayout.removeAllViews();
        contentLayout.addView(root);

        // Slot i (counted from 1) is filled from infos[i-1]. Slots missing from the inflated
        // layout come back null and are skipped, and slots beyond the image count stay unloaded.
        // With 4 images, slots 1 to 4 get images 0 to 3.
        Map<Integer, View> idMap = new HashMap<>();
        idMap.put(1, root.findViewById(R.id.picture_detail_one));
        idMap.put(2, root.findViewById(R.id.picture_detail_two));
        idMap.put(3, root.findViewById(R.id.picture_detail_three));
        idMap.put(4, root.findViewById(R.id.picture_detail_four));
        idMap.put(5, root.findViewById(R.id.picture_detail_five));
        idMap.put(6, root.findViewById(R.id.picture_detail_six));
        idMap.put(7, root.findViewById(R.id.picture_detail_seven));
        idMap.put(8, root.findViewById(R.id.picture_detail_eight));
        idMap.put(9, root.findViewById(R.id.picture_detail_nine));
        for (int i = 1; i < 10; i++) {
            AspectRatioImageView imageView = (AspectRatioImageView) idMap.get(i);
            if (imageView == null) {
                continue;
            }
            if (i - 1 >= size) {
                continue;
            }
            ImageInfo imageInfo = infos.get(i - 1);
            // Each slot loads the image's upload file path with a center crop and shows a flat
            // color placeholder while loading.
            Glide.with(mContext).load(imageInfo.getUploadFilePath())
                    .apply(RequestOptions.bitmapTransform(new CenterCrop()).dontAnimate().fitCenter().placeholder(R.color.color_f8f8f8)).into(imageView);
        }

    }

    @Override
    public void bindData(IPhotoItem data) {
        // The cast requires the adapter to route only UploadWorkInfo items to this holder.
        UploadWorkInfo item = (UploadWorkInfo) data;
        mImgInfo = item;
        ImageView avatar = getView(R.id.follow_avatar);
        Glide.with(mContext).load(item.getHeaderUrl()).apply(RequestOptions
                .bitmapTransform(new CircleCrop()).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(avatar);
        // The order matters. The previews are rebuilt, then the bar is zeroed and the message,
        // re-upload and video views are hidden so nothing from a previous item shows. Only then
        // does updateUploadState apply this item's real status and progress.
        mProgressBar.setCurrentProgress(item.getProgress());
        setUploadBackGround(item);
        mProgressBar.setCurrentProgress(0);
        mTv244.setVisibility(View.GONE);
        mTvReUpload.setVisibility(View.GONE);
        mIvVideoIcon.setVisibility(View.GONE);
        if (mTvTips != null) {
            mTvTips.setVisibility(View.VISIBLE);
        }
        updateUploadState(data);
    }
}
