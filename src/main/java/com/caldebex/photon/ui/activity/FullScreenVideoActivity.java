/*
 * Shows a post's first video full screen by borrowing the app-wide PIxVideoPlayer singleton
 * instead of creating a player. onCreate binds the player's view into this screen's root and
 * switches it to full mode, and onDestroy undoes both. Because the player is shared, a video
 * already loaded for the same url is not reloaded; it is only started if it is not playing.
 */
package com.caldebex.photon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldebex.photon.databinding.ActivityFullScreenVideoBinding;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.caldebex.photon.widget.video.PixVideoView;

/**
 * Plays a post's video full screen in the shared player, which goes back to the list on close.
 */
public class FullScreenVideoActivity extends AppCompatActivity {
    private static final String EXTRA_DATA = "data";

    private ActivityFullScreenVideoBinding mBinding;

    /**
     * The anchor view is ignored; this overload just forwards to the two-argument launch.
     */
    public static void launch(View anchor, Activity activity, DiscoverHotspot data) {
        launch(activity, data);
    }

    public static void launch(Activity activity, DiscoverHotspot data) {
        if (activity == null || data == null) {
            return;
        }
        Intent intent = new Intent(activity, FullScreenVideoActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFullScreenVideoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.close.setOnClickListener(v -> finish());
        mBinding.download.setVisibility(View.GONE);
        DiscoverHotspot data = getIntent().getParcelableExtra(EXTRA_DATA);
        PIxVideoPlayer player = PIxVideoPlayer.getInstance();
        PixVideoView videoView = player.getMPixVideoView();
        player.bindFullView(mBinding.rootView);
        videoView.setFullMode(true);
        // Without data or images, the player is still bound and shown full screen, but nothing new
        // is played.
        if (data != null && data.getImages() != null && !data.getImages().isEmpty()) {
            ImageInfo info = data.getImages().get(0);
            // The shared player may already hold this video (opened from a playing list row).
            if (!TextUtils.equals(info.getVideoUrl(), videoView.getVideoUrl())) {
                videoView.setData(data);
                // Only the first image's video and cover are used.
                player.playVideo(info.getVideoUrl(), info.getPhotoMiddlelUrl(), null);
            } else if (!videoView.isPlaying()) {
                videoView.start(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        PIxVideoPlayer player = PIxVideoPlayer.getInstance();
        // Teardown runs in reverse of onCreate: full mode is turned off, then the view is unbound
        // from this root, all before super.onDestroy.
        player.getMPixVideoView().setFullMode(false);
        player.unbindPlayer(mBinding.rootView);
        player.unbindView();
        super.onDestroy();
    }
}
