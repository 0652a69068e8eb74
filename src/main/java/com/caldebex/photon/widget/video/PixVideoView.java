/*
 * Wraps a PLVideoTextureView together with a cover image, play and pause buttons, a loading
 * spinner and a VideoToolView toolbar, and serves as the player's IMediaController. setData must
 * run before start, playVideo or a play-button tap, because those read mItem without a null check;
 * setData takes the video URL from the item's first image. playVideo plays the path VideoLocalMap
 * returns for that URL, moves the view from LOADING to PLAYING once the player reports a start
 * event, and starts a 100 ms tick that refreshes the toolbar time. The same main-looper Handler
 * also runs a 3 s toolbar auto-hide. mCurrentState drives button visibility and is copied into the
 * DiscoverHotspot item. Horizontal drags are intercepted and turned into toolbar seek steps.
 */
package com.caldebex.photon.widget.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.upload.VideoLocalMap;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.List;

/**
 * 类描述：视频播放控件
 */

public class PixVideoView extends FrameLayout implements IMediaController, VideoToolView.ToolViewListener {
    private static final String TAG = "videoplayer";

    //更新时间设置
    private static final int COUNT_DOWN_WHAT = 1;
    //自动隐藏设置
    private static final int HIDE_TOOL_WHAT = 2;

    /**
     * Milliseconds before a HIDE_TOOL_WHAT message hides the toolbar; autoHideToolView restarts
     * this wait on every call.
     */
    private static final int DELAY_TIME = 3000;
    /**
     * Milliseconds between COUNT_DOWN_WHAT ticks, and also the delay before PLAYING is applied
     * after a start event or a finished seek.
     */
    private static final int DURATION_DELAY_TIME = 100;
    private boolean mPressDown;
    /**
     * Internal view states. setVideoState maps each one to widget visibility and to a
     * DiscoverHotspot state; INIT and STOP both map to DiscoverHotspot.STATE_STOP.
     */
    private final int STATE_INIT = 0;
    private final int STATE_LOADING = 1;
    private final int STATE_PLAYING = 2;
    private final int STATE_PAUSE = 3;
    private final int STATE_STOP = 4;
    /**
     * -1 means no state has been applied yet; initView sets STATE_INIT straight away.
     */
    private int mCurrentState = -1;
    /**
     * Decides whether the cover image stays visible in the INIT and LOADING states.
     */
    private boolean needInitConverImage = true;
    /**
     * Decides whether the play button may appear in the INIT, STOP and PAUSE states;
     * setNeedshowPlayBtn also applies a new value at once.
     */
    private boolean needshowPlayBtn = true;
    /**
     * The URL last handed to the player. connectPlayVideo compares it with mVideoUrl to choose
     * between reloading and resuming. Because it starts empty, the first connectPlayVideo call
     * with a non-empty URL takes the reload branch.
     */
    private String playingUrl = "";
    /**
     * Set when playback is requested; pause() subtracts it from the current time to report seconds
     * watched.
     */
    private long startTime = 0;


    private PixVideoViewListener mListeners;
    private IMediaController.MediaPlayerControl mMediaPlayerControl;
    private DiscoverHotspot mItem;
    private String mVideoUrl;
    private Context mContext;
    public VideoToolView mVideoActionBarView;

    private PLVideoTextureView mVideoPlayer;
    private ImageView mCoverImageView;
    private ImageView mPlayBtnView;
    private ImageView mPauseBtnView;
    private ProgressBar mLoadingView;
    private MaterialDialog materialDialog;

    AVOptions options;
    /**
     * Latest cover URL requested; the Glide callback in setCoverImage checks it so results from
     * superseded loads are dropped.
     */
    private String loadCoverImageUrl;
    /**
     * One-shot guard, cleared by each playVideo, so the start event in the info listener is
     * handled only once per load.
     */
    boolean started = false;
    boolean needPauseCountDown = false;

