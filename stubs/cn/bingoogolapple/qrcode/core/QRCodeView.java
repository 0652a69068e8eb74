// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing, not served here): only its Delegate callbacks are
// used by the app.
package cn.bingoogolapple.qrcode.core;

public class QRCodeView {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
