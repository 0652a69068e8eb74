/*
 * Finds each required view by id, casts it and stores it in the package-visible fields of
 * ScanQrCodeActivity, and sends clicks on both buttons to its onClick through debouncing
 * listeners. unbind undoes this by clearing the fields and listeners, and it may run only once.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.ViewfinderView;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private ScanQrCodeActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View btnNextStepView;
  private View btnMyQrcodeView;

  @UiThread
  public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.cameraSourcePreview = Utils.findRequiredViewAsType(source, R.id.camera_pre_view, "field 'cameraSourcePreview'", CameraSourcePreview.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewmfinderview, "field 'viewfinderView'", ViewfinderView.class);
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.overlayview, "field 'graphicOverlay'", GraphicOverlay.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, com.valvarel.pixbe.R.id.btn_next_step, "field 'mTvNextStep' and method 'onClick'");
    target.mTvNextStep = Utils.castView(view, com.valvarel.pixbe.R.id.btn_next_step, "field 'mTvNextStep'", TextView.class);
    btnNextStepView = view;
    // A debouncing listener filters rapid repeat clicks, so a double tap does not start the
    // gallery picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_qrcode, "field 'mBtnMyQrcode' and method 'onClick'");
    target.mBtnMyQrcode = Utils.castView(view, R.id.btn_my_qrcode, "field 'mBtnMyQrcode'", TextView.class);
    btnMyQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanQrCodeActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSourcePreview = null;
    target.viewfinderView = null;
    target.graphicOverlay = null;
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mTvNextStep = null;
    target.mBtnMyQrcode = null;

    // Listeners are removed so the views no longer call back into the cleared activity.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnMyQrcodeView.setOnClickListener(null);
    btnMyQrcodeView = null;
  }
}
