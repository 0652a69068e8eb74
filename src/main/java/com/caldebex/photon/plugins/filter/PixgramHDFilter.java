/*
 * Loads an image from a URI into one bitmap sized to fit the large heap, runs one step of filter
 * parameters over it through a GPU or CPU render, then writes it out with the source's Exif data.
 * Calls go loadImage (optionally preceded by setMaxMegaPixels), then executeFilter, then save or
 * getProcessBitmap, then dispose. mProcessBitmap is the shared state: loadImage creates it,
 * executeFilter replaces it with the filter result, save encodes it and dispose recycles it. The
 * render is chosen once per load, from the loaded bitmap's size and GL support.
 */
package com.caldebex.photon.plugins.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.fotorsdk.jni.FotorNativeAlgothims;
import com.caldebex.libcge.CGERender;
import com.caldebex.libcge.gpu.utils.GLToolbox;
import com.caldebex.libcge.render.CPUImageRender;
import com.caldebex.libcge.render.GPUOfflineRender;
import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.params.BaseParams;
import com.caldebex.photon.plugins.params.EffectsParams;
import com.caldebex.photon.plugins.textureloader.TextureLoaderFactory;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.ExifUtils;
import com.caldebex.photon.utils.SystemUtils;
import com.caldebex.photon.utils.Utils;

import java.io.File;
import java.io.IOException;

public class PixgramHDFilter implements AbstractFilter.FilterContext {
    private static final String TAG = PixgramHDFilter.class.getSimpleName();

    private PixgramHDFilterListener mListener;
    private Context mContext;
    private String mOriginalPath;
    private CGERender mRender;

    private boolean mLoadSuccess;
    /**
     * Upper bound on decode size in megapixels, Mp5 by default; MpNone makes the image's own pixel
     * count the start value. It is never null, since setMaxMegaPixels ignores null.
     */
    private MegaPixels mMaxMegaPixels;
    private Bitmap mProcessBitmap;
    private BaseParams mStepParams;
    /**
     * Read from the source on every loadImage, even a failed one, and copied into the saved file
     * by saveExif; null skips that copy.
     */
    private ExifInterface mSrcExifInterface;
    /**
     * Longest side in pixels of a preview whose memory is reserved out of the budget in loadImage.
     */
    private final int mMaxPreviewSize;

    public PixgramHDFilter(final Context context, String imagePath, int maxPreviewSize,
                           BaseParams baseParams, PixgramHDFilterListener listener) throws IllegalStateException {
        this.mListener = listener;
        mContext = context;
        mStepParams = baseParams;
        mOriginalPath = imagePath;
        mMaxMegaPixels = MegaPixels.Mp5;
        mMaxPreviewSize = maxPreviewSize;
    }

