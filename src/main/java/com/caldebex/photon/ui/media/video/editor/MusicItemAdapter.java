/*
 * Adapter for the music list. Each row shows a title, a round cover chosen by position, a
 * selection background, and a download button or progress bar depending on whether the entry has a
 * local file path. Tapping the cover selects the row and posts a VIDEO_MUSIC event with the path
 * and asset flag. Tapping download switches the row to a progress state and passes the entry to
 * the OnMusicItemClickListener; that owner later updates the shared list and calls itemChecked and
 * notifyItemChanged.
 */
package com.caldebex.photon.ui.media.video.editor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.event.VideoEditorEvent;
import com.caldebex.photon.ui.media.video.download.MusicInfoManager;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MusicItemAdapter extends RecyclerView.Adapter<MusicItemAdapter.FilterItemViewHolder> {

    private OnMusicItemClickListener mListener;
    /**
     * Starts at 0, so the first entry is highlighted before any tap.
     */
    private int mCurrentSelected;
    /**
     * Kept by reference from the constructor; the owner replaces entries in it and then asks for a
     * rebind.
     */
    private List<MusicInfo> musicInfos;
    private RequestOptions mRequestOption;
    private Context mContext;
    private PLShortVideoEditor mShortVideoEditor;

    public MusicItemAdapter(Context context, PLShortVideoEditor shortVideoEditor, List<MusicInfo> infos) {
        musicInfos = infos;
        mContext = context;
        this.mShortVideoEditor = shortVideoEditor;
        // centerCrop followed by circleCrop gives round cover images.
        mRequestOption = new RequestOptions()
                .centerCrop()
                .circleCrop();
    }

    public interface OnMusicItemClickListener {
        void onDownloadClick(MusicInfo musicInfo, int position);
    }

    @Override
    public FilterItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music_filter, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterItemViewHolder holder, int position) {
        if (musicInfos != null && musicInfos.size() > 0) {
            holder.onBindView(musicInfos.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return musicInfos != null ? musicInfos.size() : 0;
    }

    public class FilterItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIcon, mFlMusicBg;
        private TextView mName;
        private ImageView mBtnDownload;
        private ProgressBar mProgressBar;

        private FilterItemViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mBtnDownload = itemView.findViewById(R.id.btn_music_download);
            mProgressBar = itemView.findViewById(com.valvarel.pixbe.R.id.pb_loading);
            mFlMusicBg = itemView.findViewById(R.id.iv_music_bg);
        }

        public void onBindView(MusicInfo musicInfo, int position) {
            mName.setText(musicInfo.getTitle());
            // Only the row equal to mCurrentSelected shows the background; itemChecked rebinds the
            // old and new rows to move it.
            if (mCurrentSelected == position) {
                mFlMusicBg.setVisibility(View.VISIBLE);
            } else {
                mFlMusicBg.setVisibility(View.INVISIBLE);
            }

            // A local file already exists, so there is nothing to download and both download
            // controls are hidden.
            if (!TextUtils.isEmpty(musicInfo.getFilePath())) {
                mProgressBar.setVisibility(View.GONE);
                mBtnDownload.setVisibility(View.GONE);

            } else {
                // Row 0 never offers a download button, even without a file path.
                if (position == 0) {
                    mBtnDownload.setVisibility(View.GONE);
                } else {
                    mBtnDownload.setVisibility(View.VISIBLE);
                }
                mProgressBar.setVisibility(View.GONE);
            }
            // The cover is picked by list position through MusicInfoManager, not from the
            // MusicInfo itself.
            Glide.with(mContext).load(MusicInfoManager.getInstance(mContext).getDrawableResIdByCode(mContext, position)).apply(mRequestOption).into(mIcon);

            //播放音乐
            mIcon.setOnClickListener(v -> {
                // The selection moves before the event is posted; for entries not yet downloaded,
                // the posted path is empty.
                itemChecked(position);
                EventBus.getDefault().post(VideoEditorEvent.createEvent(
                        VideoEditorEvent.VIDEO_MUSIC
                        , musicInfo.getFilePath(), musicInfo.isAssetsFile()));

            });
            //下载音乐
            mBtnDownload.setOnClickListener(v -> {
                // The row shows progress at once and stays that way until it is rebound.
                mProgressBar.setVisibility(View.VISIBLE);
                mBtnDownload.setVisibility(View.GONE);
                // With no listener set, the row still switches to the progress state, but no
                // download starts.
                if (mListener != null) {
                    mListener.onDownloadClick(musicInfo, position);
                }

            });
        }
    }

    public void itemChecked(int position) {
        // The previous row is refreshed before the index changes and the new row after, so both
        // rebind with the new selection.
        notifyItemChanged(mCurrentSelected);
        mCurrentSelected = position;
        notifyItemChanged(position);
    }

    public void setOnMusicItemClickListener(OnMusicItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }

}
