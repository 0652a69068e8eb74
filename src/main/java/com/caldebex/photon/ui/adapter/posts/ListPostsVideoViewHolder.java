/*
 * Renders a video post in a feed list as a cover image with a play button inside the item's media
 * container, and lends that container the single player view held by the PIxVideoPlayer singleton
 * when playback starts. displayMediaContent clamps the first image's aspect ratio and loads the
 * cover with Glide. If the singleton already holds the same post, it restores that playback
 * instead of showing the cover. Cover clicks, bindAndPlay, bindOnly, unbindAndShowCover and
 * stopAndUnbind move the shared player view into or out of the container and toggle the cover's
 * visibility. Mute callbacks are registered on each display and removed in onViewRecycled.
 */
package com.caldebex.photon.ui.adapter.posts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.widget.PostContainer;
import com.caldebex.photon.widget.video.AudioListener;
import com.caldebex.photon.widget.video.CoverImageView;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.caldebex.photon.widget.video.PixVideoView;
import com.caldebex.photon.widget.video.PixVideoViewListener;

import java.util.List;

public class ListPostsVideoViewHolder extends ListPostsViewHolder implements PhotonApplication.VolumeMuteStateListener {
    private static final String TAG = "ListPostsVideoViewHolde";

    /**
     * Shared player view taken from the singleton, not owned by this holder; it is re-read from
     * PIxVideoPlayer at each bind.
     */
    PixVideoView mPixVideoView;
    ImageView playbtn;
    CoverImageView coverImageView;
    /**
     * Media container from the item layout; it holds the cover and, while bound, the player view,
     * which hasVideoView looks for among its children.
     */
    private ViewGroup container;
    private DiscoverHotspot item;
    private ImageInfo firstImage;
    private float ratio;
    /**
     * Inflated cover layout holding coverImageView and playbtn; its visibility decides whether the
     * cover or the player shows.
     */
    private View conver;
    private PixVideoViewListener mVideoViewListener;
    /**
     * Last Glide target; cleared before each new load so a late result from an earlier bind cannot
     * overwrite this holder's current cover.
     */
    private SimpleTarget<Bitmap> coverTarget;
    /**
     * maxVideoRatio is the upper bound and minVideoRatio is the lower bound of width/height. For
     * example, 4000x1000 (ratio 4) becomes 2, and 600x1000 (ratio 0.6) becomes 0.75.
     */
    protected float maxVideoRatio = 2;
    protected float minVideoRatio = 0.75f;
    private boolean isGrpup = false;

    /**
     * Set only by the adapter-taking constructors; the first constructor leaves it null.
     */
    BasePostsListAdapter mBasePostsListAdapter;

    public ListPostsVideoViewHolder(Activity context, int sourceType, View view, int headerSize) {
        super(context, sourceType, view, headerSize);
        initPlayView(view);
    }

    public ListPostsVideoViewHolder(Activity activity, int sourceType, View itemView, BasePostsListAdapter tBasePostsListAdapter) {
        super(activity, sourceType, itemView, tBasePostsListAdapter.getHeaderLayoutCount());
        mBasePostsListAdapter = tBasePostsListAdapter;
        initPlayView(itemView);
    }

    public ListPostsVideoViewHolder(Activity activity, int sourceType, View itemView, BasePostsListAdapter tBasePostsListAdapter, boolean isGroup) {
        // Chains to the adapter constructor, then stores the flag returned by isGroupUse.
        this(activity, sourceType, itemView, tBasePostsListAdapter);
        isGrpup = isGroup;
    }

    /**
     * Runs once per holder: the cover stays in the container across rebinds and only its
     * visibility changes afterwards.
     */
    private void initPlayView(View view) {
        container = view.findViewById(R.id.follow_picture_container);
        conver = View.inflate(mContext, R.layout.item_video_cover, null);
        coverImageView = conver.findViewById(R.id.conver);
        playbtn = (ImageView) conver.findViewById(R.id.playbtn);
        container.addView(conver);
    }

