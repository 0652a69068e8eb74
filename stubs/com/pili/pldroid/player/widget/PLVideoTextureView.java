// Stand-in for Qiniu PLDroidPlayer (com.pili.pldroid.player), a vendor jar with native code that is not
// served here: the video view (a FrameLayout holding a TextureView). There is no video decoder or
// renderer here: a path that is started goes to the error listener (posted, as a player reports
// it) and nothing plays; duration and position stay 0.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout {
    /** Error code handed to the error listener: no player engine on this host. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    public interface OnErrorListener {
        boolean onError(int errorCode);
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    private final TextureView textureView;
    private PlayerState state = PlayerState.IDLE;
    private String videoPath;
    private OnErrorListener errorListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        videoPath = path;
        state = PlayerState.PREPARING;
    }

    public void start() {
        if (videoPath == null || state == PlayerState.ERROR) return;
        state = PlayerState.ERROR;
        post(() -> {
            if (errorListener != null) errorListener.onError(ERROR_NOT_AVAILABLE);
        });
    }

    public void pause() {
        // Only the state changes, from PREPARING to PAUSED; no playback is ever paused.
        if (state == PlayerState.PREPARING) state = PlayerState.PAUSED;
    }

    public void stopPlayback() {
        videoPath = null;
        state = PlayerState.IDLE;
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long timeMs) {
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setLooping(boolean looping) {
    }

    public void setVolume(float left, float right) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * The options are dropped here, while the library's view applies them to its player.
     */
    public void setAVOptions(AVOptions options) {
    }

    /**
     * The controller is never attached or shown, unlike the library's view, which drives it.
     */
    public void setMediaController(IMediaController controller) {
    }

    public void setBufferingIndicator(View view) {
    }

    public void setCoverView(View view) {
    }

    public void setSplitMode(int mode, int param1, int param2) {
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    /**
     * The info and seek-complete listeners are never kept, so they are never called.
     */
    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }
}
