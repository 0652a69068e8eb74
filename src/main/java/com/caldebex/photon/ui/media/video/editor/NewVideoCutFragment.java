/*
 * Video trimming panel. It opens the video at the path set through arguments or setVideoPath and
 * sizes thumbnail slots to fit between the cut handles. It then extracts evenly spaced frames on a
 * computation thread into VideoFramItemAdapter. When extraction completes, the VideoCutLayout
 * finishes its layout, a blank trailing frame is appended, and the cut listener starts updating
 * the duration label and forwarding start, end, state and orientation to the caller. onDestroyView
 * disposes the work and releases the media file under the same lock the frame reader holds.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.weldera.ccomponent.BasePresenter;
import com.weldera.ccomponent.RxNetLife;
import com.caldebex.photon.R;
import com.caldebex.photon.ui.PBaseFragment;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.media.VideoFramItemAdapter;
import com.caldebex.photon.utils.FormatUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class NewVideoCutFragment extends PBaseFragment<BasePresenter> {


    /**
     * The frame count that fills the visible cut area; longer videos keep the same time span per
     * slot and get more slots.
     */
    public static final int FRAME_COUNT = 10; // 一共取10帧

    private String mVideoPath;
    private VideoCutLayout mCutLayout;
    private VideoFramItemAdapter mAdapter;
    private PLMediaFile mediaFile;

    /**
     * Receives startMs, endMs, state and orientation on each cut change; it may be null.
     */
    private Function4<Long, Long, Integer, Integer, kotlin.Unit> listener;

    private VideoCutLayout.OnProgressChangedListener dragListener;

    private TextView mText;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        if (bundle != null) {
            // Reads the path under key "path"; setVideoPath sets the same field, and both only
            // take effect if they run before initView.
            mVideoPath = bundle.getString("path");
        }
    }

    @Override
    public void initView() {
        mCutLayout = convertView.findViewById(R.id.video_cut_vcl);
        mText = convertView.findViewById(R.id.video_cut_txt);
        mAdapter = new VideoFramItemAdapter();
        // The frame reader compares against this field to see whether onDestroyView has already
        // released the file.
        mediaFile = new PLMediaFile(mVideoPath); // 视频路径

        LogUtils.e("VideoCut", "视频路径 = " + mVideoPath);
        long videoDuration = mediaFile.getDurationMs();   //视频时长
        LogUtils.e("VideoCut", "视频时长 = " + videoDuration);

        // Width left after 16dp margins on each side and the two handle bitmaps, divided by ten;
        // e.g. a 1080px screen at 3x density with 30px handles gives (1080 - 96 - 60) / 10 = 92
        // with integer division.
        int itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16) * 2 - mCutLayout.getBitmapWidth(0) - mCutLayout.getBitmapWidth(1)) / FRAME_COUNT;
        mAdapter.setItemWidth(itemWidth);
        LogUtils.e("VideoCut", "itemWidth = " + itemWidth);

        // 获取配置的最大剪切时长
        long configMaxDuration;
        ConfigInfo configInfo = ConfigManager.getInstance(getActivity()).getConfigInfo();
        // The configured maximum is multiplied by 1000, so it is treated as seconds; with no
        // config the limit is 15000 ms.
        if (configInfo != null) {
            configMaxDuration = configInfo.getAppConfigVo().getVideoMaxTime() * 1000;
        } else {
            configMaxDuration = 15000L;
        }
        mCutLayout.setVideoDuration(videoDuration, configMaxDuration);
        mCutLayout.setFrameAdapter(mAdapter);

        int itemNumber;
        itemNumber = FRAME_COUNT;

        // When the video is longer than the limit, each slot still spans limit/10 and slots are
        // added; e.g. 40000 ms with a 15000 ms limit gives a 1500 ms span, 40000/1500 = 26.67,
        // rounded up to 27 frames, and an interval of 40000/27 truncated to 1481 ms.
        if (videoDuration > configMaxDuration) {
            int count = (int) Math.ceil(videoDuration / ((float) configMaxDuration / FRAME_COUNT));
            itemNumber = count;
        }
        LogUtils.e("VideoCut", "itemNumber = " + itemNumber);

        // 每帧之间的间隔时间
        float intervalTime = (long) (videoDuration / (itemNumber * 1.0f));

        // Frames are requested at 60dp high and itemWidth wide.
        int height = SizeUtils.dp2px(60);
        PLMediaFile file = mediaFile;
        // range emits 0 to itemNumber - 1, so the last frame is taken at (itemNumber - 1) times
        // the interval, before the end of the video.
        Disposable subscribe = Observable.range(0, itemNumber)
                .map(index -> {
                    long time = (long) (intervalTime * index);
                    PLVideoFrame videoFrameByTime;
                    // Locks on the file object shared with onDestroyView; once that method has
                    // nulled mediaFile, the remaining indices return a default frame and do not
                    // read the released file.
                    synchronized (file) {
                        if (mediaFile != file) {
                            return new PLVideoFrame();
                        }
                        videoFrameByTime = file.getVideoFrameByTime(time, true, itemWidth, height);
                    }
                    if (videoFrameByTime != null) {
                        LogUtils.e("VideoCut", "取帧成功  time = " + time);
                        return videoFrameByTime;
                    } else {
                        LogUtils.e("VideoCut", "取帧失败  time = " + time);
                        // A default frame is returned in place of null, because an RxJava map must
                        // not emit null; the filter below drops frames with zero width or height.
                        return new PLVideoFrame();
                    }
                })
                .filter(data -> data != null && data.getHeight() != 0 && data.getWidth() != 0)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        plVideoFrame -> mAdapter.addData(plVideoFrame),
                        throwable -> {
                            // After an error, the completion block does not run, so the cut and
                            // progress listeners are never attached.
                            throwable.printStackTrace();
                            showNetErrorMsg(throwable);
                        },
                        () -> {
                            // Runs only after every frame has been delivered, so the layout
                            // computes from the final adapter contents before the blank trailing
                            // frame is appended.
                            mCutLayout.computeWithDataComplete(itemWidth, () -> {
                                mAdapter.addData(new PLVideoFrame()); // 最后追加一帧空数据
                            });
                            mCutLayout.setOnCutDurationListener((startMs, endMs, state, orientation) -> {
                                // The label shows the selected span, endMs - startMs, formatted by
                                // FormatUtils.
                                String duration = FormatUtils.parseTimeToSeconds(endMs - startMs);
                                mText.setText(getString(R.string.string_choose_video_time, duration));
                                if (listener != null) {
                                    listener.invoke(startMs, endMs, state, orientation);
                                }
                                return null;
                            });
                            // dragListener is read here, at completion, so a setDragListener call
                            // made after this point does not reach the layout.
                            mCutLayout.setOnProgressListener(dragListener);
                        }
                );
        // Registered under the fragment's net key, so the clear in onDestroyView disposes the
        // extraction.
        RxNetLife.INSTANCE.add(getNetKey(), subscribe);
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }


    public void setCutListener(Function4<Long, Long, Integer, Integer, kotlin.Unit> listener) {
        this.listener = listener;
    }

    public void setDragListener(VideoCutLayout.OnProgressChangedListener listener) {
        this.dragListener = listener;
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_new_video_cut;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void updatePlayTime(long time) {
        // Before initView has run, mCutLayout is null and the call is ignored.
        if (mCutLayout != null) {
            mCutLayout.updatePlayTime(time);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops new frame requests before the media file is released.
        RxNetLife.INSTANCE.clear(getNetKey());
        if (mediaFile != null) {
            // Clears the stream first, then releases the media file once any frame still being
            // read has finished.
            PLMediaFile file = mediaFile;
            synchronized (file) {
                mediaFile = null;
                file.release();
            }
        }
    }
}
