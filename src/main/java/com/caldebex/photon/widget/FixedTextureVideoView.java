/*
 * Each setVideoURI drops the previous MediaPlayer and prepares a new one asynchronously. Calls to
 * start and seekTo that arrive before preparation ends are remembered and replayed in the prepared
 * callback. The drawing Surface comes and goes with the TextureView's SurfaceTexture through the
 * listener methods and is attached to whichever player exists, so a video can be prepared before
 * or after the view is on screen. mPrepared gates every call into the player.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Video player on a TextureView, with the calls of the platform VideoView: the video is opened as
 * soon as its Uri is set, shown once the texture is there, and started, paused, sought and
 * stopped on demand.
 */
public class FixedTextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mPlayer;
    private Surface mSurface;
    private boolean mPrepared;
    /**
     * Set by start before preparation; cleared by pause, by release and by a successful start.
     */
    private boolean mStartWhenPrepared;
    /**
     * The last seek requested before preparation; 0 means none, so a pending seek to 0 is not
     * replayed.
     */
    private int mSeekWhenPrepared;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public FixedTextureVideoView(Context context) {
        this(context, null);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoURI(Uri uri) {
        release();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // The pending seek is issued before the prepared listener and the deferred start, so
            // playback begins from the requested position.
            if (mSeekWhenPrepared > 0) {
                mp.seekTo(mSeekWhenPrepared);
                mSeekWhenPrepared = 0;
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mStartWhenPrepared) {
                start();
            }
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        // Marking the player unprepared turns later start and seekTo calls into pending requests.
        // Returning true stops MediaPlayer from calling the completion listener itself, so
        // completion is reported here only when the error listener did not handle the error.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            mPrepared = false;
            boolean handled = mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            if (!handled && mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
            return true;
        });
        // If the texture is already available, its Surface is attached now; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            mPlayer.setSurface(mSurface);
        }
        try {
            mPlayer.setDataSource(getContext(), uri);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad Uri reports an unknown error synchronously, from inside setVideoURI, and
            // leaves the player created but never prepared.
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void start() {
        if (mPlayer != null && mPrepared) {
            mPlayer.start();
            mStartWhenPrepared = false;
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mPlayer != null && mPrepared) {
            mPlayer.seekTo(msec);
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    /** The play position in milliseconds (0 before the video is ready). */
    public int getCurrentPosition() {
        return mPlayer != null && mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    public void stopPlayback() {
        // stop is called only on a prepared player; release follows in every case.
        if (mPlayer != null && mPrepared) {
            mPlayer.stop();
        }
        release();
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached before the Surface is released. Returning true then lets the
        // TextureView release the SurfaceTexture itself.
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