    /**
     * Bound to the main looper, so tick and hide messages always run on the UI thread no matter
     * which thread sends them.
     */
    private Handler mCountDownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A COUNT_DOWN_WHAT tick reschedules itself through setCountDownTime, forming a 100 ms
            // loop that runs until pause, stop or seekTo removes the pending message.
            if (msg.what == COUNT_DOWN_WHAT) {
                setCountDownTime();
            } else if (msg.what == HIDE_TOOL_WHAT) {
                hideToolView();
            }
        }
    };

    /**
     * All four constructors funnel into initView, so every child view and the player are set up
     * however the view is created.
     */
    public PixVideoView(Context context) {
        super(context);
        initView(context);
    }

    public PixVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PixVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PixVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // The layout is inflated with no parent, which drops its root layout params, so it is
        // added with explicit MATCH_PARENT params to fill this view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_video_view, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mVideoPlayer = (PLVideoTextureView) view.findViewById(R.id.video_view_ptv_player);
        mCoverImageView = (ImageView) view.findViewById(R.id.video_view_ariv_cover);
        mPlayBtnView = (ImageView) view.findViewById(R.id.video_view_iv_cover_play);

        mPauseBtnView = (ImageView) view.findViewById(R.id.video_view_iv_cover_pause);
        mLoadingView = (ProgressBar) view.findViewById(R.id.video_view_pb_loading_view);

        mVideoActionBarView = (VideoToolView) view.findViewById(R.id.video_toolview);
        // The toolbar calls back into this view for goFull and seekTo, and drives the player
        // directly through setPlayer.
        mVideoActionBarView.setListener(this);
        mVideoActionBarView.setPlayer(mVideoPlayer);

        // Options, the buffering indicator and the cover view must be attached to the player
        // before the first state is applied.
        initVideoPlayer();
        setVideoState(STATE_INIT);

        // A tap on the content toggles the toolbar; showing it with autoHide true schedules a hide
        // 3 s later.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVideoActionBarView.isShowToolView()) {
                    hideToolView();
                } else {
                    showToolView(true);

                }

            }
        });


        // Clears the paused flag first. A paused player with a permitted item resumes in place
        // through connectPlayVideo. Any other case is passed to the listener, which chooses what
        // plays; with no listener set, this branch starts nothing.
        mPlayBtnView.setOnClickListener((View v) -> {
            mItem.setVideoPaued(false);
            if (mVideoPlayer.getPlayerState() == PlayerState.PAUSED && !mItem.isIllegal()) {
                connectPlayVideo();
                // Shows the mobile-data toast at most once, as controlled by VideoHelper.
                confirmPlayDialog();
            } else {
                if (mListeners != null) {
                    mListeners.onUserPlayVideo(PixVideoView.this);
                }
            }
            showToolView(true);
        });


        // The state is set to PAUSE before the player is paused, so the buttons update
        // immediately. The tick is stopped and the item is marked paused, so setData can carry the
        // flag over to a rebound copy.
        mPauseBtnView.setOnClickListener((View v) -> {
            setNeedshowPlayBtn(true);
            setVideoState(STATE_PAUSE);

            LogUtils.dTag("pause", "setVideoState() called with: recyclerView = [" + isPlaying() + "]");
            mVideoPlayer.pause();
            Log.d("mCountDownHandler", "remove handlermesg");
            mCountDownHandler.removeMessages(COUNT_DOWN_WHAT);
            mItem.setVideoPaued(true);
            autoHideToolView();
        });

    }

    /**
     * Returns early while the toolbar reports a touch, so a pending auto-hide cannot close it
     * mid-drag. The play button comes back only when nothing is playing or loading.
     */
    private void hideToolView() {
        if (mVideoActionBarView.getTouch()) {
            return;
        }
        Log.d(TAG, "hideToolView() called");
        mVideoActionBarView.hideToolView();
        if (mCurrentState != STATE_PLAYING && mCurrentState != STATE_LOADING) {
            mPlayBtnView.setVisibility(VISIBLE);
        }
        mPauseBtnView.setVisibility(GONE);
    }

    private void setVideoState(int currentState) {
        switch (currentState) {
            case STATE_INIT:
                LogUtils.d("setVideoState() called with: currentState = [ STATE_INIT + ]");
                // In INIT the cover follows needInitConverImage, so a view bound to an
                // already-known video can skip the cover.
                if (needInitConverImage) {
                    mCoverImageView.setVisibility(VISIBLE);
                } else {
                    mCoverImageView.setVisibility(GONE);
                }
                if (needshowPlayBtn) {
                    mPlayBtnView.setVisibility(VISIBLE);
                } else {
                    mPlayBtnView.setVisibility(GONE);
                }
                LogUtils.dTag(TAG, "setVideoState STATE_INIT  called with: needshowPlayBtn = [" + needshowPlayBtn + "]");
                // Each branch mirrors the view state into the bound item, so other code reading
                // the DiscoverHotspot sees the same playback state.
                if (mItem != null) {
                    mItem.setVideoState(DiscoverHotspot.STATE_STOP);
                    LogUtils.e(TAG, "setVideoState() called with: item = " + mItem.hashCode() + " getVideoState = [" + mItem.getVideoState() + "]");
                }
                mLoadingView.setVisibility(INVISIBLE);
                break;

            case STATE_STOP:
                LogUtils.d("setVideoState() called with: currentState = [ STATE_STOP + ]");
                mCoverImageView.setVisibility(VISIBLE);
                if (needshowPlayBtn) {
                    mPlayBtnView.setVisibility(VISIBLE);
                } else {
                    mPlayBtnView.setVisibility(GONE);
                }
                mLoadingView.setVisibility(INVISIBLE);
                if (mItem != null) {
                    Log.d(TAG, "setVideoState() called with: getVideoState = [" + mItem.getVideoState() + "]");
                    mItem.setVideoState(DiscoverHotspot.STATE_STOP);
                }
                break;
            case STATE_LOADING:
                LogUtils.d("setVideoState() called with: currentState = [ " + " STATE_LOADING ]");
                if (needInitConverImage) {
                    mCoverImageView.setVisibility(VISIBLE);
                } else {
                    mCoverImageView.setVisibility(GONE);
                }

                LogUtils.dTag(TAG, "setVideoState STATE_LOADING  called with: needshowPlayBtn = [" + needshowPlayBtn + "]");

                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // spinner shows.
                mPlayBtnView.setVisibility(INVISIBLE);
                mLoadingView.setVisibility(VISIBLE);
                if (mItem != null) {
                    mItem.setVideoState(DiscoverHotspot.STATE_LOADING);
                    LogUtils.e(TAG, "setVideoState() called with: item = " + mItem.hashCode() + " getVideoState = [" + mItem.getVideoState() + "]");
                }
                break;
            case STATE_PLAYING:
                LogUtils.d("setVideoState() called with: currentState = [ STATE_PLAYING + ]");
                // The cover is hidden only once playback is confirmed, so the last cover or frame
                // stays visible while loading.
                mCoverImageView.setVisibility(GONE);
                mPlayBtnView.setVisibility(INVISIBLE);
                mLoadingView.setVisibility(INVISIBLE);

                if (mItem != null) {
                    mItem.setVideoState(DiscoverHotspot.STATE_PLAYING);
                    LogUtils.e(TAG, "setVideoState() called with: item = " + mItem.hashCode() + " getVideoState = [" + mItem.getVideoState() + "]");
                }

                break;
            case STATE_PAUSE:
                LogUtils.d("setVideoState() called with: currentState = [ STATE_PAUSE + ]");
                LogUtils.dTag(TAG, "setVideoState STATE_PAUSE  called with: needshowPlayBtn = [" + needshowPlayBtn + "]");

                if (needshowPlayBtn) {
                    mPlayBtnView.setVisibility(VISIBLE);
                } else {
                    mPlayBtnView.setVisibility(GONE);
                }

                // Pausing always hides the pause button; showToolView shows it again only in
                // PLAYING.
                mPauseBtnView.setVisibility(GONE);
                mLoadingView.setVisibility(INVISIBLE);
                if (mItem != null) {
                    Log.d(TAG, "setVideoState() called with: getVideoState = [" + mItem.getVideoState() + "]");
                    mItem.setVideoState(DiscoverHotspot.STATE_PAUSE);
                }
                break;
        }
        // Stored after the switch; a value matching no case is recorded without any visibility
        // change.
        mCurrentState = currentState;
    }


    /**
     * Returns the texture's current frame, which may be null when nothing has been rendered.
     */
    public Bitmap getPauseBitmap() {
        return mVideoPlayer.getTextureView().getBitmap();
    }


    /**
     * In full mode the cover shows the current frame at its own pixel size, centred, and nothing
     * changes if there is no frame. Otherwise the cover is reset to fill the view and gets the
     * frame only if one exists.
     */
    public void resizeCoverImageView() {
        if (isFullMode()) {
            Bitmap bitmap = mVideoPlayer.getTextureView().getBitmap();
            if (bitmap == null) return;
            mCoverImageView.setImageBitmap(bitmap);
            LayoutParams layoutParams = (LayoutParams) mCoverImageView.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            layoutParams.height = bitmap.getHeight();
            layoutParams.gravity = Gravity.CENTER;
            mCoverImageView.setLayoutParams(layoutParams);
        } else {
            Bitmap bitmap = mVideoPlayer.getTextureView().getBitmap();
            LayoutParams layoutParams = (LayoutParams) mCoverImageView.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            mCoverImageView.setLayoutParams(layoutParams);
            if (bitmap == null) return;
            mCoverImageView.setImageBitmap(bitmap);
        }
    }

    private void initVideoPlayer() {
        initOptions();

        mVideoPlayer.setBufferingIndicator(mLoadingView);
        mVideoPlayer.setCoverView(mCoverImageView);
        mVideoPlayer.setMediaController(this);
        mVideoPlayer.setSplitMode(4567, 0, 0);

        // Volume follows the app-wide mute flag each time the player is initialised.
        checkVideoVolumeIsMute();

    }

    /**
     * Button choice by state: LOADING hides both buttons, PLAYING shows pause, and every other
     * state shows play.
     */
    public void showToolView(boolean autoHide) {
        Log.d(TAG, "showToolView() called with: autoHide = [" + autoHide + "]" + "isPlaying=" + (mCurrentState == STATE_PLAYING || mCurrentState == STATE_LOADING));
        mVideoActionBarView.showToolView();
        if (mCurrentState == STATE_LOADING) {
            mPlayBtnView.setVisibility(GONE);
            mPauseBtnView.setVisibility(GONE);
        } else if (mCurrentState == STATE_PLAYING) {
            mPlayBtnView.setVisibility(GONE);
            mPauseBtnView.setVisibility(VISIBLE);
        } else {
            mPlayBtnView.setVisibility(VISIBLE);
            mPauseBtnView.setVisibility(GONE);
        }


        if (autoHide) {
            autoHideToolView();
        }
    }

    /**
     * The options are applied to the player at once. playVideo(Runnable) runs this again through
     * initVideoPlayer, so anything passed to setAVOptions lasts only until that call.
     */
    private void initOptions() {
        options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("prefer-format", 2);
        options.setInteger("open-retry-times", 2);
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 0);
        options.setInteger("accurate-seek", 1);
        mVideoPlayer.setAVOptions(options);
    }

    public void setVideoUrl(String url) {
        this.mVideoUrl = url;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setAVOptions(AVOptions options) {
        mVideoPlayer.setAVOptions(options);
    }

    public void setIsLoop(boolean isLoop) {
        mVideoPlayer.setLooping(isLoop);
    }

    public void setDisplayAspectRatio(int scaleType) {
        Log.d(TAG, "setDisplayAspectRatio() called with: displayAspectRatio = [" + scaleType + "]");

        mVideoPlayer.setDisplayAspectRatio(scaleType);
    }


    /**
     * A null options argument falls back to a placeholder and an error colour. The loading shape
     * is shown at once, and the bitmap arrives later from Glide.
     */
    public void setCoverImage(String coverUrl, RequestOptions options) {

        if (options == null) {
            options = new RequestOptions().placeholder(R.color.design_load_image_default_color).error(R.color.design_load_image_default_color);
        }
        loadCoverImageUrl = coverUrl;
        mCoverImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_pic_load_bg));
        mCoverImageView.setVisibility(VISIBLE);
        Glide.with(this).asBitmap().load(coverUrl).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                // Compared by reference: the bitmap is used only while the field still holds this
                // call's coverUrl, so a later setCoverImage call suppresses an earlier pending
                // load.
                if (loadCoverImageUrl == coverUrl) {
                    mCoverImageView.setImageBitmap(resource);
                }
            }
        });

    }

    /**
     * Refreshes the toolbar time, then removes any pending tick before scheduling the next one, so
     * repeated calls from start, connectPlayVideo and the handler never stack parallel tick
     * chains.
     */
    private void setCountDownTime() {

        mVideoActionBarView.checkTime();
        mCountDownHandler.removeMessages(COUNT_DOWN_WHAT);
        mCountDownHandler.sendEmptyMessageDelayed(COUNT_DOWN_WHAT, DURATION_DELAY_TIME);
    }

    /**
     * Reads the global mute flag from the application instance, updates the toolbar icon to match,
     * and sets both channels to 0 or 1.
     */
    public void checkVideoVolumeIsMute() {
        boolean volumeIsMute = PhotonApplication.mInstance.isVolumeIsMute();
        mVideoActionBarView.checkVideoVolumeIsMute(volumeIsMute);
        if (volumeIsMute) {
            mVideoPlayer.setVolume(0, 0);
        } else {
            mVideoPlayer.setVolume(1, 1);
        }
    }

    /**
     * A flagged item is not played; the current view holder, if any, is unbound and shows its
     * cover. The tick starts before the URL check, so it runs even when an empty URL makes this
     * return.
     */
    public void start(boolean isUserClick) {
        if (mItem.isIllegal()) {
            if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null)
                PIxVideoPlayer.getInstance().getPlayViewHolder().unbindAndShowCover();
            return;
        }
        setCountDownTime();
        Log.d(TAG, "start() called with: isUserClick = [" + mCurrentState + "]");
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }
        // Three cases: already playing only syncs the state; paused resumes through
        // connectPlayVideo; anything else goes through the network-dependent autoplay rules.
        if (isPlaying()) {
            setVideoState(STATE_PLAYING);
        } else if (mVideoPlayer.getPlayerState() == PlayerState.PAUSED) {
            mCoverImageView.setVisibility(VISIBLE);
            connectPlayVideo();
            confirmPlayDialog();
        } else {
            checkPlayVideo(isUserClick);
        }
    }


    /**
     * On wifi, a user tap always plays and autoplay happens only if VideoHelper allows it. Off
     * wifi, only a user tap plays, and the mobile-data toast is offered either way.
     */
    private void checkPlayVideo(boolean isUserClick) {
        Log.d(TAG, "checkPlayVideo() called with: isUserClick = [" + isUserClick + "]");
        if (NetworkManager.getInstance().isWifiStatus()) {
            if (isUserClick) {
                playVideo();
            } else if (VideoHelper.getInstance().checkCanPlay()) {
                playVideo();
            }
        } else {
            Log.d(TAG, "checkPlayVideo() called with: 手机网络 = " + " +");
            if (isUserClick) {
                playVideo();
            }
            confirmPlayDialog();
        }
    }


    /**
     * Shows a short toast rather than a dialog, and only on mobile data while VideoHelper's flag
     * is set. The flag is cleared afterwards, so later calls do nothing until it is set again.
     */
    private void confirmPlayDialog() {
        if (!VideoHelper.getInstance().showConfirmPlayDialog()) return;
        if (NetworkManager.getInstance().isMobileStatus())

        {
            VideoHelper.getInstance().setShowConfirmPlayDialog(false);
            PixbeToastUtils.showShort(R.string.toast_not_wifi);

        }
    }

    public void playVideo() {
        Log.d("getPlayerState", "playVideo() called" + mVideoPlayer.getPlayerState() + "\nplayingUrl\t" + playingUrl + "\nmVideoUrl\t" + mVideoUrl);
        // Avoids restarting a load that is already preparing the same URL.
        if (mVideoPlayer.getPlayerState() == PlayerState.PREPARING && playingUrl.equals(mVideoUrl))
            return;
        if (mItem.isIllegal()) {
            if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null)
                PIxVideoPlayer.getInstance().getPlayViewHolder().unbindAndShowCover();
            return;
        }
        // With no connection, a toast is shown and the player state is left untouched.
        if (!NetworkManager.getInstance().isConnected()) {
            PixbeToastUtils.showShort(R.string.response_error_code_999);
            return;
        }


        started = false;
        startTime = System.currentTimeMillis();

        // Listeners are installed before setVideoPath and start, so events from this load are
        // caught. Any error stops playback and shows the cover; errorCode -3 also shows a
        // no-network toast.
        mVideoPlayer.setOnErrorListener(errorCode -> {
            Log.d(TAG, "setOnErrorListener() called");
            if (errorCode == -3) {
                PixbeToastUtils.showShort(R.string.general_no_network);
            }
            stop();
            return false;
        });


        mVideoPlayer.setOnInfoListener((int what, int extra) -> {
            Log.d("info", "setOnInfoListener() called what" + what + "extra" + extra);
            // first rendered frame (3) or audio rendering start (10002)
            if ((what == 3 || what == 10002) && !started) {
                started = true;
                Log.d("setCountDownTime", "setOnInfoListener() called what" + what + "extra" + extra);
                // PLAYING is applied 100 ms after the start event, and the tick chain begins at
                // once.
                new Handler().postDelayed(() -> setVideoState(STATE_PLAYING), DURATION_DELAY_TIME);

                mCountDownHandler.sendEmptyMessage(COUNT_DOWN_WHAT);
                Log.d("setCountDownTime", "initVideoPlayer() called");
            }
        });
        Log.d("setCountDownTime", "playVideo() called");

        setVideoState(STATE_LOADING);

        // The player is given whatever VideoLocalMap returns for mVideoUrl, not mVideoUrl itself.
        String localPath = VideoLocalMap.INSTANCE.get(mVideoUrl);
        LogUtils.e("setCountDownTime+video_test", "视频URL = " + mVideoUrl + ", 本地路径 = " + localPath);
        mVideoPlayer.setVideoPath(localPath);

        // Recorded before start, so the PREPARING guard and connectPlayVideo recognise this load
        // as current.
        playingUrl = mVideoUrl;
        mVideoPlayer.start();
        confirmPlayDialog();
        requestAuidoFocus();
        showToolView(true);
        // The toolbar is reset after being shown, so its progress starts fresh for the new load.
        mVideoActionBarView.reset();
    }

    private void requestAuidoFocus() {
        AudioListener.requestFocus();

    }

    /**
     * Unlike playVideo(), this always stops and re-initialises the player first and has no
     * PREPARING guard. It also accepts info code 10004, and stops if PIxVideoPlayer has no bound
     * view holder by the time playback starts. The action argument is not used in this body.
     */
    public void playVideo(Runnable action) {
        stop();
        initVideoPlayer();
        Log.d("getPlayerState", "playVideo() called with: action = " + mVideoPlayer.getPlayerState() + "\nplayingUrl\t" + playingUrl + "\nmVideoUrl\t" + mVideoUrl);
        if (mItem.isIllegal()) {
            if (PIxVideoPlayer.getInstance().getPlayViewHolder() != null)
                PIxVideoPlayer.getInstance().getPlayViewHolder().unbindAndShowCover();
            return;
        }
        if (!NetworkManager.getInstance().isConnected()) {
            PixbeToastUtils.showShort(R.string.response_error_code_999);
            return;
        }
        mVideoPlayer.setOnErrorListener(errorCode -> {
            Log.d(TAG, "setOnErrorListener() called");
            if (errorCode == -3) {
                PixbeToastUtils.showShort(R.string.general_no_network);
            }
            stop();
            return false;
        });
        started = false;
        startTime = System.currentTimeMillis();
        mVideoPlayer.setOnInfoListener((int what, int extra) -> {
            Log.d("setCountDownTime", "setOnInfoListener() called what" + what + "extra" + extra);
            if ((what == 3 || what == 10002 || what == 10004) && !started) {
                // PLAYING is set immediately and again after 100 ms, so the buttons are right both
                // now and after the delay.
                setVideoState(STATE_PLAYING);
                started = true;
                new Handler().postDelayed(() -> setVideoState(STATE_PLAYING), DURATION_DELAY_TIME);
                mCountDownHandler.sendEmptyMessage(COUNT_DOWN_WHAT);
                Log.d("setCountDownTime", "initVideoPlayer() called");
                // If the view was unbound from its holder while loading, the freshly started
                // playback is stopped at once.
                if (PIxVideoPlayer.getInstance().getPlayViewHolder() == null) {
                    LogUtils.dTag(TAG, "播放器已从vh解绑，不再播放");
                    stop();
                }
            }
        });
        Log.d("setCountDownTime", "playVideo() called");
        setVideoState(STATE_LOADING);

        String localPath = VideoLocalMap.INSTANCE.get(mVideoUrl);
        LogUtils.e("setCountDownTime+video_test", "视频URL = " + mVideoUrl + ", 本地路径 = " + localPath);
        mVideoPlayer.setVideoPath(localPath);

        playingUrl = mVideoUrl;
        mVideoPlayer.start();
        confirmPlayDialog();
        requestAuidoFocus();
        mVideoActionBarView.reset();
        showToolView(true);
    }

    public boolean isPlaying() {
        return mVideoPlayer.isPlaying();
    }

    /**
     * The analytics event is logged only when not already paused, so a repeated pause is not
     * counted twice. Seconds are whole by integer division: 12 700 ms since startTime and a 30 500
     * ms duration give "[permlink]_[12]_[30]". startTime is set only by playVideo, so time before
     * a resume is included.
     */
    public void pause() {
        if (mCurrentState != STATE_PAUSE) {
            mVideoPlayer.pause();
            long endTime = System.currentTimeMillis();
            if (mItem != null)
                AnalyticsUtils.getInstance().logEvent("Video_Play", "Play", "[" + mItem.getPermlink() + "]_[" + (endTime - startTime) / 1000 + "]_[" + mVideoPlayer.getDuration() / 1000 + "]");
        }
        // Only LOADING or PLAYING move to PAUSE; INIT and STOP keep their state.
        if (mCurrentState == STATE_LOADING || mCurrentState == STATE_PLAYING) {
            setVideoState(STATE_PAUSE);
        }
        mCountDownHandler.removeMessages(COUNT_DOWN_WHAT);
        // The cover is cleared to the loading shape, so a stale frame is not shown when the cover
        // reappears.
        mCoverImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_pic_load_bg));
    }


    /**
     * The state is applied first so the cover and play button show before the player is released.
     * Only the tick is removed; a pending auto-hide still runs.
     */
    public void stop() {
        setVideoState(STATE_STOP);
        mVideoPlayer.stopPlayback();
        mCountDownHandler.removeMessages(COUNT_DOWN_WHAT);
    }

    /**
     * Width-to-height ratio imposed in onMeasure; 0 or less leaves measuring to FrameLayout.
     */
    private float mRatio = 0;
    private boolean mBaseWidth = true;

    public void setRatio(float ratio) {
        this.mRatio = ratio;
        this.requestLayout();
        this.invalidate();
    }

    public void setBaseWidth(boolean isWidth) {
        this.mBaseWidth = isWidth;
        this.requestLayout();
    }

    /**
     * Width-based: width 1080 and ratio 1.5 give height 720. Height-based: height 600 and ratio
     * 0.75 give width 450. Both sizes are then forced with EXACTLY, so the parent's height or
     * width limit is ignored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int height;
            int width;
            if (mBaseWidth) {
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = (int) (width / mRatio);
            } else {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = (int) (height * mRatio);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The IMediaController methods below only store the control or a showing flag; the actual UI
     * is driven by showToolView and hideToolView.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        this.mMediaPlayerControl = mediaPlayerControl;
    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void show() {
        show(0);
    }

    /**
     * The timeout argument is ignored; only the flag is set.
     */
    @Override
    public void show(int i) {
        isShowing = true;
    }

    @Override
    public void hide() {
        isShowing = false;
    }

    private boolean isShowing;

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    public boolean isNeedInitConverImage() {
        return needInitConverImage;
    }

    public void setNeedInitConverImage(boolean needInitConverImage) {
        this.needInitConverImage = needInitConverImage;

    }

    public void setPixVideoViewListener(PixVideoViewListener listeners) {
        Log.d(TAG, "setPixVideoViewListener() called with: listener = [" + listeners + "]");
        mListeners = listeners;
    }

    public long getCurTime() {
        Log.d("video", "getCurTime() called" + mVideoPlayer.getCurrentPosition());
        return mVideoPlayer.getCurrentPosition();
    }

    public ImageView getCoverImageView() {
        return mCoverImageView;
    }

    /**
     * Showing the button is skipped while playing or loading, so turning the flag on mid-playback
     * never covers the video; turning it off hides the button at once.
     */
    public void setNeedshowPlayBtn(boolean needshowPlayBtn) {
        this.needshowPlayBtn = needshowPlayBtn;
        if (needshowPlayBtn) {
            if (mCurrentState != STATE_PLAYING && mCurrentState != STATE_LOADING) {
                LogUtils.eTag(TAG, "setNeedshowPlayBtn() called with: needshowPlayBtn = [" + needshowPlayBtn + "]");
                mPlayBtnView.setVisibility(VISIBLE);
            }
        } else {
            mPlayBtnView.setVisibility(GONE);
        }
    }

    private boolean fullMode;

    public boolean isFullMode() {
        return fullMode;
    }

    /**
     * Forwards the mode to the toolbar; resizeCoverImageView and goFull read the same flag.
     */
    public void setFullMode(boolean fullMode) {
        this.fullMode = fullMode;
        mVideoActionBarView.fullMode(fullMode);
    }

    /**
     * When the new data is the same item by isUnique, its video state and paused flag are copied
     * from the old object, so rebinding a fresh copy keeps the playback state. With no images,
     * mVideoUrl keeps its previous value.
     */
    public void setData(DiscoverHotspot data) {
        if (mItem != null && mItem.isUnique(data)) {
            data.setVideoState(mItem.getVideoState());
            data.setVideoPaued(mItem.isVideoPaued());
        }
        mItem = data;
        List<ImageInfo> imageInfos = data.getImages();
        if (imageInfos != null && imageInfos.size() > 0) {
            ImageInfo imgBean = imageInfos.get(0);
            setVideoUrl(imgBean.getVideoUrl());
        }
    }

    public DiscoverHotspot getItem() {
        return mItem;
    }

    /**
     * This context is used for resources and is cast to Activity in goFull, so in full mode it
     * must be an Activity.
     */
    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public void setPlayingUrl(String playingUrl) {
        this.playingUrl = playingUrl;
    }


    /**
     * Four cases: already playing only syncs the state; a different URL reloads through playVideo;
     * the same URL still preparing is left alone; otherwise the paused player is resumed and the
     * tick is restarted.
     */
    public void connectPlayVideo() {
        Log.d(TAG, "connectPlayVideo() called" + " isPlaying()=" + isPlaying());
        if (isPlaying()) {
            setVideoState(STATE_PLAYING);
        } else if (!TextUtils.equals(playingUrl, mVideoUrl)) {
            playVideo();
        } else if (playingUrl.equals(mVideoUrl) && mVideoPlayer.getPlayerState() == PlayerState.PREPARING) {
            return;
        } else {
            setVideoState(STATE_PLAYING);
            setCountDownTime();
            mVideoPlayer.start();
            mCountDownHandler.sendEmptyMessage(COUNT_DOWN_WHAT);
        }
    }


    /**
     * Clicks are throttled with a 500 ms window. In full mode the Activity's back handling leaves
     * it. Otherwise the listener receives the parent container only when it is
     * follow_picture_container, plus the current position from PIxVideoPlayer.
     */
    @Override
    public void goFull() {
        if (FastClickUtils.safeClick(500)) {
            if (fullMode) {
                ((Activity) this.mContext).onBackPressed();
            } else {
                if (mListeners != null) {

                    ViewParent parent = getParent();

                    if (parent instanceof FrameLayout) {
                        FrameLayout frameLayout = (FrameLayout) parent;
                        if (frameLayout.getId() == R.id.follow_picture_container) {
                            mListeners.onFullScreenBtnClick(frameLayout, mItem, PIxVideoPlayer.getInstance().getPos());
                            return;
                        }
                    }
                    mListeners.onFullScreenBtnClick(null, mItem, PIxVideoPlayer.getInstance().getPos());
                }
            }
        }
    }

    /**
     * seek is a progress value out of 1000, computed in long: with a 60 000 ms duration, seek 250
     * gives 15 000 ms. The tick stops during the seek, and 100 ms after completion
     * connectPlayVideo resumes and restarts it. The completion listener is replaced on every call.
     */
    @Override
    public void seekTo(int seek) {
        mCountDownHandler.removeMessages(COUNT_DOWN_WHAT);
        long duration = mVideoPlayer.getDuration();
        long currentPosition = seek * duration / 1000;
        mVideoPlayer.seekTo(currentPosition);
        autoHideToolView();
        Log.d(TAG, "seekTo() called with: seek = [" + currentPosition + "] progress=" + seek);
        mVideoPlayer.setOnSeekCompleteListener(() -> {
            new Handler().postDelayed(() -> {
                connectPlayVideo();
                mCountDownHandler.sendEmptyMessage(COUNT_DOWN_WHAT);
                Log.d(TAG, "seekTo() called with: setOnSeekCompleteListener = []");
            }, DURATION_DELAY_TIME);

        });
        if (isPlaying()) {
            mPauseBtnView.setVisibility(GONE);
        }

    }

    /**
     * Removing the pending hide first means only the latest call's 3 s wait counts.
     */
    private void autoHideToolView() {
        mCountDownHandler.removeMessages(HIDE_TOOL_WHAT);
        mCountDownHandler.sendEmptyMessageDelayed(HIDE_TOOL_WHAT, DELAY_TIME);
    }

    /**
     * Down coordinates shared by onInterceptTouchEvent and onTouchEvent, so either one can start a
     * gesture.
     */
    float mDownx;
    float mDowny;
    /**
     * Pixels by which horizontal movement must exceed vertical movement before the drag is treated
     * as a seek.
     */
    public static final int MIN_SLIDING_DISTANCE = 20;

    /**
     * The gesture is taken over only when it is clearly horizontal: a 50 px dx against a 25 px dy
     * passes (50 > 45), but a 40 px dx does not. The parent is then told not to intercept, so an
     * enclosing scroll container keeps its vertical scrolling otherwise.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownx = x;
                lastx = x;
                mDowny = ev.getY();
                Log.d("MotionEvent()", "onInterceptTouchEvent() called with: ACTION_DOWN = [" + mDownx + "]" + "downy" + mDowny);
                break;
            case MotionEvent.ACTION_MOVE:

                Log.d("MotionEvent()", "onInterceptTouchEvent() called with: ACTION_MOVE = []");
                float y = ev.getY();
                if (Math.abs(x - mDownx) > Math.abs(y - mDowny) + MIN_SLIDING_DISTANCE) {
                    ViewParent parent = this.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * X position at which the last seek step was applied; each step is measured from here.
     */
    float lastx;
    int seek = 0;
    /**
     * Set by ACTION_CANCEL so the following ACTION_UP does not commit the seek; every move clears
     * it.
     */
    boolean cancle = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownx = ev.getX();
                mDowny = ev.getY();
                lastx = mDownx;
                Log.d("MotionEvent()", "onTouchEvent() called with: ev = [" + mDownx + "]" + "downy" + mDowny);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                Log.d("MotionEvent()", "onTouchEvent() called" + "ACTION_MOVE with:  x = [" + x + "]");
                ViewParent parent = this.getParent();
                parent.requestDisallowInterceptTouchEvent(true);
                // The movement since lastx as a fraction of the view width, out of 1000: 54 px on
                // a 1080 px view gives 50. Below the toolbar's threshold lastx stays put, so small
                // moves add up until a step is large enough.
                seek = (int) ((x - lastx) * 1000 / getMeasuredWidth());
                showToolView(false);
                if (Math.abs(seek) >= 1.0d / mVideoActionBarView.getSeekCapacity()) {
                    mVideoActionBarView.seekBy(seek);
                    Log.d("MotionEvent()", "onTouchEvent() called" + "ACTION_MOVE with:  x = [" + x + "]seek=[" + seek + "]lastx=" + lastx);
                    lastx = x;
                }
                cancle = false;
                return true;
            case MotionEvent.ACTION_UP:
                if (!cancle) {
                    Log.d("MotionEvent()", "onTouchEvent() called with: ACTION_UP = []");

                    // The accumulated seek is committed on release, then the toolbar hides 3 s
                    // later.
                    mVideoActionBarView.handlerSeek();
                    seek = 0;
                }
                autoHideToolView();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancle = true;
                Log.d("MotionEvent()", "onTouchEvent() called with: ACTION_CANCEL = []");
                autoHideToolView();
                break;
            default:
        }
        // Moves return true to keep the gesture; other actions return FrameLayout's own result.
        return super.onTouchEvent(ev);
    }





}
