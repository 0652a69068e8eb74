// Stand-in for the kathline barcode library (ML Kit camera scanner; not served here): there is no camera and
// no ML Kit vision model on this host, so nothing is ever scanned; scanning an image file reports
// onFail.
package com.kathline.barcode;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class MLKit {
    public interface OnScanListener {
        void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage image);

        void onFail(int code, Exception e);
    }

    /** Code handed to onFail: no barcode detector on this host. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private OnScanListener listener;

    public MLKit(FragmentActivity activity, CameraSourcePreview preview, GraphicOverlay graphicOverlay) {
    }

    public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
    }

    public void setBarcodeFormats(BarcodeScannerOptions options) {
    }

    public void setOnScanListener(OnScanListener listener) {
        this.listener = listener;
    }

    public void scanningImage(String path) {
        if (listener != null) {
            listener.onFail(ERROR_NOT_AVAILABLE, new UnsupportedOperationException("barcode detection is not available"));
        }
    }
}
