/*
 * Lets the user choose a time range from the first video in the passed-in list, then hands the
 * trimmed clip to the publish screen. initView resolves the file, plays it in a TextureVideoView
 * and shows one NewVideoCutFragment. That fragment's range callback (mListener) and playhead-drag
 * callbacks steer playback, and a Handler loop started by checkRange pushes the playhead into the
 * fragment and jumps back to the range start at the range end. Next runs handleVideoCut, which
 * trims with PLShortVideoTrimmer; handleTransCode then scales down clips whose shorter side
 * exceeds 1080, and jumpToPublish launches publishing. The lifecycle methods share mStartMs,
 * mEndMs, isPlay and updateProgress with these callbacks to pause and resume the loop.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weldera.ccomponent.BasePresenter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.ui.PBaseActivity;
import com.caldebex.photon.ui.media.IWorkItem;
import com.caldebex.photon.ui.media.VideoItem;
import com.caldebex.photon.upload.VideoLocalMap;
import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The trimmer and the handler loop live as long as this activity and are released in onDestroy.
 */
public class NewVideoEditorAct extends PBaseActivity<BasePresenter> {

    public static final String TAG = "VideoCut";
    public static final String EXTRA_VIDEOS = "extra_videos";
    public static final String EXTRA_COVER_TIME = "_extra_cover_time";
    public static final String EXTRA_BANNER_ID = "EXTRA_BANNER_ID";

    private MediaOperateViewPager mViewPager;
    private NewVideoCutFragment cutFragment;
    private TextureVideoView videoEditor;
    private View mLayout;
    private ImageView mPlay;

    private String mTagName;
    private String recommendTags;
    private String mUploadFrom;
    private String mGroupName;
    private String mGroupNickName;
    private String mBannerId;
    private String mOutPath;

    /**
     * Bound to the source file and mOutPath in initView; if initView returns early, Next is never
     * wired, so handleVideoCut never sees it null.
     */
    private PLShortVideoTrimmer videoTrimmer;

    private boolean isPlay = false;
    private boolean canDelTag = true;

    /**
     * Created while the activity is constructed on the main thread, so checkRange's ticks and
     * every removal run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * The selected range in ms as last reported by the cut fragment; both zero means no range has
     * arrived yet. The mLast pair, together with mLastFilePath, remembers the range and file of
     * the last successful export.
     */
    private long mStartMs, mEndMs, mLastEndMs, mLastStartMs;

    private MaterialDialog dialog;
    private String activityId;
    private String mLastFilePath;
    /**
     * When false, the tick loop stops moving the fragment's playhead, so the loop does not
     * overwrite a drag or a paused position.
     */
    private boolean updateProgress = true;
    /*
      1 进行剪切
      0 未对视频进行剪切直接使用
    */
    private int analyValue = 0;

    /**
     * Entry for the activity/contest flow: tags cannot be deleted (EXTRA_TAG_CAN_DEL false), and a
     * non-empty activity_id later selects the contest variant of the publish launch.
     */
    public static Intent getIntent(Context context, String uploadFrom, String tagName, String recommendTags, ArrayList<Item> imageItems, String activityId, boolean contestIndividual) {
        Intent intent = new Intent(context, NewVideoEditorAct.class);
        intent.putExtra("EXTRA_FROM", uploadFrom);
        intent.putExtra("tag_name", tagName);
        intent.putExtra("recommend_tags", recommendTags);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("EXTRA_TAG_CAN_DEL", false);
        intent.putExtra("EXTRA_CONTEST_INDIVIDUAL", contestIndividual);
        intent.putExtra(EXTRA_VIDEOS, imageItems);
        return intent;
    }

