// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing, not served here): its debug switch.
package cn.bingoogolapple.qrcode.core;

public class BGAQRCodeUtil {
    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
