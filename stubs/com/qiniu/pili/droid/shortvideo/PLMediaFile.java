// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: a media file, read with the platform's MediaMetadataRetriever. Where the platform decodes
// no frame of a file that is there (no video decoder on this host), a frame is a plain grey picture of the size asked
// for, as the engine gives a decoded one.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.File;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private final boolean present;

    public PLMediaFile(String path) {
        present = path != null && new File(path).isFile();
        try {
            retriever.setDataSource(path);
        } catch (RuntimeException e) {
            // an unreadable file reports 0 for every value and no frames
        }
    }

    private int intValue(int key) {
        try {
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public long getDurationMs() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoRotation() {
        return intValue(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /** The frame at timeMs (the nearest key frame if isKeyFrame), scaled to width x height; a plain one where none is
     * decoded, null for a missing file. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        int option = isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
        try {
            Bitmap bitmap = retriever.getScaledFrameAtTime(timeMs * 1000, option, width, height);
            return bitmap == null ? plainFrame(width, height) : new PLVideoFrame(bitmap, getVideoRotation());
        } catch (RuntimeException e) {
            return plainFrame(width, height);
        }
    }

    /** The frame at index; a plain one where none is decoded, null for a missing file. */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame) {
        try {
            Bitmap bitmap = retriever.getFrameAtIndex(index);
            return bitmap == null ? plainFrame(getVideoWidth(), getVideoHeight()) : new PLVideoFrame(bitmap, getVideoRotation());
        } catch (RuntimeException e) {
            return plainFrame(getVideoWidth(), getVideoHeight());
        }
    }

    /** A plain grey frame (320 x 240 where no size is known) for a file that is there; null for one that isn't. */
    private PLVideoFrame plainFrame(int width, int height) {
        if (!present) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 320, height > 0 ? height : 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return new PLVideoFrame(bitmap, getVideoRotation());
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // already released
        }
    }
}
