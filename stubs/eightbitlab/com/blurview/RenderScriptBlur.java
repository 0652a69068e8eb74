// Stand-in for BlurView 1.x (eightbitlab.com.blurview.RenderScriptBlur), written from its callers: a box blur in
// Java instead of RenderScript (which needs native code).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs by three passes of a horizontal and vertical box blur, close to a gaussian blur of the radius. */
public class RenderScriptBlur implements BlurAlgorithm {

    /**
     * The context is unused, unlike the library, which creates its RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Any radius is taken here; the library passes it to ScriptIntrinsicBlur, which accepts
        // only values above 0 and up to 25.
        int r = Math.max(1, Math.round(blurRadius / 3));
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            box(pixels, tmp, w, h, r, 1, w);
            box(tmp, pixels, h, w, r, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with {@code r} neighbours on both sides along lines of {@code len} pixels. */
    private static void box(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[base + clamp(i, len) * step];
                a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int add = in[base + clamp(i + r + 1, len) * step];
                int sub = in[base + clamp(i - r, len) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
