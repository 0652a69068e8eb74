// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: a media file, read with the platform's MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public PLMediaFile(String path) {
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

    /** The frame at timeMs (the nearest key frame if isKeyFrame), scaled to width x height; null if none. */
    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        int option = isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
        try {
            Bitmap bitmap = retriever.getScaledFrameAtTime(timeMs * 1000, option, width, height);
            return bitmap == null ? null : new PLVideoFrame(bitmap, getVideoRotation());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The frame at index; null if none. */
    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame) {
        try {
            Bitmap bitmap = retriever.getFrameAtIndex(index);
            return bitmap == null ? null : new PLVideoFrame(bitmap, getVideoRotation());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // already released
        }
    }
}
