/*
 * Runs a single-photo camera screen: a CameraView preview with flash cycling, a square-ratio
 * toggle, front/back switching and a tap-to-shoot button. The JPEG bytes of a shot are written to
 * the external cache on an IO thread. When square mode is on but the camera has no 1:1 ratio, they
 * are center-cropped to a square, and a downscaled bitmap is then shown on the main thread. From
 * that preview, cancel restarts the camera, while confirm copies the cached file into the public
 * Pictures directory, requests a media scan and hands the file to the host if it implements
 * OnCaptureListener. The ratio button's selected state and isSupportSquare together decide between
 * a native 1:1 preview and the mask, and whether the saved file is cropped.
 */
package com.caldebex.photon.ui.media.capture;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldebex.photon.R;
import com.caldebex.photon.event.CaptureEvent;
import com.caldebex.photon.ui.media.MediaRecordButton;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.DeviceUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.Utils;
import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.CameraView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class CameraFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Flash modes cycled by the flash button; each index matches the icon at the same index in
     * FLASH_ICONS, so both arrays must keep the same length and order.
     */
    private static final int[] FLASH_OPTIONS = {
            CameraView.FLASH_AUTO,
            CameraView.FLASH_OFF,
            CameraView.FLASH_ON
    };

    private static final int[] FLASH_ICONS = {
            R.drawable.icon_flash_auto,
            R.drawable.icon_flash_close,
            R.drawable.icon_flash_open,
    };

    CameraView mCameraView;
    FrameLayout mImagePreview;
    ImageView mBtnClose;
    ImageView mBtnFlash;
    ImageView mBtnRatio;
    ImageView mBtnCancel;
    ImageView mBtnSure;
    ImageView mBtnSwitchCamera;
    MediaRecordButton mBtnCapture;
    /**
     * Cached file of the last successful shot, set only after its preview bitmap has been emitted;
     * the confirm button copies this file.
     */
    private File mCaptureTempFile;
    ImageView mIvPhotoPreview;

    View mSquareMask;
    LinearLayout mPermissionContainer;
    TextView mBtnCameraPermission;

    /**
     * Index into FLASH_OPTIONS and FLASH_ICONS; it starts at 0, the auto entry.
     */
    private int mCurrentFlash;
    /**
     * Whether the currently opened camera lists a 1:1 aspect ratio; refreshed by
     * isSupportSquareRation on open and before a facing switch.
     */
    private boolean isSupportSquare;

    private OnCaptureListener mCaptureListener;

    /**
     * Mirrors setUserVisibleHint so that onResume does not start the camera while the fragment is
     * hidden.
     */
    private boolean isFragmentVisible = true;

    private RxPermissions mRxPermissions;

    public static CameraFragment getInstance() {
        return new CameraFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_capture, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bound to the host activity; used for the camera permission check in onResume and for the
        // request from the permission button.
        mRxPermissions = new RxPermissions(getActivity());
        // Only a short tap does anything: it calls takePicture, and the bytes arrive later in
        // onPictureTaken. The long-press and finish callbacks are empty.
        mBtnCapture.setRecordClickListener(new MediaRecordButton.OnRecordClickListener() {
            @Override
            public void onShotClick() {
                if (mCameraView != null) {
                    mCameraView.takePicture();
                }
            }

            @Override
            public void onLongClick(long recordingTime) {
            }

            @Override
            public void onLongClickUp(boolean lessThanMinDuration) {
            }

            @Override
            public void onFinish() {
            }
        });
        mBtnClose.setOnClickListener(this);
        mBtnFlash.setOnClickListener(this);
        mBtnRatio.setOnClickListener(this);
        mBtnSwitchCamera.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);

        mBtnCameraPermission.setOnClickListener(this);

        if (mCameraView != null) {
            mCameraView.addCallback(new CameraView.Callback() {
                @Override
                public void onCameraOpened(CameraView cameraView) {
                    isSupportSquareRation();
                    // Square mode carries over to the opened camera: its own 1:1 ratio where it
                    // has one, else the mask.
                    if (mBtnRatio.isSelected()) {
                        if (isSupportSquare) {
                            mCameraView.setAspectRatio(AspectRatio.parse("1:1"));
                        }
                        mSquareMask.setVisibility(isSupportSquare ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onCameraClosed(CameraView cameraView) {
                }

                @Override
                public void onPictureTaken(CameraView cameraView, byte[] data) {
                    onHandlePictureTaken(cameraView, data);
                }
            });
        }
    }

    /**
     * Scans the camera's supported ratios for 1:1 and stores the answer in isSupportSquare. It
     * resets the flag to false only when a set is returned, so a null set leaves the previous
     * value.
     */
    private void isSupportSquareRation() {
        Set<AspectRatio> ratios = mCameraView.getSupportedAspectRatios();
        if (ratios != null) {
            Iterator<AspectRatio> it = ratios.iterator();
            AspectRatio ratio1By1 = AspectRatio.parse("1:1");
            isSupportSquare = false;
            while (it.hasNext()) {
                if (ratio1By1.equals(it.next())) {
                    isSupportSquare = true;
                    break;
                }
            }
        }
    }

    private void onHandlePictureTaken(CameraView cameraView, byte[] data) {
        // Writing, decoding and cropping run on an IO thread via subscribeOn, and the preview
        // bitmap is delivered on the main thread. Any IOException, including a null decode, goes
        // to onError and shows a generic toast. The file name comes from the current time in
        // milliseconds.
        Observable.create((ObservableEmitter<Bitmap> emitter) -> {
            File file = new File(getActivity().getExternalCacheDir(), MatisseUtils.getFileName(System.currentTimeMillis()));
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                os.write(data);
                os.close();

                // Longest side allowed for the preview bitmap, as recommended for this device.
                int maxSize = DeviceUtils.getRecommendPreviewSize(getActivity());
                Bitmap previewBitmap;
                //强制裁剪成1:1
                if (!isSupportSquare && mBtnRatio.isSelected()) {
                    Bitmap bitmap = BitmapDecodeUtils.decode(getActivity(), Uri.fromFile(file));
                    // Takes the largest centered square. Example: a 4000x3000 bitmap gives
                    // shortSize 3000, left (4000-3000)/2 = 500, top 0, right 3500 and bottom 3000.
                    int shortSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Rect bounds = new Rect();
                    bounds.left = (bitmap.getWidth() - shortSize) / 2;
                    bounds.top = (bitmap.getHeight() - shortSize) / 2;
                    bounds.right = bounds.left + shortSize;
                    bounds.bottom = bounds.top + shortSize;
                    Bitmap resultBitmap = BitmapUtils.cropBitmap(bitmap, bounds);
                    // The source is recycled only when cropBitmap returned a different object, so
                    // the crop result itself is never recycled here.
                    if (bitmap != resultBitmap) {
                        bitmap.recycle();
                    }
                    // The square image overwrites the cached file at quality 95, so the file later
                    // copied on confirm is square too.
                    Utils.saveBitmap2Path(file.getAbsolutePath(), resultBitmap, 95);

                    // Fits the preview within maxSize on each side while keeping the 1:1 shape;
                    // the full-size crop is recycled once a new bitmap exists.
                    previewBitmap = BitmapUtils.resizeBitmap(resultBitmap, maxSize, maxSize, BitmapUtils.ResizeMode.ASPECT_FIT);
                    if (resultBitmap != previewBitmap) {
                        resultBitmap.recycle();
                    }
                } else {
                    // Without cropping, the saved file is decoded straight to preview size within
                    // maxSize by maxSize.
                    previewBitmap = BitmapDecodeUtils.decode(getActivity(), Uri.fromFile(file), maxSize, maxSize);
                }

                // A null decode is turned into an IOException so it takes the same error path as a
                // failed write.
                if (previewBitmap == null) {
                    throw new IOException("bitmap load was null");
                }
                emitter.onNext(previewBitmap);
                // Set only on success, so a failed shot leaves the previous file in the field.
                mCaptureTempFile = file;
            } catch (IOException e) {
                Log.w(TAG, "Cannot write to " + file, e);
                emitter.onError(e);
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<Bitmap>() {
                    @Override
                    public void onNext(Bitmap value) {
                        showPhoto(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        PixbeToastUtils.showShort(R.string.string_unknow_error);
                    }
                });
    }

    /**
     * Stops the camera, shows the preview overlay and posts CaptureEvent(false); the cancel and
     * confirm paths post CaptureEvent(true).
     */
    private void showPhoto(Bitmap bitmap) {
        mCameraView.stop();
        mImagePreview.setVisibility(View.VISIBLE);
        mIvPhotoPreview.setImageBitmap(bitmap);

        EventBus.getDefault().post(new CaptureEvent(false));
    }

    /**
     * The preview overlay's visibility is the only record of whether a photo is waiting for cancel
     * or confirm.
     */
    private boolean isPreviewing() {
        return mImagePreview.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without camera permission, only the permission panel is shown. With it, the camera
        // starts only when the fragment is visible and no photo is under review.
        if (mRxPermissions.isGranted(Manifest.permission.CAMERA)) {
            mPermissionContainer.setVisibility(View.GONE);
            if (isFragmentVisible && !isPreviewing()) {
                if (mCameraView != null) {
                    mCameraView.start();
                    mCameraView.postDelayed(() -> {
                    }, 500);
                }
            }
        } else {
            mPermissionContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // Stops the camera on every pause, including the direct calls from setUserVisibleHint when
        // the fragment is hidden.
        super.onPause();
        if (mCameraView != null) {
            mCameraView.stop();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes go through onResume and onPause, so showing or hiding the fragment
        // starts or stops the camera like a lifecycle event.
        isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onClick(View view) {
        if (view == mBtnClose) {
            getActivity().finish();
        } else if (view == mBtnFlash) {
            // Cycles through auto, off and on. For example, from index 2, (2 + 1) % 3 gives 0,
            // which is auto again.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
            mBtnFlash.setImageResource(FLASH_ICONS[mCurrentFlash]);
            mCameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
        } else if (view == mBtnRatio) {
            // Toggles square mode. With native support, the camera switches between 1:1 and 4:3.
            mBtnRatio.setSelected(!mBtnRatio.isSelected());
            if (isSupportSquare) {
                if (mBtnRatio.isSelected()) {
                    mCameraView.setAspectRatio(AspectRatio.parse("1:1"));
                } else {
                    mCameraView.setAspectRatio(AspectRatio.parse("4:3"));
                }
            } else {
                // no native 1:1 preview, so overlay a square mask instead
                mSquareMask.setVisibility(mBtnRatio.isSelected() ? View.VISIBLE : View.GONE);
            }
        } else if (view == mBtnSwitchCamera) {
            // Reads the current facing so the camera can be flipped to the other one.
            int facing = mCameraView.getFacing();
            // Rechecks support before the facing changes. onCameraOpened runs the check again once
            // the new camera opens, and moves square mode to the ratio or the mask it then needs.
            isSupportSquareRation();
            mCameraView.setFacing(facing == CameraView.FACING_FRONT ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
        } else if (view == mBtnCancel || view == mBtnSure) {
            // Both buttons leave preview mode and clear the shown bitmap before acting.
            mImagePreview.setVisibility(View.GONE);
            mIvPhotoPreview.setImageBitmap(null);

            if (view == mBtnCancel) {
                mCameraView.start();
            } else {
                // The copy keeps the cache file's time-based name inside the public Pictures
                // directory, and a media scan is requested so the photo becomes visible to other
                // apps.
                File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), mCaptureTempFile.getName());
                Utils.copyFile(mCaptureTempFile, dest);
                Utils.notifyScan(getActivity(), dest.getAbsolutePath(), null);

                // With a listener, the file is handed over and the camera stays stopped; without
                // one, the camera restarts for another shot.
                if (mCaptureListener != null) {
                    mCaptureListener.onCapture(dest);
                } else {
                    mCameraView.start();
                }
            }
            EventBus.getDefault().post(new CaptureEvent(true));
        } else if (view == mBtnCameraPermission) {
            // On a grant, the result hides the panel and marks the button selected. The camera is
            // not started here; that happens in onResume.
            mRxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(b -> {
                        mBtnCameraPermission.setSelected(b);
                        mPermissionContainer.setVisibility(b ? View.GONE : View.VISIBLE);
                    });
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host becomes the capture listener only if it implements OnCaptureListener; otherwise
        // confirm just saves the file and restarts the camera.
        super.onAttach(context);
        if (context instanceof OnCaptureListener) {
            mCaptureListener = (OnCaptureListener) context;
        }
    }

    /**
     * Receives the copy in the public Pictures directory when the user confirms a photo.
     */
    public interface OnCaptureListener {
        void onCapture(File photoFile);
    }

}
