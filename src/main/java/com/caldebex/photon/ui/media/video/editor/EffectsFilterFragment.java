/*
 * Hosts the filter picker. newInstance stores a video path argument, and initData then builds an
 * EffectFilterItemAdapter on a horizontal RecyclerView. setPLShortVideoEditor has to be called
 * before initData runs, because the adapter constructor reads the built-in filter list from that
 * editor.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

public class EffectsFilterFragment extends BaseFragment {

    /**
     * Argument key for the path; initRecyclerView only checks that arguments exist and does not
     * read the path itself.
     */
    private static final String VIDEO_PATH = "video_path";
    @BindView(R.id.rv_video_effect)
    RecyclerView mRecyclerView;

    private PLMediaFile mMediaFile;
    private EffectFilterItemAdapter mAdapter;
    private PLShortVideoEditor mShortVideoEditor;


    public void setPLShortVideoEditor(PLShortVideoEditor shortVideoEditor) {
        mShortVideoEditor = shortVideoEditor;
    }

    public static EffectsFilterFragment newInstance(String path) {
        EffectsFilterFragment fragment = new EffectsFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_effects, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    private void initRecyclerView() {
        // Without arguments, as when the fragment was not created through newInstance, the list is
        // left without an adapter.
        if (getArguments() == null) {
            return;
        }
        mAdapter = new EffectFilterItemAdapter(getContext(), mShortVideoEditor);

        // Horizontal and not reversed, so the "None" entry sits at the leading edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


}
