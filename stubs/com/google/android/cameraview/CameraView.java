// Stand-in for the camera view library (a fork of google/cameraview; not served here): the camera preview
// (a FrameLayout). There is no camera on this host: start opens nothing, no preview starts, no
// picture is taken and no aspect ratio is supported; settings are only kept. A touch focus ends
// at once (its done callback is posted) without focusing anything.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Collections;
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
        }
    }

    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private int zoom = 1;
    private int pictureRotation;
    private AspectRatio aspectRatio = Constants.DEFAULT_ASPECT_RATIO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void stop() {
    }

    public void startPreView() {
    }

    public void stopPreView() {
    }

    public void takePicture() {
    }

    public void addCallback(Callback callback) {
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

    /** The last preview frame; none without a camera. */
    public Bitmap getCacheBitmap() {
        return null;
    }

    public int calculationPictureRotation(int screenOrientation) {
        return pictureRotation;
    }

    public void setPictureRotation(int screenOrientation) {
        pictureRotation = screenOrientation;
    }
}
