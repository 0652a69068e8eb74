/*
 * Renders strings as QR code bitmaps with ZXing, and can put a logo in the centre. The short
 * createQRCodeBitmap supplies UTF-8, level H, margin 2 and black on white, then calls the full
 * version. The full version builds encode hints from its non-empty arguments, encodes to a
 * BitMatrix and maps each module to one ARGB_8888 pixel. Both createCodeAndLogo overloads reuse
 * that path and then paint the logo, unscaled, over the centre with a Canvas. createCode encodes
 * on its own and copies a logo scaled to a fixed square into the middle of the matrix, pixel by
 * pixel.
 */
package com.caldebex.photon.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码工具类
 */
public class QrCodeUtils {
    /**
     * Half the side of the logo square in createCode: the logo is scaled to 2 * 30 = 60 pixels.
     */
    private static final int IMAGE_HALFWIDTH = 30;//宽度值，影响中间图片大小

    /**
     * 生成二维码
     *
     * @param qrCodeContent 二维码内容
     * @param WIDTH         二维码宽
     * @param HEIGHT        二维码高
     */
    public static Bitmap createQRCodeBitmap(String qrCodeContent, int WIDTH, int HEIGHT) {
        //字符串内容判空
        if (TextUtils.isEmpty(qrCodeContent)) {
            return null;
        }
        //宽高设置
        if (WIDTH < 0 || HEIGHT < 0) {
            // A size of zero passes this check; only negative sizes return null here.
            return null;
        }
        String character_set = "UTF-8";// 二维码所含文字
        String error_correction = "H";// 二维码纠错水平
        String margin = "2";
        int color_black = Color.BLACK;
        int color_white = Color.WHITE;
        return createQRCodeBitmap(qrCodeContent, WIDTH, HEIGHT, character_set, error_correction, margin, color_black, color_white);
    }

    /**
     * 生成二维码 要转换的地址或字符串,可以是中文
     *
     * @param qrCodeContent   二维码内容
     * @param characterSet    字符集
     * @param errorCorrection 容错级别(H：默认，最高。M，Q，L 最低)
     * @param margin          空白边距
     * @param colorBlack      二维码内容颜色（默认：黑色）
     * @param colorWhite      二维码背景颜色（默认：白色）
     * @param WIDTH           二维码宽
     * @param HEIGHT          二维码高
     */
    public static Bitmap createQRCodeBitmap(String qrCodeContent, int WIDTH, int HEIGHT,
                                            String characterSet, String errorCorrection,
                                            String margin, int colorBlack, int colorWhite) {
        //字符串内容判空
        if (TextUtils.isEmpty(qrCodeContent)) {
            return null;
        }
        //宽高设置
        if (WIDTH < 0 || HEIGHT < 0) {
            return null;
        }
        // Any hint left out of the table keeps the writer's default, so a null or empty
        // characterSet, errorCorrection or margin just omits that setting.
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            //字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            //容错级别设置
            if (!TextUtils.isEmpty(errorCorrection)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            //空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix _matrix = new QRCodeWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, WIDTH, HEIGHT, hst);
            // The pixel array is row-major and sized from the requested WIDTH and HEIGHT, so pixel
            // (x, y) sits at y * WIDTH + x; for example, (3, 2) in a 100-wide image is index 203.
            int[] _pixels = new int[WIDTH * HEIGHT];
            for (int _y = 0; _y < HEIGHT; _y++) {
                for (int _x = 0; _x < WIDTH; _x++) {
                    if (_matrix.get(_x, _y)) {
                        _pixels[_y * WIDTH + _x] = colorBlack;
                    } else {
                        _pixels[_y * WIDTH + _x] = colorWhite;
                    }
                }
            }
            Bitmap _bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals WIDTH because the rows are packed with no gap between them.
            _bitmap.setPixels(_pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
            return _bitmap;
        } catch (WriterException e) {
            // An encoding failure is printed and then falls through to return null, which both
            // createCodeAndLogo overloads check for.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成一个中间有图片的二维码
     *
     * @param url    URL地址
     * @param WIDTH  生成图片宽度
     * @param HEIGHT 生成图片高度
     * @param logo   中间logo
     * @return 二维码图片
     * @throws WriterException
     */
    public static Bitmap createCode(String url, int WIDTH, int HEIGHT, Bitmap logo)
            throws WriterException {
        // Each axis is scaled separately to 60 pixels, so a 120 x 60 logo gets sx 0.5 and sy 1.0
        // and loses its aspect ratio.
        Matrix m = new Matrix();
        float sx = (float) 2 * IMAGE_HALFWIDTH / logo.getWidth();
        float sy = (float) 2 * IMAGE_HALFWIDTH / logo.getHeight();
        m.setScale(sx, sy);// 设置缩放信息
        // 将logo图片按martix设置的信息缩放
        logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
                logo.getHeight(), m, false);
        MultiFormatWriter writer = new MultiFormatWriter();
        // This path passes the error correction as the enum level and sets no margin, so the
        // writer's default quiet zone applies.
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, WIDTH,
                HEIGHT, hst);
        // The loops use the matrix's own size, which the writer can make larger than the request
        // when the content needs more modules.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are strict, so with halfW 150 the window spans x 121..179, and the
                // logo is read at x - 150 + 30, that is columns 1..59 of the 60-pixel logo.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH
                        && y < halfH + IMAGE_HALFWIDTH) {
                    pixels[y * width + x] = logo.getPixel(x - halfW
                            + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
        }
        //create new bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //set rgb data to bitmap;
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    /**
     * 根据字符串和logo生成二维码
     *
     * @param qrCodeContent 字符串内容
     * @param WIDTH         宽度
     * @param HEIGHT        高度
     * @param logo          中间logo
     */
    public static Bitmap createCodeAndLogo(String qrCodeContent, int WIDTH, int HEIGHT, Bitmap logo) {
        // The logo is painted onto the bitmap returned here, covering the modules under it, and a
        // null from encoding is passed straight through.
        Bitmap qrBitmap = createQRCodeBitmap(qrCodeContent, WIDTH, HEIGHT);
        if (qrBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(qrBitmap);
        // The logo keeps its own size and is centred by subtracting half its size from the centre;
        // a 300 x 300 code with an 80 px logo gets its top-left at (110, 110).
        canvas.drawBitmap(logo, WIDTH / 2.0f - logo.getWidth() / 2.0f, HEIGHT / 2.0f - logo.getHeight() / 2.0f, new Paint());
        return qrBitmap;
    }

    /**
     * 根据字符串和logo生成二维码
     *
     * @param qrCodeContent 字符串内容
     * @param WIDTH         宽度
     * @param HEIGHT        高度
     * @param logo          中间logo
     * @param margin        空白边距
     */
    public static Bitmap createCodeAndLogo(String qrCodeContent, int WIDTH, int HEIGHT, Bitmap logo, int margin) {
        // Like the overload above, except that the integer margin becomes the string hint, so 1
        // becomes "1".
        Bitmap qrBitmap = createQRCodeBitmap(qrCodeContent, WIDTH, HEIGHT, "UTF-8", "H", margin + "", Color.BLACK, Color.WHITE);
        if (qrBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(logo, WIDTH / 2.0f - logo.getWidth() / 2.0f, HEIGHT / 2.0f - logo.getHeight() / 2.0f, new Paint());
        return qrBitmap;
    }
}
