/*
 * Reacts to video-view events for DiscoverHotspot items: full-screen clicks open
 * FullScreenVideoActivity only while the owning Activity is on top, and play requests start the
 * shared player's view.
 */
package com.caldebex.photon.widget.video;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.activity.FullScreenVideoActivity;

public class SimpleVideoViewActionListener extends PixVideoViewListener<DiscoverHotspot> {
    private static final String TAG = "SimpleVideoViewActionLi";
    private Activity mContext;

    public SimpleVideoViewActionListener(Activity context) {
        super(-1);
        this.mContext = context;
    }

    @Override
    public void onFullScreenBtnClick(View fullView, DiscoverHotspot dataBean) {
        Log.d(TAG, "onFullScreenBtnClick() called with: view = [" + fullView + "], item = [" + dataBean + "]");
    }

    @Override
    public void onFullScreenBtnClick(View fullView, DiscoverHotspot dataBean, int position) {
        // Drops the click when another activity is in front, so a page in the background cannot
        // open the full-screen screen.
        if (!ActivityUtils.getTopActivity().equals(mContext)) return;
        // When a view is given, it is passed to launch along with the activity and item; otherwise
        // only those two are passed.
        if (fullView != null) {
            FullScreenVideoActivity.launch(fullView, mContext, dataBean);
        } else {
            FullScreenVideoActivity.launch(mContext, dataBean);
        }
    }

    @Override
    public void onUserPlayVideo(PixVideoView videoView) {
        // Ignores videoView and starts the view held by the player singleton.
        PIxVideoPlayer.getInstance().getMPixVideoView().start(true);
    }
}
