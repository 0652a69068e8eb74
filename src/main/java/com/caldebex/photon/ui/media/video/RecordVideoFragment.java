/*
 * Records a short video clip from the camera, then plays it back so the user can confirm or
 * discard it. initData prepares the recorder, leaves it paused and builds the gesture and
 * orientation listeners. onResume shows the permission panel until both camera and audio are
 * granted, and resumes the camera only while the fragment is visible and no preview is showing. A
 * long press on the record button begins a section, and release or finish ends it through
 * endCurrentRecord, which plays back the newest cached file. mSectionBegan, mStartTime and
 * mEndTime are shared by the button callbacks and the recorder callbacks, and the orientation
 * listener reads mSectionBegan to freeze rotation metadata while recording.
 */
package com.caldebex.photon.ui.media.video;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.CaptureEvent;
import com.caldebex.photon.ui.media.MediaRecordButton;
import com.caldebex.photon.ui.media.MediaRecordTextView;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.Utils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLWatermarkSetting;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class RecordVideoFragment extends BaseFragment
        implements MediaRecordButton.OnRecordClickListener, PLRecordStateListener, PLFocusListener {
    /**
     * Used only as switch keys in statePermissionView: INIT shows the permission panel, RECORDING
     * the camera panel and END the no-data panel.
     */
    private static final int STATE_RECORDING_INIT = 3;
    private static final int STATE_RECORDING_END = 2;
    private static final int STATE_RECORDING = 1;

    // 预览
    FrameLayout mVideoPreviewLayout;

    /**
     * These view fields are dereferenced without null checks from initData onward, so they must be
     * bound before initData runs.
     */
    MediaRecordButton mBtnRecordMedia;
    MediaRecordTextView mTvRecordDuration;
    LinearLayout mPermissionContainer;
    FrameLayout mRecordContainer;
    FrameLayout mNoDataContainer;

    TextView mBtnAudioPermission;
    TextView mBtnCameraPermission;

    PLVideoTextureView mPreviewVideoView;
    // 相机
    SquareGLSurfaceView mGlSurfaceView;
    FocusIndicator mFocusIndicator;

    /**
     * Set in onAttach only when the host context implements the interface, and cleared in
     * onDetach; gotoEditor skips the callback while it is null.
     */
    private OnRecordStateChangeListener mListener;
    // 录屏参数
    private PLRecordSetting mRecordSetting;
    /**
     * Created and prepared in initShortRecorder; pauseRecorder and onResume then stop and restart
     * it around previews and visibility changes.
     */
    private PLShortVideoRecorder mShortVideoRecorder;
    // 编码参数
    private PLVideoEncodeSetting mVideoEncodeSetting;
    /**
     * True from a successful beginSection until endCurrentRecord runs. It stops onLongClick and
     * onRecordStarted from both beginning a section, and it freezes the rotation written into the
     * encode settings.
     */
    private boolean mSectionBegan;
    /**
     * Wall-clock milliseconds; endCurrentRecord discards a press when mEndTime minus mStartTime is
     * under 1000.
     */
    private long mStartTime;
    private long mEndTime;
    private OrientationEventListener mOrientationListener;

    private boolean isCameraReady;

    /**
     * Holds the 4-second notice timer; removeDisposable disposes it and sets the field to null.
     */
    private CompositeDisposable mDisposable;
    // 录制完成后的本地文件路径
    private String mVideoFilePath;

    ImageView mBtnFlashMedia;
    ImageView mBtnSureMedia;
    ImageView mBtnCancelMedia;
    ImageView mBtnExitMedia;
    ImageView mBtnSceneMedia;
    private GestureDetector mGestureDetector;
    /**
     * Top-left margins for the focus indicator, computed on tap and applied later in
     * onManualFocusStart.
     */
    private int mFocusIndicatorX;
    private int mFocusIndicatorY;
    private RxPermissions mRxPermissions;

    private MaterialDialog mDialog;
    /**
     * Written only by setUserVisibleHint and false by default; onResume resumes the camera or
     * playback only while it is true.
     */
    private boolean isFragmentVisible;

    public static RecordVideoFragment getInstance() {
        return new RecordVideoFragment();
    }

    /**
     * Shows one of the three containers and hides the other two; an unknown state leaves all
     * visibilities unchanged.
     */
    private void statePermissionView(int state) {
        switch (state) {
            case STATE_RECORDING:
                mRecordContainer.setVisibility(View.VISIBLE);
                mPermissionContainer.setVisibility(View.GONE);
                mNoDataContainer.setVisibility(View.GONE);
                break;
            case STATE_RECORDING_INIT:
                mRecordContainer.setVisibility(View.GONE);
                mPermissionContainer.setVisibility(View.VISIBLE);
                mNoDataContainer.setVisibility(View.GONE);
                break;
            case STATE_RECORDING_END:
                mRecordContainer.setVisibility(View.GONE);
                mPermissionContainer.setVisibility(View.GONE);
                mNoDataContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_record_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposable = new CompositeDisposable();
        mRxPermissions = new RxPermissions(getActivity());
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();

        // Must run before initRotation, whose listener writes into mVideoEncodeSetting, which is
        // created here.
        initShortRecorder();

        initRotation();
        initLocation();

        mBtnRecordMedia.setRecordClickListener(this);
        mTvRecordDuration.setText(getString(R.string.video_or_camera_record_notice));
        // The notice set just above disappears after 4 seconds unless a long press cancels the
        // timer first.
        delayGoneNotice();
        // 实现最优的铺满，视频渲染的比列最好和surface的比例一致
        mPreviewVideoView.setDisplayAspectRatio(2);
        // The clip repeats until the user confirms or cancels it.
        mPreviewVideoView.setLooping(true);
    }

    /**
     * Reads the current grants without prompting, so permissions granted elsewhere show up on the
     * next resume. Each button's selected state mirrors its own grant, and only both grants
     * together reveal the camera panel.
     */
    private void statePermission() {
        boolean cameraGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        mBtnCameraPermission.setSelected(cameraGranted);
        boolean audioGranted = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
        mBtnAudioPermission.setSelected(audioGranted);
        if (cameraGranted && audioGranted) {
            statePermissionView(STATE_RECORDING);
        } else {
            statePermissionView(STATE_RECORDING_INIT);
        }
    }

    private void initShortRecorder() {
        // 初始化录制
        // 1.设置录制监听器
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        // 2.设置摄像设置
        PLCameraSetting cameraSetting = new PLCameraSetting();
        // Height over width; for example, 2340 / 1080 gives about 2.17, which is passed to
        // getSizeLevelByScreen below.
        float activityAspectRatio = (float) ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth();
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        // 3.设置录音设置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        // The first entry of the channel array picks the capture layout: 1 gives mono and any
        // other value stereo. The audio encoder at the channel setting below reads the same entry,
        // so capture and encoding agree.
        microphoneSetting.setChannelConfig(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[0] == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
        // 4.设置视频编码参数
        mVideoEncodeSetting = new PLVideoEncodeSetting(getContext());
        // 设置编码码率
        mVideoEncodeSetting.setEncodingBitrate(RecordSettings.getEncodingBitrateLevel());
        // 设置编码的 Profile 模式
        mVideoEncodeSetting.setProfileMode(PLVideoEncodeSetting.ProfileMode.HIGH);
        // 根据手机屏幕尺寸匹配视频尺寸
        mVideoEncodeSetting.setEncodingSizeLevel(RecordSettings.getSizeLevelByScreen(activityAspectRatio));
        // 5.设置硬编码，固定帧率
        mVideoEncodeSetting.setHWCodecEnabled(true);
        mVideoEncodeSetting.setConstFrameRateEnabled(true);
        // 6.设置音频编码参数
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        audioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[0]);
        // 7.不使用水印
        PLWatermarkSetting watermarkSetting = null;
        // 8.设置录制配置
        mRecordSetting = new PLRecordSetting();
        // 15000 ms caps a clip at 15 seconds.
        mRecordSetting.setMaxRecordDuration(15000L);
        mRecordSetting.setRecordSpeedVariable(false);
        mRecordSetting.setVideoCacheDir(VideoEditorActivity.QINIU_STORAGE_DIR);
        mRecordSetting.setVideoFilepath(VideoEditorActivity.RECORD_FILE_PATH);
        mRecordSetting.setDisplayMode(PLDisplayMode.FULL);
        // 9.完成准备
        mShortVideoRecorder.prepare(mGlSurfaceView, cameraSetting, microphoneSetting, mVideoEncodeSetting, audioEncodeSetting, watermarkSetting, mRecordSetting);
        // The camera stays paused until onResume finds the fragment visible with no preview
        // showing.
        mShortVideoRecorder.pause();

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Centers the indicator on the tap; a tap at (500, 800) with a 120×120 indicator
                // gives margins (440, 740).
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The indicator size is passed as the focus area size and the raw tap point as its
                // center.
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Returning true consumes every touch, so the detector sees the down event it needs before
        // it can report a single tap; performClick keeps click accessibility working.
        mGlSurfaceView.setOnTouchListener((v, event) -> {
            mGlSurfaceView.performClick();
            mGestureDetector.onTouchEvent(event);
            return true;
        });
    }

    private void initPermissions() {
        // If both are granted, a new recorder is prepared through initShortRecorder; otherwise the
        // permission panel is shown.
        mDisposable.add(mRxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        initShortRecorder();
                    } else {
                        statePermissionView(STATE_RECORDING_INIT);
                    }
                }));
    }

    private void initRotation() {
        mOrientationListener = new OrientationEventListener(getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int rotation = getScreenRotation(orientation);
                // Once a section begins, rotation updates are ignored, so a clip's metadata keeps
                // the rotation in effect when recording started.
                if (!mSectionBegan) {
                    mVideoEncodeSetting.setRotationInMetadata(rotation);
                }
            }
        };
        // Devices without an orientation sensor never enable the listener, so the encode settings
        // keep their default rotation.
        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    /**
     * Maps sensor degrees into four 90° buckets centered on 0, 90, 180 and 270, shifted by 90 when
     * the configuration is landscape. For example, 100 gives 90 in portrait and 180 in landscape.
     * The unknown-orientation value -1 falls into the first branch because -1 < 45, so it reads as
     * 0 in portrait and 90 in landscape. It returns 0 when the fragment has no activity.
     */
    private int getScreenRotation(int orientation) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return 0;
        }
        int screenRotation = 0;
        boolean isPortrait = getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (orientation >= 315 || orientation < 45) {
            if (isPortrait) {
                screenRotation = 0;
            } else {
                screenRotation = 90;
            }
        } else if (orientation >= 45 && orientation < 135) {
            if (isPortrait) {
                screenRotation = 90;
            } else {
                screenRotation = 180;
            }
        } else if (orientation >= 135 && orientation < 225) {
            if (isPortrait) {
                screenRotation = 180;
            } else {
                screenRotation = 270;
            }
        } else if (orientation >= 225 && orientation < 315) {
            if (isPortrait) {
                screenRotation = 270;
            } else {
                screenRotation = 0;
            }
        }
        return screenRotation;
    }

    private void initLocation() {
    }

    private void delayGoneNotice() {
        // The delay runs on a new thread, but the result is observed on the main thread because it
        // touches a view.
        mDisposable.add(Observable.just(1)
                .delay(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mTvRecordDuration.setVisibility(View.GONE);
                }));
    }

    /**
     * The listener receives the stored path first; the preview is paused and then hidden 200 ms
     * later on the view's handler.
     */
    private void gotoEditor() {
        if (mListener != null) {
            mListener.onRecordComplete(mVideoFilePath);
        }
        mPreviewVideoView.pause();
        mPreviewVideoView.postDelayed(() -> {
            hidePreview();
        }, 200);

    }

    private void hidePreview() {
        mPreviewVideoView.stopPlayback();
        mVideoPreviewLayout.setVisibility(View.GONE);
        // hidePreview posts CaptureEvent(true) and showPreview posts CaptureEvent(false), so
        // subscribers can follow whether a preview is showing.
        EventBus.getDefault().post(new CaptureEvent(true));
    }

    private void showPreview(String videoPath) {
        // Pausing first stops the camera and disables its controls; isPreviewing then keeps
        // onResume from restarting the camera behind the playback.
        pauseRecorder();
        mVideoPreviewLayout.setVisibility(View.VISIBLE);
        mPreviewVideoView.setVideoPath(videoPath);
        EventBus.getDefault().post(new CaptureEvent(false));
        mPreviewVideoView.start();

        mTvRecordDuration.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onShotClick() {

    }

    @Override
    public void onLongClickUp(boolean isRecordDuration) {
        mTvRecordDuration.stopAnimation();
        mTvRecordDuration.setVisibility(View.GONE);
        mBtnRecordMedia.stopProgressAnimation();
        onRecordStopped();
        if (!isRecordDuration) {
            PixbeToastUtils.showShort(getString(R.string.short_record_time_not_enough));
        }
    }

    @Override
    public void onLongClick(long startTime) {
        // Cancels the pending notice-hide timer so it cannot hide the duration view that this
        // press is about to show.
        removeDisposable();
        if (!mSectionBegan) {
            // beginSection can return false; then mSectionBegan stays false and mStartTime keeps
            // its old value, but the animations below still start.
            if (mShortVideoRecorder.beginSection()) {
                mSectionBegan = true;
                mStartTime = System.currentTimeMillis();
            }
        }
        mBtnRecordMedia.startProgressAnimation();
        mTvRecordDuration.setVisibility(View.VISIBLE);
        mTvRecordDuration.startAnimation();
    }

    @Override
    public void onFinish() {
        // When onLongClickUp also fires for the same press, the second endCurrentRecord call finds
        // mSectionBegan already false. It calls endSection again and returns without a second
        // preview.
        mEndTime = System.currentTimeMillis();
        endCurrentRecord();
        LogUtils.e("#####***** onRecordStopped *****#####");
    }

    void onClick(View view) {
        switch (view.getId()) {
            // Each permission button requests only its own permission, then statePermission
            // recomputes which panel to show from both grants.
            case R.id.btn_audio_permission:
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(aBoolean -> {
                            mBtnAudioPermission.setSelected(aBoolean);
                            statePermission();
                        });
                break;
            case R.id.btn_camera_permission:
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            mBtnCameraPermission.setSelected(aBoolean);
                            statePermission();
                        });
                break;
            case R.id.btn_cancel_media:
                // Cancel hides the clip and restarts the camera, leaving mVideoFilePath holding
                // the discarded path.
                hidePreview();
                mShortVideoRecorder.resume();
                break;
            case R.id.btn_sure_media:
                gotoEditor();
                break;

            case R.id.btn_exit_media:
                getActivity().finish();
                break;
            case R.id.btn_scene_media:
                mShortVideoRecorder.switchCamera();
                mFocusIndicator.focusCancel();
                break;
            case R.id.btn_flash_media:
                // The selected state is flipped first and then read back, so the recorder always
                // receives the button's new state.
                mBtnFlashMedia.setSelected(!mBtnFlashMedia.isSelected());
                mShortVideoRecorder.setFlashEnabled(mBtnFlashMedia.isSelected());
                break;
            default:
                break;
        }
    }

    /**
     * Enables or disables flash, camera switch and record together; onReady passes true and
     * pauseRecorder passes false.
     */
    private void setCameraReady(boolean isReady) {
        this.isCameraReady = isReady;
        mBtnFlashMedia.setEnabled(isReady);
        mBtnSceneMedia.setEnabled(isReady);
        mBtnRecordMedia.setEnabled(isReady);
    }

    @Override
    public void onReady() {
        setCameraReady(true);
    }

    @Override
    public void onError(int errorCode) {
        LogUtils.eTag(TAG, "video error:" + errorCode);
    }

    @Override
    public void onDurationTooShort() {

    }

    @Override
    public void onRecordStarted() {
        // Uses the same guard as onLongClick, so whichever callback runs first begins the section
        // and the other skips.
        if (!mSectionBegan) {
            if (mShortVideoRecorder.beginSection()) {
                mSectionBegan = true;
                mStartTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionRecording(long incDuration, long totalDuration, int sectionCount) {
        LogUtils.e("===========" + totalDuration + "===========");
    }

    @Override
    public void onRecordStopped() {
        mEndTime = System.currentTimeMillis();
        endCurrentRecord();
        LogUtils.e("#####***** onRecordStopped *****#####");
    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onRecordCompleted() {

    }

    public void onRecordVideoResult(String filePath) {
        // Stored so that confirming in gotoEditor can hand this path to the listener.
        mVideoFilePath = filePath;
        Utils.notifyScan(getContext(), filePath, null);
        showPreview(filePath);
    }

    /**
     * Ends the current section and, once a section has begun, hands the newest file in the cache
     * dir to the preview. Presses under 1000 ms (mEndTime - mStartTime) end the section and reset
     * mSectionBegan without showing a preview.
     */
    private void endCurrentRecord() {
        if (mEndTime - mStartTime < 1000) {
            mShortVideoRecorder.endSection();
            mSectionBegan = false;
            return;
        }
        // This point is reached only for presses of 1000 ms or more. endSection is called even
        // when no section began, but the method then returns before touching the cache dir.
        mShortVideoRecorder.endSection();
        if (!mSectionBegan) {
            return;
        }
        mSectionBegan = false;

        // The most recently modified entry of the cache dir is taken as the new recording. A null
        // or empty listing ends the section without any preview.
        File[] files = mRecordSetting.getVideoCacheDir().listFiles();
        if (files != null && files.length > 0) {
            File newest = files[0];
            for (File file : files) {
                // The comparison is strict, so among files with equal timestamps the one listed
                // first wins; listFiles gives no ordering guarantee.
                if (file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
            // The path is rebuilt by concatenating the storage-dir string with the file name,
            // rather than taken from the File object itself.
            onRecordVideoResult(VideoEditorActivity.QINIU_STORAGE_DIR + newest.getName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, and confirmation then
        // only hides the preview.
        if (context instanceof OnRecordStateChangeListener) {
            mListener = (OnRecordStateChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeDisposable();
    }

    /**
     * Setting the field to null after disposing makes a second call a no-op.
     */
    private void removeDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onManualFocusStart(boolean b) {
        if (b) {
            // The cast requires the indicator's parent to be a FrameLayout; the margins are those
            // stored at the last tap.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            layoutParams.leftMargin = mFocusIndicatorX;
            layoutParams.topMargin = mFocusIndicatorY;
            mFocusIndicator.setLayoutParams(layoutParams);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
        }
    }

    @Override
    public void onManualFocusStop(boolean b) {
        // b reports the focus result: true shows success on the indicator and false shows failure.
        if (b) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        mFocusIndicator.focusCancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager-style hosts change visibility without lifecycle calls, so onResume and onPause are
        // called by hand here to start or stop the camera and playback. This can happen before
        // initData, which is why those methods null-check the recorder and the player.
        super.setUserVisibleHint(isVisibleToUser);
        // 隐藏的Fragment不需要播放video
        isFragmentVisible = isVisibleToUser;

        //显示该Fragment的时候应该是触发onResume事件方法的
        if (isVisibleToUser) {
            onResume();
        } else {
            onPause();
        }
    }

    private boolean isPreviewing() {
        return mVideoPreviewLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();
        statePermission();

        // The camera and the playback are mutually exclusive: isPreviewing decides which of the
        // two resumes.
        if (mShortVideoRecorder != null && isFragmentVisible && !isPreviewing()) {
            mShortVideoRecorder.resume();
        }
        if (mPreviewVideoView != null && isPreviewing() && isFragmentVisible && !mPreviewVideoView.isPlaying()) {
            mPreviewVideoView.start();
        }
    }

    /**
     * Pauses the camera and disables its controls; onReady enables them again once the recorder is
     * back up.
     */
    private void pauseRecorder() {
        mShortVideoRecorder.pause();
        setCameraReady(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recorder is null if this runs through setUserVisibleHint before initData has created
        // it.
        if (mShortVideoRecorder != null) {
            pauseRecorder();
        }

        if (mPreviewVideoView != null && mPreviewVideoView.isPlaying()) {
            mPreviewVideoView.pause();
        }
    }

    /**
     * The host activity implements this to receive confirmed clips; gotoEditor calls
     * onRecordComplete with the stored path.
     */
    public interface OnRecordStateChangeListener {

        void onRecordComplete(String videoPath);

        void onRecordFailed();
    }

}
