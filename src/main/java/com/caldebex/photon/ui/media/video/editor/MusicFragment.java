/*
 * Music picker for the video editor. It lists MusicInfo entries from MusicInfoManager in a
 * horizontal MusicItemAdapter and registers itself as that manager's download callback in
 * initData, removing it in onDestroy. A download tap reaches onDownloadClick, which either turns
 * off the editor's audio mix or starts a download into the music folder. When a download finishes,
 * the list entry at that position is replaced and its row refreshed; on success the row is also
 * selected and a VIDEO_MUSIC event is posted with the downloaded file path.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.caldebex.photon.ui.media.video.download.MusicInfoManager;
import com.caldebex.photon.ui.media.video.download.OnDownloadListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MusicFragment extends BaseFragment implements OnDownloadListener, MusicItemAdapter.OnMusicItemClickListener {

    @BindView(R.id.rv_video_effect)
    RecyclerView mRecyclerView;

    private MusicItemAdapter mAdapter;
    private PLShortVideoEditor mShortVideoEditor;
    /**
     * Same list instance the adapter binds from, so set() here changes what the adapter shows
     * after a notify.
     */
    private List<MusicInfo> mTotalMusicInfos;


    public void setPLShortVideoEditor(PLShortVideoEditor shortVideoEditor) {
        mShortVideoEditor = shortVideoEditor;
    }

    public static MusicFragment newInstance() {
        MusicFragment fragment = new MusicFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_effects, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        MusicInfoManager.getInstance(getActivity()).registerDownLoadCallback(this);
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    private void initRecyclerView() {
        // Any exception while loading or attaching the list is swallowed, and the RecyclerView
        // then stays without this adapter.
        try {
            mTotalMusicInfos = MusicInfoManager.getInstance(getActivity()).getMusicInfos();
            mAdapter = new MusicItemAdapter(getContext(), mShortVideoEditor, mTotalMusicInfos);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // With no item animator, notifyItemChanged rebinds rows without a change animation.
            mRecyclerView.setItemAnimator(null);
            mAdapter.setOnMusicItemClickListener(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDownloadSuccess(MusicInfo musicInfo, int postion) {
        // false marks the path as a downloaded file and not an asset; the adapter's cover tap
        // instead passes the entry's own isAssetsFile flag.
        EventBus.getDefault().post(VideoEditorEvent.createEvent(
                VideoEditorEvent.VIDEO_MUSIC
                , musicInfo.getFilePath(),false));

        mAdapter.itemChecked(postion);
        // Stores the updated entry, now carrying a file path, so the rebind hides both the
        // download button and the progress bar.
        mTotalMusicInfos.set(postion, musicInfo);

        mAdapter.notifyItemChanged(postion);
    }

    @Override
    public void onDownLoadFailed(MusicInfo musicInfo, int postion) {
        // Replacing the entry and rebinding hides the progress bar and, for rows other than 0 with
        // no file path, shows the download button again.
        mTotalMusicInfos.set(postion, musicInfo);
        mAdapter.notifyItemChanged(postion);
    }


    @Override
    public void onDownloadClick(MusicInfo musicInfo, int position) {
        // An empty URL means no track: the editor's mix file is cleared directly and nothing is
        // downloaded.
        if (TextUtils.isEmpty(musicInfo.getUrl())) {
            mShortVideoEditor.setAudioMixFile(null);
        } else {
            // The file name is the URL text after the last slash, e.g. ".../a/beat.mp3" gives
            // "beat.mp3", stored under QINIU_STORAGE_DIR plus "music/"; with no slash, lastIndexOf
            // returns -1 and the whole URL is used.
            String fileName = musicInfo.getUrl().substring(
                    musicInfo.getUrl().lastIndexOf("/") + 1, musicInfo.getUrl().length());
            MusicInfoManager.getInstance(getActivity())
                    .downloadFile(musicInfo
                            , VideoEditorActivity.QINIU_STORAGE_DIR + "music" + File.separator + fileName, position);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the manager singleton stops calling back into this fragment after it is
        // destroyed.
        MusicInfoManager.getInstance(getActivity()).unRegisterDownloadCallback(this);
    }
}