    /**
     * Entry for the group/banner flow. It sets no activity_id, so initIntent reads null and
     * jumpToPublish takes the group variant; EXTRA_TAG_CAN_DEL is absent, so canDelTag defaults to
     * true.
     */
    public static Intent getIntent(Context context, String uploadFrom,
                                   String tagName,
                                   String groupName,
                                   String groupNickName,
                                   String bannerId,
                                   ArrayList<Item> imageItems) {
        Intent intent = new Intent(context, NewVideoEditorAct.class);
        intent.putExtra("EXTRA_FROM", uploadFrom);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_nick_name", groupNickName);
        intent.putExtra("tag_name", tagName);
        intent.putExtra(EXTRA_BANNER_ID, bannerId);
        intent.putExtra(EXTRA_VIDEOS, imageItems);
        return intent;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_new_video_editor;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initView() {
        TextView mNext;
        ImageView mBackBtn;
        mNext = findViewById(R.id.video_editor_next);
        mBackBtn = findViewById(R.id.video_editor_back);
        mViewPager = findViewById(R.id.video_editor_vp);
        mLayout = findViewById(R.id.video_editor_click);
        videoEditor = findViewById(R.id.video_editor_video);
        mPlay = findViewById(R.id.video_editor_play);
        mBackBtn.setOnClickListener(v -> onBackPressed());

        // Registered before the early returns and removed in onDestroy, so the activity is listed
        // even when the screen ends up empty.
        ActivityManagerUtils.getInstance().addActivity(this);

        boolean hasVideo = getIntent().hasExtra(EXTRA_VIDEOS);

        if (!hasVideo) {
            return;
        }

        // Shared by trimming and transcoding; the maximum of 100 matches the percentage callbacks,
        // which report 0..1 and are multiplied by 100.
        dialog = new MaterialDialog.Builder(this)
                .progress(false, 100)
                .cancelable(false)
                .title(R.string.string_video_cuting)
                .canceledOnTouchOutside(false)
                .build();

        initIntent(getIntent());

        ArrayList<Item> imageItems = getIntent().getParcelableArrayListExtra(EXTRA_VIDEOS);
        if (imageItems == null || imageItems.size() <= 0) {
            return;
        }
        // Only the first selected item is edited; if its Uri yields no file path, the screen keeps
        // no fragment, no trimmer and no playback.
        String realFilePath = BitmapUtils.getRealFilePath(this, imageItems.get(0).getContentUri());
        if (TextUtils.isEmpty(realFilePath)) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        cutFragment = new NewVideoCutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", realFilePath);
        cutFragment.setArguments(bundle);
        cutFragment.setCutListener(mListener);
        cutFragment.setDragListener(new VideoCutLayout.OnProgressChangedListener() {
            @Override
            public void onDragDown(long time) {
                //落下竖线
                updateProgress = false;
                // Pauses only if playing, so onDragUp can restore the same state from isPlay,
                // which a drag never changes.
                if (isPlay) {
                    videoEditor.pause();
                    LogUtils.e(TAG, "dragDown  pause");
                }
            }

            @Override
            public void onDragMove(long time) {
                // Scrubs the player to the playhead so the frame under it shows; the long is
                // narrowed to int for seekTo.
                videoEditor.seekTo((int) time);
                LogUtils.e(TAG, "拖动竖线 time = " + time);
            }

            @Override
            public void onDragUp(long time) {
                updateProgress = true;
                if (isPlay) {
                    videoEditor.start();
                } else {
                    videoEditor.pause();
                }
            }
        });

        fragments.add(cutFragment);

        EditPageAdapter adapter = new EditPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        // Wired only after every early return has passed, so Next always finds dialog, cutFragment
        // and videoTrimmer set.
        mNext.setOnClickListener(v -> handleVideoCut());

        videoEditor.setVideoPath(realFilePath);
        videoEditor.start();
        isPlay = true;

        // Loops playback when the file ends, seeking to the range start only when a non-zero start
        // has been set.
        videoEditor.setOnCompletionListener(mp -> {
            updateProgress = true;
            isPlay = true;
            if (mStartMs != 0) {
                videoEditor.seekTo((int) mStartMs);
            }

            videoEditor.start();
        });

        // Made unique by the millisecond timestamp; handleTransCode writes its output to this path
        // plus "_trans.mp4", e.g. <millis>.mp4_trans.mp4.
        mOutPath = VideoEditorActivity.CROP_DIR_PATH + System.currentTimeMillis() + ".mp4";
        videoTrimmer = new PLShortVideoTrimmer(this, realFilePath, mOutPath);
        // Tapping the video toggles play and pause. Resuming clears pending ticks before
        // checkRange so only one loop runs; pausing leaves the loop posted, but with
        // updateProgress false the fragment's playhead stays put.
        mLayout.setOnClickListener(v -> {
            if (isPlay) {
                updateProgress = false;
                videoEditor.pause();
                LogUtils.e(TAG, "click play pause");
                mPlay.setVisibility(View.VISIBLE);
            } else {
                updateProgress = true;
                videoEditor.start();
                mPlay.setVisibility(View.GONE);
                mHandler.removeCallbacksAndMessages(null);
                checkRange();
            }
            isPlay = !isPlay;
        });
    }

    /**
     * Reloads the screen for a new video set. It clears the range, the export cache and analyValue
     * so the next Next trims afresh, and swaps the player source. It reuses the cut fragment the
     * FragmentManager still holds under the pager's tag rather than adding a second one, then
     * recreates the output path and trimmer for the new file.
     */
    private void newIntentInit(Intent intent) {
        initIntent(intent);

        boolean hasVideo = intent.hasExtra(EXTRA_VIDEOS);

        if (!hasVideo) {
            return;
        }

        analyValue = 0;
        mStartMs = mEndMs = mLastStartMs = mLastEndMs = 0;
        mLastFilePath = "";

        ArrayList<Item> imageItems = intent.getParcelableArrayListExtra(EXTRA_VIDEOS);
        if (imageItems == null || imageItems.size() <= 0) {
            return;
        }
        String realFilePath = BitmapUtils.getRealFilePath(this, imageItems.get(0).getContentUri());
        if (TextUtils.isEmpty(realFilePath)) {
            return;
        }

        videoEditor.stopPlayback();
        videoEditor.setVideoPath(realFilePath);
        videoEditor.start();
        isPlay = true;
        mPlay.setVisibility(View.GONE);

        List<Fragment> fragments = new ArrayList<>();
        // The tag matches the one the pager adapter gives page 0, so an already attached fragment
        // is found here.
        cutFragment = (NewVideoCutFragment) getSupportFragmentManager().findFragmentByTag(makeFragmentName(mViewPager.getId(), 0));
        if (cutFragment == null) {
            cutFragment = new NewVideoCutFragment();
            Bundle bundle = new Bundle();
            bundle.putString("path", realFilePath);
            cutFragment.setArguments(bundle);
        } else {
            cutFragment.setVideoPath(realFilePath);
        }
        cutFragment.setCutListener(mListener);

        fragments.add(cutFragment);

        EditPageAdapter adapter = new EditPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        mOutPath = VideoEditorActivity.CROP_DIR_PATH + System.currentTimeMillis() + ".mp4";
        videoTrimmer = new PLShortVideoTrimmer(this, realFilePath, mOutPath);
    }

    /**
     * Restarts the tick loop from the range start. Pending ticks are removed first because each
     * checkRange posts its own self-repeating runnable; nothing restarts unless playback is meant
     * to run.
     */
    private void setVideoPlayRange() {
        mHandler.removeCallbacksAndMessages(null);
        if (videoEditor != null && isPlay) {
            videoEditor.seekTo((int) mStartMs);
            checkRange();
        }
    }

    /**
     * Like setVideoPlayRange but without seeking; used for the first range report, while playback
     * is already running from the beginning.
     */
    private void setVideoPlayRangeByInit() {
        mHandler.removeCallbacksAndMessages(null);
        if (videoEditor != null && isPlay) {
            checkRange();
        }
    }

    /**
     * Posts a runnable that reposts itself every 100 ms until the handler is cleared, so each call
     * adds another loop. Each tick reads the range fields afresh: with range 2000..5000 ms and
     * position 5030, the tick seeks to 2000.
     */
    private void checkRange() {
        if (videoEditor != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cutFragment != null && updateProgress) {
                        LogUtils.e(TAG, "seekTo  cuP = " + videoEditor.getCurrentPosition());
                        cutFragment.updatePlayTime(videoEditor.getCurrentPosition());
                    }
                    if (videoEditor.getCurrentPosition() >= mEndMs) {
                        videoEditor.seekTo((int) mStartMs);
                    }
                    mHandler.postDelayed(this, 100);
                }
            });
        }
    }

    /**
     * Range callback from the cut fragment taking (startMs, endMs, state, orientation). During
     * STATE_MOVE it pauses, shows the frame at the dragged handle (start for the left one, end
     * otherwise), stops the loop and sets analyValue to 1. Other states store the range and either
     * resume looping over it or keep the play icon shown.
     */
    private Function4<Long, Long, Integer, Integer, Unit> mListener = (startMs, endMs, state, orientation) -> {
        if (state == VideoCutViewKt.STATE_MOVE) {
            mStartMs = startMs;
            mEndMs = endMs;
            videoEditor.pause();
            updateProgress = false;
            if (orientation == VideoCutViewKt.ORIENTATION_LEFT) {
                int sm = (int) mStartMs;
                LogUtils.e("seekTo mSm = " + mStartMs + ", int sm = " + sm);
                videoEditor.seekTo(sm);
            } else {
                videoEditor.seekTo((int) mEndMs);
            }
            mHandler.removeCallbacksAndMessages(null);
            analyValue = 1;
        } else if (isPlay) {
            updateProgress = true;
            mPlay.setVisibility(View.GONE);
            // Both zero means this is the first report: the loop starts without a seek and the
            // range is stored right after; the loop picks it up on its next tick.
            if (mStartMs == 0 && mEndMs == 0) {
                setVideoPlayRangeByInit();
                mStartMs = startMs;
                mEndMs = endMs;
            } else {
                mStartMs = startMs;
                mEndMs = endMs;
                setVideoPlayRange();
            }
            videoEditor.start();
        } else {
            mStartMs = startMs;
            mEndMs = endMs;
            videoEditor.pause();
            LogUtils.e("pauseTag", "listener idle isPlay false pause");
            mPlay.setVisibility(View.VISIBLE);
        }
        return null;
    };

    /**
     * Extras guarded by hasExtra keep their earlier values when absent; canDelTag, recommendTags
     * and activityId are overwritten on every call and fall back to true, null and null.
     */
    private void initIntent(Intent intent) {
        if (intent.hasExtra("EXTRA_FROM")) {
            mUploadFrom = intent.getStringExtra("EXTRA_FROM");
        }
        if (intent.hasExtra("tag_name")) {
            mTagName = intent.getStringExtra("tag_name");
        }
        if (intent.hasExtra("group_name")) {
            mGroupName = intent.getStringExtra("group_name");
        }
        if (intent.hasExtra("group_nick_name")) {
            mGroupNickName = intent.getStringExtra("group_nick_name");
        }
        //广告id
        if (intent.hasExtra(EXTRA_BANNER_ID)) {
            mBannerId = intent.getStringExtra(EXTRA_BANNER_ID);
        }
        canDelTag = intent.getBooleanExtra("EXTRA_TAG_CAN_DEL", true);
        recommendTags = intent.getStringExtra("recommend_tags");
        activityId = intent.getStringExtra("activity_id");
    }

    /**
     * Builds the tag form FragmentPagerAdapter gives its pages, e.g. view id 2131362083 and item 0
     * give "android:switcher:2131362083:0".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Does nothing before a range is reported. It reuses the last exported file without trimming
     * when the range is unchanged and that file still exists; otherwise it trims the range into
     * mOutPath.
     */
    private void handleVideoCut() {
        if (mStartMs == 0 && mEndMs == 0) {
            return;
        }

        if (mLastStartMs == mStartMs &&
                mLastEndMs == mEndMs && !TextUtils.isEmpty(mLastFilePath) &&
                new File(mLastFilePath).exists()) {
            jumpToPublish(mLastFilePath);
            return;
        }

        dialog.setProgress(0);
        dialog.setTitle(R.string.string_video_cuting);
        dialog.show();

        // performClick runs the tap toggle, so playback pauses, the play icon shows and isPlay
        // becomes false before trimming.
        if (isPlay) {
            mLayout.performClick();
        }

        // Every callback hops to the UI thread because it touches the dialog or views; on success
        // the dialog stays open into handleTransCode.
        videoTrimmer.trim(mStartMs, mEndMs, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String filePath) {
                runOnUiThread(() -> handleTransCode(filePath));
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(() -> {
                    dialog.dismiss();
                    ToastUtils.showShort(getString(R.string.string_video_progress_fail, errorCode));
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                runOnUiThread(() -> {
                    dialog.dismiss();
                });
            }

            @Override
            public void onProgressUpdate(float percentage) {
                runOnUiThread(() -> {
                    // E.g. 0.42 becomes 42 of the dialog's 100.
                    dialog.setProgress((int) (100 * percentage));
                });
            }
        });
    }

    private void handleTransCode(String path) {
        PLMediaFile plMediaFile = new PLMediaFile(path);
        // realHeight holds the reported width and realWidth the reported height; the branches use
        // them consistently, so the first transcode argument ends up as the scaled reported width.
        int realHeight = plMediaFile.getVideoWidth();
        int realWidth = plMediaFile.getVideoHeight();

        // Only clips whose shorter side exceeds 1080 are transcoded; 1920x1080 goes straight to
        // publishing.
        if (Math.min(realWidth, realHeight) > 1080.0f) {
            dialog.setTitle(R.string.string_video_transcoding);
            dialog.setProgress(0);
            dialog.show();

            // Both starting values are overwritten in either branch.
            int transCodeWidth = 1080;
            int transCodeHeight = realWidth;
            float curRatio = 1080.0f / realHeight;

            // Reported 3840x2160 gives realHeight 3840 and realWidth 2160, so the else branch
            // yields 1920 and 1080. Reported 2160x3840 takes this branch: 3840 * 1080/2160 gives
            // 1920, with height 1080.
            if (realWidth > realHeight) {
                transCodeWidth = (int) (realWidth * curRatio);
                transCodeHeight = (int) 1080.0f;
            } else {
                transCodeHeight = (int) (realHeight * (1080.0f / realWidth));
                transCodeWidth = (int) 1080.0f;
            }

            String transPath = mOutPath + "_trans.mp4";
            PLShortVideoTranscoder plShortVideoTranscoder = new PLShortVideoTranscoder(this, path, transPath);
            // Caps the output at 30 frames per second.
            plShortVideoTranscoder.setMaxFrameRate(30);
            LogUtils.e(TAG, "原视频大小：" + plMediaFile.getVideoHeight() + " x " + plMediaFile.getVideoWidth() + ", " +
                    " 转码大小： " + transCodeWidth + " x " + transCodeHeight);
            // Passes transCodeHeight first, which by the naming above is the scaled reported
            // width, and 15 * 1024 * 1024 = 15,728,640 as the third argument.
            plShortVideoTranscoder.transcode(transCodeHeight, transCodeWidth, 15 * 1024 * 1024, new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(String filePath) {
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        jumpToPublish(filePath);
                    });
                }

                @Override
                public void onSaveVideoFailed(int errorCode) {
                    runOnUiThread(() -> {
                        dialog.dismiss();
                        ToastUtils.showShort(getString(R.string.string_video_progress_fail, errorCode));
                    });
                }

                @Override
                public void onSaveVideoCanceled() {
                    runOnUiThread(() -> {
                        dialog.dismiss();
                    });
                }

                @Override
                public void onProgressUpdate(float percentage) {
                    runOnUiThread(() -> {
                        dialog.setProgress((int) (100 * percentage));
                    });
                }
            });
        } else {
            // No transcode is needed, so the dialog closes and the trimmed file is published as
            // is.
            dialog.dismiss();
            jumpToPublish(path);
        }
    }

    /**
     * Wraps the exported file as a single MP4 VideoItem and records range and path so an unchanged
     * Next can skip trimming. It launches the contest variant when activityId is set, the
     * group/banner one otherwise, and reports analyValue (0 or 1) to analytics.
     */
    private void jumpToPublish(String path) {

        ArrayList<IWorkItem> workItems = new ArrayList<>();
        Item item = new Item();
        item.mimeType = MimeType.MP4.toString();
        item.uri = Uri.parse(path);
        VideoItem videoItem = new VideoItem();
        videoItem.setOriginItem(item);
        videoItem.setFilePath(BitmapUtils.getRealFilePath(this, item.getContentUri()));
        workItems.add(videoItem);

        // Opened only for the log line and released at the end of this method.
        PLMediaFile plMediaFile = new PLMediaFile(path);
        LogUtils.e("转成功 大小 = " + plMediaFile.getVideoHeight() + " x " + plMediaFile.getVideoWidth() + ", 旋转 = " + plMediaFile.getVideoRotation());

        mLastStartMs = mStartMs;
        mLastEndMs = mEndMs;
        mLastFilePath = path;

        if (TextUtils.isEmpty(activityId)) {
            ActivityHelper.launchPublishWorksActivity(this, mUploadFrom, mGroupName, mGroupNickName, mTagName, mBannerId, canDelTag, workItems);
        } else {
            ActivityHelper.launchPublishWorksActivity(this, mUploadFrom, mTagName, recommendTags, workItems, activityId, getIntent().getBooleanExtra("EXTRA_CONTEST_INDIVIDUAL", false));
        }
        VideoLocalMap.INSTANCE.updateWritTime();
        AnalyticsUtils.getInstance().logEvent("Publish_Video", "Video_Clipping", analyValue);
        plMediaFile.release();
    }

    /**
     * isPlay is set before setVideoPlayRange because that method skips the loop restart while
     * isPlay is false, as onPause left it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoEditor != null && mPlay != null) {
            LogUtils.e(TAG, "onRestart startTime = " + mStartMs + ", endTime = " + mEndMs);
            videoEditor.start();
            if (mStartMs != 0) {
                videoEditor.seekTo((int) mStartMs);
            }
            mPlay.setVisibility(View.GONE);
            isPlay = true;
            updateProgress = true;
            setVideoPlayRange();
        } else {
            LogUtils.e(TAG, "edit is null onRestart startTime = " + mStartMs + ", endTime = " + mEndMs);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
        // Clearing the handler afterwards stops the checkRange loop so no tick reaches the stopped
        // player; the trimmer is destroyed and then nulled.
        if (videoEditor != null) {
            videoEditor.stopPlayback();
        }
        if (videoTrimmer != null) {
            videoTrimmer.destroy();
            videoTrimmer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks playback as stopped so onRestart resumes it; the tick loop is not removed here.
        if (videoEditor != null && mPlay != null) {
            videoEditor.pause();
            LogUtils.e(TAG, "activity  pause");
            mPlay.setVisibility(View.VISIBLE);
            isPlay = false;
        } else {
            LogUtils.e(TAG, "editor is null activity  pause");
        }
    }

    /**
     * Pager adapter over a fixed fragment list, which this activity always fills with the cut
     * fragment alone.
     */
    public class EditPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        EditPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public long getItemId(int position) {
            // The default id equals the position, which is the 0 newIntentInit passes to
            // makeFragmentName.
            return super.getItemId(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
