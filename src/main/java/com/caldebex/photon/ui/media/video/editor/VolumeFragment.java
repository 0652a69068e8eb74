/*
 * Shows two sliders, one for the original track volume and one for the music volume. When the user
 * drags either slider, it updates that slider's label and posts a VIDEO_VOLUME event on the
 * default EventBus carrying both volumes divided by 100. The last progress of each slider is kept
 * in a field, so every event carries the current value of both channels. initData dereferences
 * both seek bar fields, so view binding must run before it.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.caldebex.photon.widget.ThumbCenterVerticalSeekBar;
import com.caldebex.photon.widget.VolumeSeekBar;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.EventBus;

public class VolumeFragment extends BaseFragment {
    /**
     * Starting value for both labels and volume fields; it is posted as 0.5f once divided by 100.
     */
    private static final int DEFAULT_PROGRESS = 50;
    /**
     * Both composites contain children with the same ids; each inner slider and label is found
     * inside its own composite.
     */
    VolumeSeekBar mNomalSeekBar;
    VolumeSeekBar mMusicSeekBar;

    /**
     * Stored so that an event from one slider still reports the other slider's latest value.
     */
    private int mNomalVolume = DEFAULT_PROGRESS;
    private int mMusicVolume = DEFAULT_PROGRESS;

    private TextView mTvNomalVolume;
    private TextView mTvMusicVolume;

    public static VolumeFragment newInstance() {
        return new VolumeFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_volume, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The search is scoped to this composite rather than the fragment root, because a
        // root-level lookup could return the music slider's child with the same id.
        ThumbCenterVerticalSeekBar nomalSeekBar = mNomalSeekBar.findViewById(R.id.value_display_slide);
        mTvNomalVolume = mNomalSeekBar.findViewById(R.id.value_display_tv);
        nomalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The stored value is updated on programmatic changes too, but the label and event
                // update only on user moves.
                mNomalVolume = progress;
                if (fromUser) {
                    mTvNomalVolume.setText(String.format(getString(R.string.media_video_nomal_volume),
                            progress));
                    // For example, moving this slider to 80 while music is still 50 posts 0.8f and
                    // 0.5f.
                    EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_VOLUME,
                            mNomalVolume / 100f, mMusicVolume / 100f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ThumbCenterVerticalSeekBar musicSeekBar = mMusicSeekBar.findViewById(R.id.value_display_slide);
        mTvMusicVolume = mMusicSeekBar.findViewById(R.id.value_display_tv);
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mMusicVolume = progress;
                if (fromUser) {
                    mTvMusicVolume.setText(String.format(getString(R.string.media_video_music_volume),
                            progress));
                    // Same payload order as the other slider: original volume first, music second.
                    EventBus.getDefault().post(VideoEditorEvent.createEvent(VideoEditorEvent.VIDEO_VOLUME,
                            mNomalVolume / 100f, mMusicVolume / 100f));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The labels are set from the constant, not from the sliders' actual positions, and no
        // event is posted at startup.
        mTvNomalVolume.setText(String.format(getString(R.string.media_video_nomal_volume),
                DEFAULT_PROGRESS));
        mTvMusicVolume.setText(String.format(getString(R.string.media_video_music_volume),
                DEFAULT_PROGRESS));
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
