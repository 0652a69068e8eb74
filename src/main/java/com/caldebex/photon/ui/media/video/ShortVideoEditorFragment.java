/*
 * Shows a looping preview of a recorded video inside a square GL surface, using the short-video
 * SDK's editor set to write its output to the editor activity's crop file path. newInstance passes
 * the source path in the arguments bundle, and initData builds the editor from it. onResume and
 * onPause then start and stop playback as the fragment becomes visible or hidden.
 */
package com.caldebex.photon.ui.media.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.SquareGLSurfaceView;
import com.caldebex.photon.ui.media.video.editor.VideoEditorActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;

public class ShortVideoEditorFragment extends BaseFragment {
    private static final String VIDEO_PATH_KEY = "video_path";

    SquareGLSurfaceView mGlSurfaceView;
    private PLShortVideoEditor mShortVideoEditor;

    /**
     * Use this factory: initData reads the path from the arguments, so a fragment created any
     * other way has no arguments to read.
     */
    public static ShortVideoEditorFragment newInstance(String videoPath) {
        ShortVideoEditorFragment fragment = new ShortVideoEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH_KEY, videoPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_editor, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mGlSurfaceView must already be bound at this point, since the editor is built on that
        // surface.
        String videoPath = getArguments().getString(VIDEO_PATH_KEY);

        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        setting.setDestFilepath(VideoEditorActivity.CROP_FILE_PATH);

        mShortVideoEditor = new PLShortVideoEditor(mGlSurfaceView, setting);
        mShortVideoEditor.setPlaybackLoop(true);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FIT);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that happens before initData has created the editor.
        if (mShortVideoEditor != null) {
            mShortVideoEditor.startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShortVideoEditor != null) {
            mShortVideoEditor.stopPlayback();
        }
    }

    @Override
    public void setData(Object data) {

    }
}
