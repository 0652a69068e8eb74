/*
 * Connects each view field of a CameraFragment to its view in the inflated layout by resource id,
 * and disconnects them again. Every lookup is required, so a missing view or a view of the wrong
 * type fails with an error that names the field. unbind nulls the same fields and the reference to
 * the fragment, and it can run only once per binding.
 */
package com.caldebex.photon.ui.media.capture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.ui.media.MediaRecordButton;
import com.google.android.cameraview.CameraView;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    /**
     * Looks up all thirteen views under the given source view and assigns them straight to the
     * fragment's package-private fields. This is why those fields cannot be private.
     */
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.mIvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview, "field 'mIvPhotoPreview'", ImageView.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cv_render_view, "field 'mCameraView'", CameraView.class);
        target.mImagePreview = Utils.findRequiredViewAsType(source, R.id.fl_image_preview, "field 'mImagePreview'", FrameLayout.class);
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_exit_media, "field 'mBtnClose'", ImageView.class);
        target.mBtnFlash = Utils.findRequiredViewAsType(source, R.id.btn_flash_media, "field 'mBtnFlash'", ImageView.class);
        target.mBtnRatio = Utils.findRequiredViewAsType(source, R.id.btn_capture_ratio, "field 'mBtnRatio'", ImageView.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel_media, "field 'mBtnCancel'", ImageView.class);
        target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure_media, "field 'mBtnSure'", ImageView.class);
        target.mBtnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btn_scene_media, "field 'mBtnSwitchCamera'", ImageView.class);
        target.mBtnCapture = Utils.findRequiredViewAsType(source, R.id.btn_record_media, "field 'mBtnCapture'", MediaRecordButton.class);
        // mSquareMask is bound as a plain View with no type check, so the layout may use any view
        // class for the mask.
        target.mSquareMask = Utils.findRequiredView(source, R.id.cl_square_mask, "field 'mSquareMask'");
        target.mPermissionContainer = Utils.findRequiredViewAsType(source, R.id.permission_container, "field 'mPermissionContainer'", LinearLayout.class);
        target.mBtnCameraPermission = Utils.findRequiredViewAsType(source, R.id.btn_camera_permission, "field 'mBtnCameraPermission'", TextView.class);
    }

    @Override
    public void unbind() {
        CameraFragment target = this.target;
        // The target is cleared below, so a second unbind call finds null and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound in the constructor, dropping the fragment's references to the
        // views.
        target.mIvPhotoPreview = null;
        target.mCameraView = null;
        target.mImagePreview = null;
        target.mBtnClose = null;
        target.mBtnFlash = null;
        target.mBtnRatio = null;
        target.mBtnCancel = null;
        target.mBtnSure = null;
        target.mBtnSwitchCamera = null;
        target.mBtnCapture = null;
        target.mSquareMask = null;
        target.mPermissionContainer = null;
        target.mBtnCameraPermission = null;
    }
}
