/*
 * Singleton that decides whether video may play and warns once when the network turns mobile
 * during playback. Autoplay is allowed only on Wi-Fi with the saved preference on. The network
 * listener and callers share mShowConfirmPlayDialog, which resets to true whenever the network is
 * not mobile.
 */
package com.caldebex.photon.widget.video;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.connectivity.NetworkManager;

public class VideoHelper {
    private static final String TAG = "VideoHelper";

    private static VideoHelper mInstance;

    /**
     * Starts true and is cleared after the mobile toast, so the toast shows once until the network
     * leaves mobile.
     */
    private boolean mShowConfirmPlayDialog = true;


    private VideoHelper() {
        // Registered only once, because the constructor runs only from getInstance.
        NetworkManager.getInstance().registerStatusListener((manager, newType) -> {
            if (!NetworkManager.getInstance().isMobileStatus()) {
                mShowConfirmPlayDialog = true;
            }
            Log.d(TAG, "VideoHelper() 网络状态变化4G" + NetworkManager.getInstance().isMobileStatus());
            if (mShowConfirmPlayDialog && NetworkManager.getInstance().isMobileStatus()) {
                if (PIxVideoPlayer.getInstance().getMPixVideoView().isPlaying()) {
                    PixbeToastUtils.showShort(R.string.toast_not_wifi);
                    mShowConfirmPlayDialog = false;
                }
            }
        });
    }

    public static synchronized VideoHelper getInstance() {
        if (null == mInstance) {
            mInstance = new VideoHelper();
        }
        return mInstance;
    }

    public boolean showConfirmPlayDialog() {
        return mShowConfirmPlayDialog;
    }

    public void setShowConfirmPlayDialog(boolean showConfirmPlayDialog) {
        mShowConfirmPlayDialog = showConfirmPlayDialog;
    }

    /**
     * 仅在 wifi 下且开启了自动播放时可以播放
     *
     * @return 是否可以自动播放
     */
    public boolean checkCanPlay() {
        // Defaults to true when the key was never saved, but it is returned only on Wi-Fi, so
        // mobile or no network always gives false.
        boolean autoPlayVideo = SPUtils.getInstance().getBoolean("key_auto_play_video", true);
        if (NetworkManager.getInstance().isWifiStatus()) {
            return autoPlayVideo;
        }
        return false;
    }
}