    public void setVideoViewListener(PixVideoViewListener videoViewListener) {
        mVideoViewListener = videoViewListener;
    }

    /**
     * Balances the registration made in displayMediaContent.
     */
    public void onViewRecycled() {
        PhotonApplication.mInstance.unRegisterMuteStateListener(this);
    }

    @Override
    public void onVolumeMuteChange() {

        if (mPixVideoView != null) {
            mPixVideoView.checkVideoVolumeIsMute();
        }
    }


    @Override
    protected void displayMediaContent(final DiscoverHotspot item, FrameLayout mMediaContainer) {
        this.item = item;
        // Registration comes before the early returns, so posts without images still get mute
        // callbacks.
        PhotonApplication.mInstance.registerMuteStateListener(this);
        List<ImageInfo> images = item.getImages();
        // With no usable first image nothing below runs, and firstImage and ratio keep the values
        // from any earlier bind.
        if (images == null || images.size() == 0) {
            return;
        }
        firstImage = images.get(0);
        if (firstImage == null) return;
        // clamp the aspect ratio between minVideoRatio and maxVideoRatio
        ratio = (float) firstImage.getPhotoWidth() / firstImage.getPhotoHeight();
        if (ratio > maxVideoRatio) {
            ratio = maxVideoRatio;
        } else if (ratio < minVideoRatio) {
            ratio = minVideoRatio;
        }
        // The media container's parent must be a PostContainer or this cast throws; it is sized to
        // the same ratio as the cover.
        PostContainer mView = (PostContainer) mMediaContainer.getParent();

        mView.setRatio(ratio);
        coverImageView.setRatio(ratio);
        mPixVideoView = PIxVideoPlayer.getInstance().getMPixVideoView();
        // Placeholder shown until the Glide load below completes or fails.
        coverImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_pic_load_bg));
        if (coverTarget != null) {
            Glide.with(mContext).clear(coverTarget);
        }
        coverTarget = Glide.with(mContext).asBitmap().load(firstImage.getPhotoMiddlelUrl()).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                coverImageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                coverImageView.setImageDrawable(errorDrawable);
            }

        });
        // When the singleton's current post is this one, the playback is restored instead of
        // showing the cover. State 1 rebinds and plays, state 2 binds without playing, and any
        // other state shows the cover. This happens only if this activity is on top and the post
        // is neither illegal nor new-inspire.
        if (mPixVideoView.getItem() != null && item.isUnique(mPixVideoView.getItem())) {
            if (ActivityUtils.getTopActivity().equals(mContext) && !item.isIllegal() && !item.isNewInspire()) {
                if (mPixVideoView.getItem().getVideoState() == 1) {
                    conver.setVisibility(View.GONE);
                    Log.d("ListPostsVideoViewHolde", hashCode() + " , hideCover displayMediaContent() called with: conver = [GONE" + firstImage.getVideoUrl() + "]");
                    bindAndPlay();
                } else if (mPixVideoView.getItem().getVideoState() == 2) {
                    conver.setVisibility(View.GONE);
                    Log.d("ListPostsVideoViewHolde", hashCode() + " , hideCover displayMediaContent() called with: conver = [GONE" + firstImage.getVideoUrl() + "]");
                    bindOnly();
                } else {
                    conver.setVisibility(View.VISIBLE);
                }
            } else {
                conver.setVisibility(View.VISIBLE);
            }
            // Cleared after the check, so the next display of this post can restore playback.
            item.setNewInspire(false);
        } else {
            Log.d("ListPostsVideoViewHolde", hashCode() + " , displayMediaContent() called with: conver = [VISIBLE" + firstImage.getVideoUrl() + "]");
            conver.setVisibility(View.VISIBLE);
        }
        // Ignored for illegal posts or when another activity is on top. Otherwise it records the
        // adapter position in the singleton, clears the paused flag on this post and the player's
        // post, then plays and shows the controls.
        conver.setOnClickListener(v -> {
            if (item.isIllegal()) return;
            if (!ActivityUtils.getTopActivity().equals(mContext)) {
                return;
            }
            PIxVideoPlayer.getInstance().setPos(getAdapterPosition());
            item.setVideoPaued(false);
            if (mPixVideoView.getItem() != null) {
                mPixVideoView.getItem().setVideoPaued(false);
            }
            bindAndPlay();
            mPixVideoView.showToolView(true);
        });
    }

    /**
     * Guard that turns nested bindAndPlay calls made during a bind into no-ops.
     */
    private boolean isBinding = false;

    public void bindAndPlay() {
        if (isBinding) return;
        isBinding = true;
        mPixVideoView = PIxVideoPlayer.getInstance().getMPixVideoView();
        // Fast path: a play holder exists, the player already holds this post (mData), and the
        // player view is already a child of this container. Playback restarts and this holder
        // becomes the play holder without rebinding.
        if (container != null && item != null
                && PIxVideoPlayer.getInstance().getPlayViewHolder() != null
                && mData.isUnique(PIxVideoPlayer.getInstance().getMPixVideoView().getItem())
                && hasVideoView()) {
            Log.d(TAG, "hasVideoView() 不重复播放");
            play();
            PIxVideoPlayer.getInstance().setPlayViewHolder(this);
            hideCover();
            LogUtils.dTag(TAG, "bindAndPlay()  hideCover called");
            PIxVideoPlayer.getInstance().getMPixVideoView().setData(mData);
            isBinding = false;
            return;
        }
        // Slow path: binds the player into this container, starts the first image's video with
        // hideCover as callback, and hides the cover at once as well.
        item.setVideoPaued(false);
        Log.d(TAG, hashCode() + " , bindAndPlay() called");
        mPixVideoView.setCoverImage(firstImage.getPhotoMiddlelUrl(), null);
        bindPlayer();
        LogUtils.dTag(TAG, hashCode() + "playVideo called 视频url:" + firstImage.getVideoUrl());
        PIxVideoPlayer.getInstance().playVideo(firstImage.getVideoUrl(), firstImage.getPhotoMiddlelUrl(), this::hideCover);
        hideCover();
        isBinding = false;
    }

    /**
     * True when any direct child of the container is a PixVideoView, meaning the shared player
     * view is attached here.
     */
    public boolean hasVideoView() {
        if (container == null) return false;
        for (int i = 0, l = container.getChildCount(); i < l; i++) {

            if (container.getChildAt(i) instanceof PixVideoView) {
                return true;
            }
        }
        return false;
    }

    /**
     * No-op until displayMediaContent has set item and firstImage.
     */
    public void play() {
        LogUtils.dTag(TAG, "playVideo called 视频url:" + item + firstImage);
        if (item != null && firstImage != null) {
            PIxVideoPlayer.getInstance().getMPixVideoView().setData(item);
            PIxVideoPlayer.getInstance().playVideo(firstImage.getVideoUrl(), firstImage.getPhotoMiddlelUrl(), this::hideCover);
        }
    }

    /**
     * Pauses rather than stops the shared player, then detaches it from this container and shows
     * the cover with its play button.
     */
    public void unbindAndShowCover() {
        Log.d(TAG, hashCode() + ",unbindAndShowCover() called");
        PIxVideoPlayer.getInstance().pause();
        PIxVideoPlayer.getInstance().unbindPlayer(container);
        showCover();
    }

    /**
     * Stops playback, releases audio focus and clears the paused flag. Needs item and firstImage
     * already set, since both are dereferenced.
     */
    public void stopAndUnbind() {
        item.setVideoPaued(false);
        AudioListener.abandonAudioFocus();
        Log.d(TAG, "stopAndUnbind() called" + Thread.currentThread());
        PIxVideoPlayer.getInstance().stop();
        PIxVideoPlayer.getInstance().unbindPlayer(container);
        showCover();
        Log.d(TAG, hashCode() + firstImage.getVideoUrl() + " hideCover stopAndUnbind() called showCover");
    }

    /**
     * Puts the player in list mode and attaches it to this container along with this holder and
     * its cover. The ratio is applied after binding; item and firstImage must be set.
     */
    private void bindPlayer() {
        mPixVideoView = PIxVideoPlayer.getInstance().getMPixVideoView();
        mPixVideoView.setFullMode(false);
        mPixVideoView.setDisplayAspectRatio(2);
        PIxVideoPlayer.getInstance().bindListView(this.item, container, conver, this);
        Log.d(TAG, "bindPlayer() called ratio=" + ratio + "width" + firstImage.getPhotoWidth() + "height" + firstImage.getPhotoHeight());
        mPixVideoView.setRatio(ratio);

    }

    /**
     * Attaches the player without calling playVideo and asks it to show its play button.
     */
    public void bindOnly() {
        if (firstImage == null) return;
        Log.d(TAG, this + "bindOnly() called");
        mPixVideoView = PIxVideoPlayer.getInstance().getMPixVideoView();
        mPixVideoView.setNeedshowPlayBtn(true);
        bindPlayer();
        hideCover();
        Log.d(TAG, hashCode() + "hideCover bindOnly() called");

    }

    public void onViewatached() {
        Log.d(TAG, "onAttachedToWindow() called");
    }

    public void onViewDetached() {
        Log.d(TAG, "onDetachedFromWindow() called");
    }

    private void showPlayBtn() {
        if (playbtn != null)
            playbtn.setVisibility(View.VISIBLE);
    }

    private void hidePlayBtn() {
        if (playbtn != null)
            playbtn.setVisibility(View.GONE);
    }

    /**
     * The cover is hidden only for a post that is not illegal and either has a nonzero video state
     * or the player's current post is paused; otherwise it is shown. Because conver is always set
     * by the constructor, item must be set before this runs.
     */
    public void hideCover() {
        Log.d(TAG, hashCode() + " , hideCover() called");
        if (conver != null) {
            if (!item.isIllegal() && (item.getVideoState() != 0 || (
                    PIxVideoPlayer.getInstance().getMPixVideoView().getItem() != null
                            && PIxVideoPlayer.getInstance().getMPixVideoView().getItem().isVideoPaued()))) {
                conver.setVisibility(View.GONE);
            } else {
                conver.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Unlike hideCover, this also brings back the play button.
     */
    public void showCover() {
        Log.d(TAG, hashCode() + " , showCover() called" + conver);
        if (conver != null) {
            conver.setVisibility(View.VISIBLE);
            showPlayBtn();
        }
    }

    /**
     * Shows the cover. If the player holds this post, it uses the singleton's pause bitmap.
     * Otherwise it reloads the first image through Glide, without options and without tracking
     * coverTarget.
     */
    public void updateCover() {
        Log.d(TAG, this + "updateCover() called");
        if (coverImageView == null || item == null) return;
        conver.setVisibility(View.VISIBLE);
        Bitmap bitmap = null;
        if (item.isUnique(PIxVideoPlayer.getInstance().getMPixVideoView().getItem())) {
            bitmap = PIxVideoPlayer.getInstance().getPauseBitmap();
        }
        if (bitmap != null) {
            Log.d(TAG, "updateCover() called");
            coverImageView.setImageBitmap(bitmap);
        } else if (firstImage != null) {
            Glide.with(mContext).load(firstImage.getPhotoMiddlelUrl()).into(coverImageView);
        }
    }

    /**
     * False unless the five-argument constructor was given true.
     */
    @Override
    protected boolean isGroupUse() {
        return isGrpup;
    }

}
