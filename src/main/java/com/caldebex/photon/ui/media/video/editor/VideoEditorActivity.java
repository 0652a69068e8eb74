/*
 * Hosts a short-video editor for the first video in the intent's item list. The editor draws on
 * the square surface view, reads the video's real file path and saves to CROP_FILE_PATH. A pager
 * shows cut, filter, music and volume tabs, and drops the cut tab when VIDEO_FROM equals
 * VIDEO_RECORD. videoEventBus applies posted VideoEditorEvent objects, such as those from
 * VideoCutFragment, to the editor. initData runs initIntent, initShortViewEditor and initFragments
 * in that order because each reads fields the one before sets; saving starts from the next-step
 * button under a blocking dialog that the save callbacks close.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.ui.media.VideoItem;
import com.caldebex.photon.utils.ActivityManagerUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.widget.MediaOperateViewPager;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.Subscriber;

public class VideoEditorActivity extends BaseActivity implements PLVideoSaveListener, PLVideoFilterListener {
    /**
     * getIntent does not set this extra, so mVideoFrom stays 0 and the cut tab is shown unless a
     * caller adds it.
     */
    public static final String VIDEO_FROM = "video_from";

    public static final String LOCAL_VIDEO_PATH_KEY = "local_video_path";

    /**
     * Source mode that hides the cut tab and shifts every fragment tag position down by one.
     */
    public static final int VIDEO_RECORD = 2;

    public static final String EXTRA_BANNER_ID = "EXTRA_BANNER_ID";

    public static final String EXTRA_VIDEOS = "extra_videos";

    /**
     * Only the first item is opened in the editor.
     */
    private ArrayList<Item> mItems;

    private String mUploadFrom;
    private String mBannerId;
    private String mTagName;
    private String mGroupName;
    private String mGroupNickName;
    private MaterialDialog mDialog;

    private int mVideoFrom;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    MediaOperateViewPager mViewPager;

    @BindView(R.id.surface_view)
    SquareGLSurfaceView mSurfaceView;

    private String mVideoPath;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public static final int VIDEO_EDITOR = 1;

    /**
     * Built once when the class loads, from the external storage root.
     */
    public static final String QINIU_STORAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "ShortVideo" + File.separator;
    public static final String MUSIC_FILE_PATH = QINIU_STORAGE_DIR + "music" + File.separator;
    public static final String RECORD_FILE_PATH = QINIU_STORAGE_DIR + "record" + File.separator + System.currentTimeMillis() + ".mp4";
    /**
     * This is the save destination, and its timestamp is read once at class load, so every save in
     * one process writes to the same file name.
     */
    public static final String CROP_FILE_PATH = QINIU_STORAGE_DIR + "crop" + File.separator + System.currentTimeMillis() + ".mp4";
    public static final String CROP_DIR_PATH = QINIU_STORAGE_DIR + "crop" + File.separator;
    public static final String CAPTURE_FILE_PATH = QINIU_STORAGE_DIR + "capture" + File.separator;


    /**
     * Created in initShortViewEditor and handed by reference to the filter and music fragments.
     */
    private PLShortVideoEditor mShortVideoEditor;

    /**
     * The items list needs at least one video with a resolvable path before an editor is created.
     */
    public static Intent getIntent(Context context, String from, String tagName, String groupName, String groupNickName, String bannerId, ArrayList<Item> imageItems) {
        Intent intent = new Intent(context, VideoEditorActivity.class);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_nick_name", groupNickName);
        intent.putExtra("tag_name", tagName);
        intent.putExtra(EXTRA_BANNER_ID, bannerId);
        intent.putExtra(EXTRA_VIDEOS, imageItems);
        return intent;
    }

    @Override
    public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NotNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_editor_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initDialog();
        initIntent();
        initShortViewEditor();
        initFragments();

        // Undone in onDestroy.
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    private void initDialog() {
        // Built once and reused by showLoading and hideLoading; cancelable(false) leaves closing
        // it to the save callbacks.
        mDialog = new MaterialDialog.Builder(this)
                .content(R.string.video_processing)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    private void initShortViewEditor() {

        // With no items, or no resolvable path, mShortVideoEditor stays null; lifecycle callbacks
        // and the click handler check for that, event handlers do not.
        if (mItems != null && mItems.size() > 0) {
            // The same path is passed on to the cut and filter fragments created next.
            mVideoPath = BitmapUtils.getRealFilePath(this, mItems.get(0).getContentUri());
            if (TextUtils.isEmpty(mVideoPath)) {
                return;
            }
            PLVideoEditSetting setting = new PLVideoEditSetting();
            setting.setSourceFilepath(mVideoPath);
            // 裁剪视频路径(默认为mp4)
            setting.setDestFilepath(CROP_FILE_PATH);

            // Playback is started in onResume, not here.
            mShortVideoEditor = new PLShortVideoEditor(mSurfaceView, setting);
            mShortVideoEditor.setVideoSaveListener(this);
            mShortVideoEditor.setDisplayMode(PLDisplayMode.FULL);
        }
    }

    private void initIntent() {
        // Each extra is read only when present, so a missing one keeps the field default: null for
        // strings and 0 for mVideoFrom.
        if (getIntent().hasExtra(EXTRA_VIDEOS)) {
            mItems = getIntent().getParcelableArrayListExtra(EXTRA_VIDEOS);
        }
        if (getIntent().hasExtra("EXTRA_FROM")) {
            mUploadFrom = getIntent().getStringExtra("EXTRA_FROM");
        }
        if (getIntent().hasExtra("tag_name")) {
            mTagName = getIntent().getStringExtra("tag_name");
        }
        if (getIntent().hasExtra("group_name")) {
            mGroupName = getIntent().getStringExtra("group_name");
        }
        if (getIntent().hasExtra("group_nick_name")) {
            mGroupNickName = getIntent().getStringExtra("group_nick_name");
        }
        if (getIntent().hasExtra(VIDEO_FROM)) {
            mVideoFrom = getIntent().getIntExtra(VIDEO_FROM, 0);
        }
        if (getIntent().hasExtra(EXTRA_BANNER_ID)) {
            mBannerId = getIntent().getStringExtra(EXTRA_BANNER_ID);
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        if (mVideoFrom != VIDEO_RECORD) {
            // After recreation the FragmentManager may already hold the pager's fragments; reusing
            // them by tag avoids a second instance per page.
            Fragment cutFragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_CUT_VIDEO));
            if (cutFragment == null) {
                cutFragment = VideoCutFragment.newInstance(mVideoPath);
            }
            mFragments.add(cutFragment);
            mTitles.add(getString(R.string.media_video_cut));
        }
        // Titles are added in the same order as the fragments, so pager position i pairs the
        // fragment at i with the title at i.
        mTitles.add(getString(R.string.media_video_effect_filter));
        mTitles.add(getString(R.string.media_video_music));
        mTitles.add(getString(R.string.media_video_volume));

        Fragment filterFragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_EFFECT_FILTER));
        if (filterFragment == null) {
            filterFragment = EffectsFilterFragment.newInstance(mVideoPath);
        }
        ((EffectsFilterFragment) filterFragment).setPLShortVideoEditor(mShortVideoEditor);
        mFragments.add(filterFragment);


        Fragment musicFragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_MUSIC));
        if (musicFragment == null) {
            musicFragment = MusicFragment.newInstance();
        }
        ((MusicFragment) musicFragment).setPLShortVideoEditor(mShortVideoEditor);
        mFragments.add(musicFragment);

        Fragment volumeFragment = getSupportFragmentManager().findFragmentByTag(findFragmentTag(TAB_VOLUME));
        if (volumeFragment == null) {
            volumeFragment = VolumeFragment.newInstance();
        }
        mFragments.add(volumeFragment);

        mViewPager.setScanScroll(false);
        mViewPager.setAdapter(new VideoEditorAdapter(getSupportFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);

        // With at most four pages, a limit of 3 keeps every page alive whichever tab is current.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
    }

    /**
     * In record mode TAB_MUSIC (2) maps to the tag ending in ":1", because the filter page moves
     * to position 0.
     */
    private String findFragmentTag(int position) {
        // The pager adapter tags its fragments by position; with no cut tab, positions are one less.
        return "android:switcher:" + R.id.view_pager + ":" + (mVideoFrom == VIDEO_RECORD ? position - 1 : position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Looping is set after playback starts, and onPause stops playback again.
        if (mShortVideoEditor != null) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditor.setPlaybackLoop(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mShortVideoEditor != null) {
            mShortVideoEditor.stopPlayback();
        }

    }

    /**
     * Clears pending checks, then schedules one check 100 ms later: if playback has reached the
     * range end by then, it seeks back to the start. The check does not repeat.
     */
    private void startTrackPlayProgress(long startPlayPos, long endPlayPos) {
        stopTrackPlayProgress();
        mHandler.postDelayed(() -> {
            if (mShortVideoEditor.getCurrentPosition() >= endPlayPos) {
                mShortVideoEditor.seekTo((int) startPlayPos);
            }
        }, 100);
    }

    /**
     * Created when the activity is constructed, so the posted checks run on the main looper.
     */
    private Handler mHandler = new Handler();

    private void stopTrackPlayProgress() {
        // A null token removes every pending callback and message of this handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        // Wraps the saved file as an MP4 item with its resolved real path, then closes the dialog.
        ArrayList<VideoItem> selectItem = new ArrayList<>();
        Item item = new Item();
        item.mimeType = MimeType.MP4.toString();
        item.uri = Uri.parse(filePath);
        VideoItem videoItem = new VideoItem();
        videoItem.setOriginItem(item);
        videoItem.setFilePath(BitmapUtils.getRealFilePath(this, item.getContentUri()));

        selectItem.add(videoItem);
        hideLoading();
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // The error code is only logged, and the dialog closes the same way as on success.
        LogUtils.eTag("视频保存失败。。 code = " + errorCode);
        hideLoading();
    }

    @Override
    public void onSaveVideoCanceled() {
        hideLoading();
    }

    @Override
    public void onProgressUpdate(float progress) {
        // Playback is stopped on each progress report while the save runs.
        if (mShortVideoEditor != null) {
            mShortVideoEditor.stopPlayback();
        }

    }

    @Subscriber
    public void videoEventBus(VideoEditorEvent videoEditorEvent) {
        // Types not listed fall through the switch and are ignored.
        switch (videoEditorEvent.getType()) {
            case VideoEditorEvent.VIDEO_CUT:
                // Applies the new range, schedules a loop check and restarts playback so the
                // preview shows the cut.
                mShortVideoEditor.setVideoRange(videoEditorEvent.getStartTime(), videoEditorEvent.getEndTime());
                startTrackPlayProgress(videoEditorEvent.getStartTime(), videoEditorEvent.getEndTime());
                mShortVideoEditor.startPlayback();
                return;

            case VideoEditorEvent.VIDEO_FILTER:
                mShortVideoEditor.setBuiltinFilter(videoEditorEvent.getName());
                return;

            case VideoEditorEvent.VIDEO_MUSIC:
                mShortVideoEditor.setAudioMixFile(null);
                mShortVideoEditor.setAudioMixFile(videoEditorEvent.getFilePath());
                return;

            case VideoEditorEvent.VIDEO_VOLUME:
                mShortVideoEditor.setAudioMixVolume(videoEditorEvent.getNomalVolume(), videoEditorEvent.getMusicVolume());
                return;

            case VideoEditorEvent.VIDEO_STATE:
                // The value is a position in ms; VideoCutFragment sends the cut begin rounded up
                // to whole seconds.
                mShortVideoEditor.seekTo(videoEditorEvent.getState());
                return;
        }
    }

    @OnClick({com.valvarel.pixbe.R.id.btn_next_step, com.valvarel.pixbe.R.id.back_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case com.valvarel.pixbe.R.id.btn_next_step:
                // Without an editor the click does nothing and no dialog appears.
                if (mShortVideoEditor == null) {
                    break;
                }
                showLoading();
                // The result arrives through this activity's PLVideoSaveListener callbacks, each
                // of which hides the dialog.
                mShortVideoEditor.save(this);
                break;
            case com.valvarel.pixbe.R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    /**
     * Serves pages straight from the lists it is given; getCount uses only the fragment list, so
     * the titles list must be at least as long.
     */
    public class VideoEditorAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<String> mTitles;

        public VideoEditorAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Page positions when the cut tab is present; findFragmentTag shifts them in record mode.
     */
    private static final int TAB_CUT_VIDEO = 0;
    private static final int TAB_EFFECT_FILTER = 1;
    private static final int TAB_MUSIC = 2;
    private static final int TAB_VOLUME = 3;

    private void showLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    private void hideLoading() {
        // While the activity is finishing, dismiss is skipped and a late save callback leaves the
        // dialog alone.
        if (mDialog != null && !isFinishing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onSurfaceChanged(int width, int height) {

    }

    @Override
    public void onSurfaceDestroy() {

    }

}
