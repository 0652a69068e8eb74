/*
 * Crops a bitmap to a rectangle chosen on screen and writes the result to a timestamped image file
 * off the main thread. Execution runs onPreExecute, which calls beforeCrop, then doInBackground,
 * which calls saveBitmapToFile. That method rotates the source, maps the on-screen crop rectangle
 * into bitmap pixels, optionally rescales or masks the result to a circle, and compresses it to
 * JPEG, or to PNG for the circle style. onPostExecute reports cropSuccess with the file, or
 * cropFailure when null came back. A listener set before execute receives every callback; with
 * none set, the work still runs silently.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;

import com.zhihu.matisse.internal.ui.widget.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CropImageTask extends AsyncTask<Void, Void, File> {

  /**
   * Treated as a directory: createFile creates it if needed and places the generated file inside
   * it.
   */
  private File mOutputFile;
  /**
   * Crop frame and displayed image bounds share one on-screen coordinate space; makeCropBitmap
   * uses only their offset and their ratio to the bitmap width.
   */
  private RectF mCropRectF;
  private RectF mImageMatrixRect;
  /**
   * Number of quarter turns; getCropBitmap rotates by this value times 90 degrees.
   */
  private int mSumRotateLevel;
  private Bitmap mSourceBitmap;
  private Context mContext;
  private CropImageTaskListener mListener;
  /**
   * Target output size; makeCropBitmap rescales only when both values are positive, so the default
   * of -1 keeps the crop at its native pixel size.
   */
  private int mExpectWidth = -1;
  private int mExceptHeight = -1;
  /**
   * CIRCLE selects a circular mask and PNG output; every other style gives a rectangular JPEG.
   */
  private CropImageView.Style mStyle;

  public CropImageTask(Context context, Bitmap sourceBitmap, File outputFile, RectF cropRectF,
      RectF imageMatrixRect, int sumRotateLevel, CropImageView.Style imageStyle) {
    mContext = context;
    mSourceBitmap = sourceBitmap;
    mOutputFile = outputFile;
    mCropRectF = cropRectF;
    mImageMatrixRect = imageMatrixRect;
    mSumRotateLevel = sumRotateLevel;
    mStyle = imageStyle;
  }

  public void setListener(CropImageTaskListener listener) {
    mListener = listener;
  }

  public interface CropImageTaskListener {

    void beforeCrop();

    void cropSuccess(File file);

    void cropFailure();
  }

  @Override
  protected void onPreExecute() {
    if (mListener != null) {
      mListener.beforeCrop();
    }
  }

  @Override
  protected File doInBackground(Void... params) {

    return saveBitmapToFile();
  }

  @Override
  protected void onPostExecute(File file) {
    if (mListener == null) {
      return;
    }
    if (file != null) {
      mListener.cropSuccess(file);
    } else {
      mListener.cropFailure();
    }
  }

  /**
   * Runs on the background thread through doInBackground; null from cropping or saving becomes
   * cropFailure in onPostExecute.
   */
  public File saveBitmapToFile() {
    // rotate bitmap and crop
    final Bitmap croppedBitmap = getCropBitmap();
    if (croppedBitmap == null) {
      return null;
    }

    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    File saveFile = createFile(mOutputFile, "IMG_", ".jpg");
    // Circle crops have transparent corners, which PNG keeps and JPEG cannot, so the circle style
    // switches both format and extension.
    if (mStyle.ordinal() == CropImageView.Style.CIRCLE.ordinal()) {
      outputFormat = Bitmap.CompressFormat.PNG;
      saveFile = createFile(mOutputFile, "IMG_", ".png");
    }

    // save cropped image
    return saveOutput(croppedBitmap, outputFormat, saveFile);
  }

  private Bitmap getCropBitmap() {
    try {
      // Rotation happens before cropping, so the crop rectangle is measured against the rotated
      // bitmap's width.
      Bitmap cropBitmap = BitmapUtils.rotate(mSourceBitmap, mSumRotateLevel * 90);
      return makeCropBitmap(cropBitmap, mCropRectF, mImageMatrixRect);
    } catch (OutOfMemoryError e) {
      return null;
    }
  }

  /***
   * crop image
   */
  private Bitmap makeCropBitmap(Bitmap srcBitmap, RectF cropRect, RectF srcRect) {

    if (srcRect == null || srcBitmap == null) {
      return null;
    }
    // Screen units per bitmap pixel. Example: an image shown 540 wide over a 1080-pixel bitmap
    // gives 0.5, so a crop starting 60 units right of the image edge maps to x = 60 / 0.5 = 120,
    // and a 200-unit width maps to 400 pixels.
    float sampleSize = srcRect.width() / srcBitmap.getWidth();
    int x = (int) ((cropRect.left - srcRect.left) / sampleSize);
    int y = (int) ((cropRect.top - srcRect.top) / sampleSize);
    int w = (int) (cropRect.width() / sampleSize);
    int h = (int) (cropRect.height() / sampleSize);
    // Clamping keeps the region inside the bitmap when the crop frame overhangs the image, since
    // Bitmap.createBitmap throws for out-of-range regions.
    if (x < 0) {
      x = 0;
    }
    if (y < 0) {
      y = 0;
    }
    if (x + w > srcBitmap.getWidth()) {
      w = srcBitmap.getWidth() - x;
    }
    if (y + h > srcBitmap.getHeight()) {
      h = srcBitmap.getHeight() - y;
    }
    Bitmap croppedImage = Bitmap.createBitmap(srcBitmap, x, y, w, h);
    // Rescales only when an expected size is set and differs from the cropped size.
    if (mExceptHeight > 0 && mExpectWidth > 0) {
      if (mExpectWidth != w || mExceptHeight != h) {
        final Bitmap exceptBitmap = Bitmap
            .createScaledBitmap(croppedImage, mExpectWidth, mExceptHeight, true);

        if (mStyle.ordinal() == CropImageView.Style.CIRCLE.ordinal()) {
          // The square's side is the shorter expected dimension; an ARGB_8888 bitmap starts fully
          // transparent, so only the shader-filled circle of radius side/2 becomes opaque.
          int cWidth = Math.min(mExpectWidth, mExceptHeight);
          int radius = cWidth / 2;
          Bitmap circleBitmap = Bitmap.createBitmap(cWidth, cWidth, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(circleBitmap);
          BitmapShader shader = new BitmapShader(exceptBitmap, Shader.TileMode.CLAMP,
              Shader.TileMode.CLAMP);
          Paint paint = new Paint();
          paint.setShader(shader);
          canvas.drawCircle(mExpectWidth / 2f, mExceptHeight / 2f, radius, paint);
          croppedImage = circleBitmap;
        } else {
          croppedImage = exceptBitmap;
        }
      }
    }
    return croppedImage;
  }

  private File saveOutput(Bitmap croppedImage, Bitmap.CompressFormat compressFormat,
      File outputFile) {
    OutputStream outputStream = null;
    try {
      // Opens the file through the content resolver using a file Uri; a null stream skips writing,
      // but the file is still returned.
      outputStream = mContext.getContentResolver().openOutputStream(Uri.fromFile(outputFile));
      if (outputStream != null) {
        // Wide crops are scaled with ASPECT_FILL toward a 1080 box: a 2000x1500 crop gets scale
        // max(0.54, 0.72) = 0.72, giving about 1440x1080.
        if (croppedImage.getWidth() > 1080) {
          resizeBitmap(croppedImage, 1080, 1080, ResizeMode.ASPECT_FILL, 0)
              .compress(compressFormat, 90, outputStream);
        } else {
          croppedImage.compress(compressFormat, 90, outputStream);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } finally {
      // The cropped bitmap is recycled on both the success and the failure path, so it must not be
      // used after saveOutput.
      if (croppedImage != null && !croppedImage.isRecycled()) {
        croppedImage.recycle();
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return outputFile;
  }

  public enum ResizeMode {
    NONE, ASPECT_FIT, ASPECT_FILL, CENTER_CROP
  }

  public static Bitmap resizeBitmap(Bitmap source, int width, int height, ResizeMode mode)
      throws OutOfMemoryError {
    return resizeBitmap(source, width, height, mode, 0);
  }

  /**
   * Scales only when the source exceeds the target box, then rotates, and with CENTER_CROP cuts
   * out the centred target-sized region. For 90 or 270 degrees, width and height are swapped
   * before comparing, because the output will be rotated.
   */
  public static Bitmap resizeBitmap(Bitmap source, int width, int height, ResizeMode mode,
      int orientation) throws OutOfMemoryError {

    boolean rotate = orientation % 360 == 90 || orientation % 360 == 270;
    int inWidth = rotate ? source.getHeight() : source.getWidth();
    int inHeight = rotate ? source.getWidth() : source.getHeight();
    Matrix matrix = null;
    if (inWidth > width || inHeight > height) {
      float scaleX = (float) width / inWidth;
      float scaleY = (float) height / inHeight;
      matrix = new Matrix();
      if (mode == ResizeMode.ASPECT_FIT) {
        float scale = Math.min(scaleX, scaleY);
        matrix.postScale(scale, scale);
      } else if (mode == ResizeMode.ASPECT_FILL || mode == ResizeMode.CENTER_CROP) {
        float scale = Math.max(scaleX, scaleY);
        matrix.postScale(scale, scale);
      } else {
        // NONE, or any other mode, stretches each axis independently to the exact target size.
        matrix.postScale(scaleX, scaleY);
      }
    }
    if (orientation != 0) {
      if (matrix == null) {
        matrix = new Matrix();
      }
      // Rotation is appended after scaling, so both are applied in one bitmap copy.
      matrix.postRotate(orientation);
    }
    if (matrix != null) {
      int x = 0;
      int y = 0;
      source = createBitmap(source, x, y, source.getWidth(), source.getHeight(), matrix, true);
      if (mode == ResizeMode.CENTER_CROP) {
        // Example: fitting 4000x3000 into 1000x1000 scales by max(0.25, 0.333) to about 1333x1000,
        // then x = 166 and y = 0 centre the crop.
        x = (source.getWidth() - width) / 2;
        y = (source.getHeight() - height) / 2;
        source = cropBitmap(source, new Rect(x, y, x + width, y + height));
      }
    }
    return source;
  }

  public static Bitmap cropBitmap(Bitmap sourceBmp, Rect cropRect) throws OutOfMemoryError {
    int x = cropRect.left;
    int y = cropRect.top;
    int w = cropRect.width();
    int h = cropRect.height();

    int bmWidth = sourceBmp.getWidth();
    int bmHeight = sourceBmp.getHeight();
    // A rectangle with zero or negative width or height returns the source unchanged.
    if (w > 0 && h > 0) {
      w = w > bmWidth ? bmWidth : w;
      h = h > bmHeight ? bmHeight : h;
      x = x < 0 ? 0 : x;
      y = y < 0 ? 0 : y;
      // After its size is clamped, an overhanging rectangle is shifted back inside rather than
      // shrunk: in a 100-wide bitmap, left 80 with width 50 becomes x = 50.
      x = x + w > bmWidth ? bmWidth - w : x;
      y = y + h > bmHeight ? bmHeight - h : y;
      sourceBmp = createBitmap(sourceBmp, x, y, w, h, new Matrix(), false);
    }
    return sourceBmp;
  }

  public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height,
      Matrix matrix, boolean filter) {
    return Bitmap.createBitmap(source, x, y, width, height, matrix, filter);
  }

  private File createFile(File dir, String prefix, String suffix) {
    if (!dir.exists() || !dir.isDirectory()) {
      dir.mkdirs();
    }
    try {
      // keeps media scanners from indexing the output folder
      File noMedia = new File(dir, ".nomedia");
      if (!noMedia.exists()) {
        noMedia.createNewFile();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Names resolve only to the second, so two files with the same suffix made within one second
    // share a name, and the later write replaces the earlier one.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
    String filename =
        prefix +
            dateFormat.format(new Date(System.currentTimeMillis())) +
            suffix;
    return new File(dir, filename);
  }
}
