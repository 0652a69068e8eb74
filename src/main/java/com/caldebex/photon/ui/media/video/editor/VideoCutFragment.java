/*
 * Lets the user choose a cut range of one video. It reads the video's duration, fills a horizontal
 * strip with frames decoded off the main thread, and turns the border positions of a ThumbnailView
 * into begin and end times. Those times update the range label and are posted on the default
 * EventBus as VIDEO_CUT. When scrolling settles, the begin time, rounded up to whole seconds, is
 * posted as VIDEO_STATE. initData sets the duration and media file that the layout callbacks and
 * border handlers read later.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.caldebex.photon.ui.media.ThumbnailView;
import com.caldebex.photon.ui.media.VideoFramItemAdapter;
import com.caldebex.photon.utils.FormatUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.zhihu.matisse.internal.utils.SizeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class VideoCutFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the video path and initData reads it back.
     */
    public static final String VIDEO_PATH = "video_path";
    @BindView(R.id.video_frame_list)
    RecyclerView mVideoFrameList;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_range)
    TextView mTvRange;

    /**
     * Read in initData; changeTime divides the thumbnail border offsets by this width, not by the
     * thumbnail view's own width.
     */
    private int screenWidth;

    private VideoFramItemAdapter mAdapter;

    /**
     * Full length of the source video, and the value every frame position and selected time is
     * scaled from; it stays 0 when no path was given.
     */
    private long mDurationMs;
    private long mSelectedBeginMs; // 当前视频开始时间
    private long mSelectedEndMs; // 当前视频结束时间

    private long mCurrentDuration;  // 当前视频时长

    /**
     * Holds the frame-decoding subscription so onDestroy can stop delivery to the adapter.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @BindView(R.id.thumbnail_editor)
    ThumbnailView mThumbnailView;

    private PLMediaFile mMediaFile;

    /**
     * Frames fill slots of one tenth of the list width, and a video of at most 15000 ms gets
     * exactly this many frames.
     */
    private static final int SLICE_COUNT = 10;
    /**
     * Cap in milliseconds on the initial range: a 40000 ms video starts with a 15000 ms range, and
     * an 8000 ms video starts with its full length.
     */
    private static final int MAX_DURATION_MILLES = 15000;

    @BindView(com.valvarel.pixbe.R.id.pb_loading)
    RelativeLayout mPbLoading;


    /**
     * An empty or null path leaves initData without a media file, so the durations stay 0 and the
     * decoder has nothing to read.
     */
    public static VideoCutFragment newInstance(String videoPath) {
        VideoCutFragment cutFragment = new VideoCutFragment();
        Bundle data = new Bundle();
        data.putString(VIDEO_PATH, videoPath);
        cutFragment.setArguments(data);
        return cutFragment;
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cut_video, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        String path = bundle.getString(VIDEO_PATH);
        if (!TextUtils.isEmpty(path)) {
            mMediaFile = new PLMediaFile(path);
            mDurationMs = mMediaFile.getDurationMs();
            // 设置当前的视频时长，超过15s需要裁剪
            mCurrentDuration = (mDurationMs >= MAX_DURATION_MILLES) ? MAX_DURATION_MILLES : mDurationMs;

            // The begin stays 0 and the end starts at the capped duration, matching the first
            // label text.
            mSelectedEndMs = mCurrentDuration;
        }

        screenWidth = SizeUtils.getScreenWidth(getActivity());

        initFramList();
        String duration = FormatUtils.parseTimeToSeconds(mCurrentDuration);
        if (!TextUtils.isEmpty(duration)) {
            String formatDuration = String.format(getString(R.string.string_choose_video_time), duration);
            mTvRange.setText(formatDuration);
        }
    }

    private void initFramList() {

        mThumbnailView.setOnScrollBorderListener(new ThumbnailView.OnScrollBorderListener() {
            @Override
            public void OnScrollBorder(float leftProgress, float rightProgress) {
                changeTime();
            }

            @Override
            public void onScrollStateChange() {
                // The begin is rounded up to whole seconds in ms before the editor seeks, so 2300
                // ms becomes 3000.
                EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_STATE, (int) Math.ceil(mSelectedBeginMs / 1000f) * 1000));
            }
        });
        mThumbnailView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the minimum border gap is computed once from the
                // first laid-out width.
                mThumbnailView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The gap is the share of the view width taken by one second of the duration
                // floored to whole seconds: 20500 ms on a 1000 px view gives 1000 / 20000 × 1000 =
                // 50 px.
                int minInterval = (int) ((1000.0 / (Math.floor(mDurationMs / 1000f) * 1000.0)) * mThumbnailView.getWidth());
                mThumbnailView.setMinInterval(minInterval);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mAdapter = new VideoFramItemAdapter();
        mVideoFrameList.setAdapter(mAdapter);
        mVideoFrameList.setLayoutManager(linearLayoutManager);

        // 等待UI初始化结束，根据RecyclerView的宽度来计算图片的尺寸
        mVideoFrameList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed right away so frames are decoded only once; the slot size needs the
                // measured width, which is 0 before layout.
                mVideoFrameList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPbLoading.setVisibility(View.VISIBLE);

                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
                int mWidth = mVideoFrameList.getWidth() / SLICE_COUNT;

                mDisposable.add(
                        Observable.create((ObservableEmitter<PLVideoFrame> emitter) -> {
                            try {
                                long count;
                                // 根据视频的时长来截取图片的总数量
                                if (mDurationMs <= MAX_DURATION_MILLES) {
                                    // 视频时长不超过15秒,固定截取SLICE_COUNT张
                                    count = SLICE_COUNT;
                                } else {
                                    // Longer videos take as many frames as
                                    // FormatUtils.formatToSeconds returns for the duration.
                                    count = FormatUtils.formatToSeconds(mDurationMs);
                                }

                                for (int i = 0; i < count; i++) {
                                    // Positions are spaced evenly from 0 and stop one step short
                                    // of the end: 10 frames over 12000 ms are taken at 0, 1200, …
                                    // 10800 ms.
                                    long pos = (long) ((i * 1f / count) * mDurationMs);
                                    PLVideoFrame bitmap = mMediaFile.getVideoFrameByTime(pos, true, mWidth, mWidth);
                                    emitter.onNext(bitmap);
                                }
                            } catch (Exception e) {
                            }
                        })
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    // The loading overlay disappears when the first frame arrives,
                                    // and frames are appended in decode order.
                                    mPbLoading.setVisibility(View.GONE);
                                    mAdapter.addData(bitmap);
                                }));
            }
        });
    }

    private void changeTime() {
        // Each border offset, as a fraction of the screen width, scales the full duration. The
        // begin rounds up and the end rounds down: a ratio of 0.25 on 20000 ms gives 5000 ms, and
        // 0.55 on 9999 ms gives an end of 5499 ms.
        double beginPercent = mThumbnailView.getLeftInterval() / screenWidth;
        mSelectedBeginMs = (int) Math.ceil(mDurationMs * beginPercent);

        double endPercent = mThumbnailView.getRightInterval() / screenWidth;
        mSelectedEndMs = (int) Math.floor(mDurationMs * endPercent);
        updateRangeText();

        // 重新设置裁剪的起始、结束时间
        EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_CUT, mSelectedBeginMs, mSelectedEndMs));

    }

    private void updateRangeText() {
        // Shows end minus begin through the same string resource initData uses.
        String selectedDuration = FormatUtils.parseTimeToSeconds(mSelectedEndMs - mSelectedBeginMs);
        if (!TextUtils.isEmpty(selectedDuration)) {
            String formatDuration = String.format(getString(R.string.string_choose_video_time), selectedDuration);
            mTvRange.setText(formatDuration);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
