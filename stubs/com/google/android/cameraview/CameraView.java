// Stand-in for the camera view library (a fork of google/cameraview; not served here): the camera preview
// (a FrameLayout). There is no camera on this host: no aspect ratio is supported and settings are only kept. Once
// started, the preview frame and a picture taken are a plain picture made here (a small solid JPEG), handed to the
// callbacks (posted) as a camera does. A touch focus ends at once (its done callback is posted) without focusing.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_AUTO = 3;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onFirstPreviewStart() {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data, int rotation) {
            onPictureTaken(cameraView, data);
        }
    }

    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private int zoom = 1;
    private int pictureRotation;
    private AspectRatio aspectRatio = Constants.DEFAULT_ASPECT_RATIO;
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Only marks the view started: no camera opens here and, unlike google/cameraview, no
        // callback gets onCameraOpened.
        opened = true;
    }

    public void stop() {
        // Nor does stop call onCameraClosed here.
        opened = false;
    }

    public void startPreView() {
    }

    public void stopPreView() {
    }

    public void takePicture() {
        // Before start a picture is skipped silently here, where google/cameraview's Camera1
        // throws an IllegalStateException.
        if (!opened) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] data = jpeg.toByteArray();
        post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onPictureTaken(this, data, pictureRotation);
            }
        });
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public int getFacing() {
        return facing;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setAspectRatio(AspectRatio ratio) {
        // Any ratio is kept here, even while started and though no ratio is supported;
        // google/cameraview refuses a ratio the open camera has no size for.
        aspectRatio = ratio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public Set<AspectRatio> getSupportedAspectRatios() {
        return Collections.emptySet();
    }

    public int getZoom() {
        return zoom;
    }

    public void zoom(int zoom) {
        this.zoom = zoom;
    }

    public void setFocusArea(float x, float y, int width, int height, Runnable done) {
        if (done != null) post(done);
    }

    /** The last preview frame: the plain picture while started, none before. */
    public Bitmap getCacheBitmap() {
        return opened ? picture() : null;
    }

    /** A small solid picture in the chosen aspect ratio (its long side 640 pixels, landscape as a sensor gives it). */
    private Bitmap picture() {
        int height = Math.round(640 * aspectRatio.toFloatInverse());
        Bitmap bitmap = Bitmap.createBitmap(640, Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return bitmap;
    }

    public int calculationPictureRotation(int screenOrientation) {
        return pictureRotation;
    }

    public void setPictureRotation(int screenOrientation) {
        pictureRotation = screenOrientation;
    }
}