    /**
     * Picks the GPU offline render only when the device supports GLES 2.0 and the bitmap's longest
     * side is strictly below GLToolbox's max GPU size. Otherwise it uses the CPU render, so a
     * 4096-pixel side with a 4096 max falls back to CPU.
     */
    private void buildRender(Bitmap bitmap) {
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight());
        boolean isSupportGLES2 = GLToolbox.checkGL20Support(mContext) && size < GLToolbox.getMaxGpuSize();
        if (isSupportGLES2) {
            mRender = new GPUOfflineRender(mContext, false, false, true);
        } else {
            mRender = new CPUImageRender(mContext, false, false, true);
        }
    }

    /**
     * @param megaPixels megaPixels <0 is not limit
     */
    public void setMaxMegaPixels(MegaPixels megaPixels) {
        // Null is rejected with a log and the previous limit kept. Setting a limit after a
        // successful load only logs, because the bitmap was already decoded at the old limit.
        if (megaPixels != null) {
            mMaxMegaPixels = megaPixels;
            if (mLoadSuccess) {
                LogUtils.e("setMaxMegaPixels must called before loadImage");
            }
        } else {
            LogUtils.e("u set invalid megapixels:" + megaPixels);
        }
    }


    public boolean loadImage() {
        String imagePath = mOriginalPath;
        LogUtils.e("loadImage -> " + imagePath);
        final Uri imageUri = Uri.parse(imagePath);
        try {
            int[] bounds = BitmapDecodeUtils.decodeImageBounds(mContext, imageUri);
            // Null bounds skip decoding and leave mLoadSuccess as it was, which is false on a
            // first call.
            if (bounds != null) {
                // Megabytes of a 4-byte-per-pixel square preview: maxPreviewSize 2048 gives 4 *
                // 2048² / 1048576 = 16.
                float fixSize = (float) (4 * Math.pow(mMaxPreviewSize, 2) / (1024 * 1024));
                // The budget is 75% of the large heap less the preview, so a large heap of 512
                // gives 384 - 16 = 368.
                float freeMemory = SystemUtils.getLargeHeapSize(mContext) * 0.75f - fixSize;
                int factor = 0;
                // MpNone starts from the image's own megapixels by integer division, so 4000x3000
                // starts at 12.
                if (mMaxMegaPixels.intValue() < 0) {
                    factor = bounds[0] * bounds[1] / (1000 * 1000);
                } else {
                    factor = mMaxMegaPixels.intValue();
                }
                // Steps down one megapixel at a time until the estimate fits the budget, stopping
                // at 1 whether or not it fits.
                for (; factor >= 1; factor--) {
                    // Pixels at 4 bytes each in MB, multiplied by 4 again: 5 MP gives 5,000,000 *
                    // 4 / 1048576 * 4 ≈ 76.3, which fits a 368 budget on the first pass.
                    double needSizeM = ((factor * 1000 * 1000) * 4 / (1048576.0) * 4);
                    LogUtils.e("freeMemory:" + freeMemory + "M,needSizeM:" + needSizeM + "M,megaPixels:" + factor + "MegaPixels");
                    if (freeMemory > needSizeM || factor == 1) {
                        break;
                    }
                }
                LogUtils.e("megaPixels:" + factor);
                // Whatever fits, the decode target never exceeds 4 megapixels, so the default Mp5
                // decodes at 4.
                int megaPixels = factor > 4 ? 4 : factor;
                // Decodes at the chosen megapixel target with the full source bounds. The render
                // is then built from the decoded bitmap's actual size.
                mProcessBitmap = FotorNativeAlgothims.nativeLoadImage("", mContext, imageUri, bounds[0], bounds[1], megaPixels);
                LogUtils.e("mSourceBitmap size:" + mProcessBitmap.getWidth(), mProcessBitmap.getHeight());
                buildRender(mProcessBitmap);
                mLoadSuccess = true;
            }
        } catch (Exception e) {
            LogUtils.e("loadImage error:" + e.getMessage());
            mLoadSuccess = false;
        }

        // Exif is read whether or not the decode succeeded.
        mSrcExifInterface = ExifUtils.getExif(imageUri, mContext);

        return mLoadSuccess;
    }

    public boolean executeFilter() throws IllegalStateException {
        // Requires a successful loadImage; without one it throws before the listener hears
        // anything.
        if (!mLoadSuccess) {
            throw new IllegalStateException("image not load successful,please check your");
        }
        boolean isError = false;
        if (mListener != null) {
            mListener.onStart(this);
        }

        try {
            // Replaces mProcessBitmap with doFilter's result. That is the same bitmap for GPU
            // params and null when params are null or not GPU params. A thrown exception leaves
            // the old bitmap in place.
            mProcessBitmap = doFilter(mProcessBitmap, null, mStepParams);
        } catch (Exception e) {
            isError = true;
            Log.e(TAG, "execute filter occur error:" + e.getMessage());
        }

        // onCompletion fires even when the filter threw, so only the return value tells success
        // from failure.
        if (mListener != null) {
            mListener.onCompletion(this);
        }

        return !isError;
    }

    private Bitmap doFilter(final Bitmap src, Bitmap output, final BaseParams baseParams) {
        // Returns null unless params are non-null GPU params. Otherwise it returns src itself, not
        // a new bitmap, after running the script over it.
        Bitmap bitmap = null;
        if (baseParams != null) {
            if (baseParams.isGPUParams()) {
                mRender.setSourceBitmap(src, false, true);

                String script = baseParams.genScript();
                if (baseParams instanceof EffectsParams) {
                    EffectsParams params = (EffectsParams) baseParams;
                    // A blend below 1.0 wraps the step in a temp layer that is blended back at the
                    // display opacity; a blend of 1.0 or more runs the script unwrapped.
                    if (params.getBlend() < 1.0f) {
                        String layerScript = "layer tmp start;%slayer tmp " + "swap;blend layer tmp opacity %s;layer tmp end;";
                        script = String.format(layerScript, script, params.getDisplayBlend());
                    }
                    // Effects textures come from the feature pack's asset plugin at the ORIGINAL
                    // asset level; other GPU params run with no texture loader.
                    PluginFactory.IAssetsPlugin plugin = (PluginFactory.IAssetsPlugin) PluginFactory.create(mContext, params.getFeaturePack());
                    mRender.setTextureLoader(TextureLoaderFactory.createLoader(mContext, plugin, AssetsLevel.ORIGINAL));
                } else {
                    mRender.setTextureLoader(null);
                }
                mRender.processWithScript(script, src, null);
                // Detaches the source and the loader afterwards, so a later call doesn't reuse
                // this call's bitmap or textures.
                mRender.setSourceBitmap(null, false, false);
                mRender.setTextureLoader(null);
                bitmap = src;
            }
        } else {
            LogUtils.e("doFilter base params is null");
        }
        return bitmap;
    }

    public boolean save(String filepath) {
        boolean saveResult = false;
        // Any exception, including a null mProcessBitmap after doFilter returned null, is printed
        // and reported as false.
        try {
            LogUtils.e("mProcessBitmap:" + mProcessBitmap + ",recycled:" + mProcessBitmap.isRecycled());
            int dstWidth = mProcessBitmap.getWidth();
            int dstHeight = mProcessBitmap.getHeight();
            File outputFile = new File(filepath);
            // An existing file is deleted first and missing parent folders are created, so the
            // native encoder writes a fresh file.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            File parentFile = outputFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            saveResult = FotorNativeAlgothims.nativeSaveImage(filepath, 90, mProcessBitmap);
            // Exif gets the processed bitmap's size, not the source's. It runs even when the
            // native save returned false.
            saveExif(filepath, dstWidth, dstHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveResult;
    }

    public Bitmap getProcessBitmap() {
        return mProcessBitmap;
    }


    public void dispose() {
        // Recycles the processed bitmap and destroys the render if one was built. Afterwards
        // getProcessBitmap returns a recycled bitmap, so the object should not be used again.
        BitmapUtils.recycleBitmap(mProcessBitmap);
        if (mRender != null) {
            mRender.destroy();
        }
        System.gc();
        Utils.printMemoryInfo();
    }

    private void saveExif(String dstPath, int dstWidth, int dstHeight) {
        // Without source Exif, the saved file's metadata is left as the encoder wrote it.
        if (mSrcExifInterface != null) {
            ExifInterface exifDst = null;
            try {
                exifDst = new ExifInterface(dstPath);
                ExifUtils.copyAllExifAttribute(mSrcExifInterface, exifDst);
                // Dimensions are overwritten after the copy so they match the saved pixels, and
                // orientation is set to undefined instead of keeping the source's value.
                exifDst.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(dstWidth));
                exifDst.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(dstHeight));
                exifDst.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_UNDEFINED));
                exifDst.saveAttributes();
            } catch (IOException e) {
                LogUtils.e("Can't save Exif:" + e.getMessage());
            }
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Megapixel caps for loadImage. MpNone (-1) means no fixed cap, and each other constant's
     * value is its megapixel count.
     */
    public enum MegaPixels {
        MpNone(-1), Mp1(1), Mp2(2), Mp3(3), Mp4(4), Mp5(5), Mp6(6),
        Mp7(7), Mp8(8), Mp9(9), Mp10(10), Mp11(11), Mp12(12);

        private int valueInt;

        MegaPixels(int megaPixels) {
            valueInt = megaPixels;
        }

        public int intValue() {
            return valueInt;
        }

        /**
         * Maps 1 to 12 to the matching constant; any other value, including -1, falls back to Mp1
         * rather than MpNone.
         */
        static MegaPixels intValueToMeagePixels(int valueInt) {
            MegaPixels result = MegaPixels.Mp1;
            switch (valueInt) {
                case 1:
                    result = MegaPixels.Mp1;
                    break;
                case 2:
                    result = MegaPixels.Mp2;
                    break;
                case 3:
                    result = MegaPixels.Mp3;
                    break;
                case 4:
                    result = MegaPixels.Mp4;
                    break;
                case 5:
                    result = MegaPixels.Mp5;
                    break;
                case 6:
                    result = MegaPixels.Mp6;
                    break;
                case 7:
                    result = MegaPixels.Mp7;
                    break;
                case 8:
                    result = MegaPixels.Mp8;
                    break;
                case 9:
                    result = MegaPixels.Mp9;
                    break;
                case 10:
                    result = MegaPixels.Mp10;
                    break;
                case 11:
                    result = MegaPixels.Mp11;
                    break;
                case 12:
                    result = MegaPixels.Mp12;
                    break;
            }
            return result;
        }
    }


    /**
     * executeFilter calls onStart before the filter and onCompletion after it, success or not;
     * this class never calls onUpdateProgress.
     */
    public interface PixgramHDFilterListener {
        void onStart(PixgramHDFilter filter);

        void onUpdateProgress(PixgramHDFilter filter, int index, int progress, BaseParams.ParamsType paramsType);

        void onCompletion(PixgramHDFilter filter);
    }

}
