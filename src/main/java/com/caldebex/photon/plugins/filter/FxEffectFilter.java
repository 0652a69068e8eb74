/*
 * Applies an effect script at an adjustable strength in two stages: the render writes the full
 * effect into a separate texture bitmap, then computeBlend mixes the source and that texture into
 * the destination according to the params' blend value. preFxId holds the id of the last effect
 * that was rendered, so later calls with the same id skip rendering and at most re-blend. Params
 * with id -1 or an empty script count as invalid; in that case the source is copied back into the
 * destination and the texture is recycled. Filters that are not hi-res blend into a swap bitmap
 * and copy the result into the destination, while hi-res filters draw into the destination
 * directly.
 */
package com.caldebex.photon.plugins.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.Log;

import com.caldebex.libcge.CGERender;
import com.caldebex.photon.plugins.InternalPlugin;
import com.caldebex.photon.plugins.params.BaseParams;
import com.caldebex.photon.plugins.params.EffectsParams;
import com.caldebex.photon.utils.BitmapUtils;

public class FxEffectFilter extends CGEBaseFilter {
    private static final String TAG = FxEffectFilter.class.getSimpleName();
    private Paint mBlendPaint, mSrcPaint;
    /**
     * -1 means no effect has been rendered yet, which forces the next valid call to render.
     */
    private int preFxId = -1;
    private boolean mDisposed = false;
    /**
     * Raw effect output at full strength, sized and configured like the source.
     */
    private Bitmap mTextureBitmap;
    /**
     * Allocated only for filters that are not hi-res, as a staging area for blending.
     */
    private Bitmap mDstSwapBitmap;

    /**
     * Only changed through setIsRunning; the filter itself never sets it.
     */
    private boolean mIsRunning;

    public FxEffectFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, EffectsParams newParams) {
        this(context, scrBitmap, dstBitmap, newParams, AssetsLevel.ORIGINAL);
    }

    public FxEffectFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, EffectsParams newParams, AssetsLevel level) {
        this(context, scrBitmap, dstBitmap, newParams, null, level);
    }

    public FxEffectFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, BaseParams newParams, CGERender.IObtainResultCallback obtainResultCallback, AssetsLevel level) {
        // Only ORIGINAL counts as hi-res, so MEDIUM and SMALL filters get a swap bitmap and may
        // call computeBlend.
        super(context, scrBitmap, dstBitmap, newParams, obtainResultCallback, level == AssetsLevel.ORIGINAL);
        if (scrBitmap != null) {
            mTextureBitmap = BitmapUtils.createBitmap(scrBitmap.getWidth(), scrBitmap.getHeight(), scrBitmap.getConfig());
        }
        if (!isHiResSource && scrBitmap != null) {
            mDstSwapBitmap = BitmapUtils.createBitmap(scrBitmap.getWidth(), scrBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        mBlendPaint = new Paint(Paint.DITHER_FLAG);
        mBlendPaint.setFilterBitmap(true);

        mSrcPaint = new Paint(Paint.DITHER_FLAG);
        // SRC mode replaces the pixels underneath, clearing whatever an earlier blend left in the
        // target.
        mSrcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        mSrcPaint.setFilterBitmap(true);
    }

    @Override
    public void setSourceBitmap(final Bitmap sourceBitmap) {
        super.setSourceBitmap(sourceBitmap);
        if (sourceBitmap != null) {
            if (mTextureBitmap != null && !mTextureBitmap.isRecycled()) {
                mTextureBitmap.recycle();
            }
            mTextureBitmap = BitmapUtils.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
            // The old texture belongs to the previous source, so the effect must be rendered
            // again.
            preFxId = -1;
        }
        if (!isHiResSource && sourceBitmap != null) {
            if (mDstSwapBitmap != null && !mDstSwapBitmap.isRecycled()) {
                mDstSwapBitmap.recycle();
            }
            mDstSwapBitmap = BitmapUtils.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    public void setDstBitmap(Bitmap dstBitmap) {
        mDstBitmap = dstBitmap;
    }

    @Override
    public void dispose() {
        super.dispose();
        mSrcBitmap = null;
        mDstBitmap = null;
        // Drops the texture and swap references without recycling them.
        mDstSwapBitmap = null;
        mTextureBitmap = null;
        mDisposed = true;
    }

    public void resetFilter(boolean copySrc2Dst) {
        if (copySrc2Dst && mSrcBitmap != null && mDstBitmap != null) {
            BitmapUtils.copyPixels(mSrcBitmap, mDstBitmap);
        }
        // Resetting the id makes the next doFilter render again even when the effect is the same.
        preFxId = -1;
    }

    public void resetFilter() {
        resetFilter(true);
    }

    @Override
    protected void finalize() throws Throwable {
        if (!mDisposed) {
            dispose();
        }
        super.finalize();
    }

    @Override
    public EffectsParams getParams() {
        // Throws ClassCastException if the constructor that accepts BaseParams was given something
        // other than EffectsParams.
        return (EffectsParams) mParams;
    }

    public void setParams(EffectsParams mParams) {
        this.mParams = mParams;
    }

    @Override
    public Bitmap doFilter() {
        return doFilter(false);
    }

    /**
     * forceProcess renders again even when the effect id has not changed, for example after the
     * source pixels were edited.
     */
    public Bitmap doFilter(boolean forceProcess) {
        if (hasValidParam()) {
            Bitmap finalResult = mDstBitmap;
            // if bitmap is invalid or bitmap is immutable
            if (mDstBitmap == null || mDstBitmap.isRecycled() || !mDstBitmap.isMutable()) {
                // mDstBitmap is not replaced here, so callers must use the returned bitmap;
                // mSrcBitmap must be non-null at this point.
                finalResult = BitmapUtils.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), mSrcBitmap.getConfig());
            }
            if (isEffectChanged() || forceProcess) {
                // create a texture for blend
                if(mTextureBitmap == null || mTextureBitmap.isRecycled()) {
                    mTextureBitmap = BitmapUtils.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), mSrcBitmap.getConfig());
                }
                final Bitmap resultBitmap = finalResult;
                // The effect goes into the texture first; the runnable then blends it into
                // resultBitmap and records the rendered id.
                mRender.processWithScript(mParams.genScript(), mTextureBitmap, new Runnable() {
                    @Override
                    public void run() {
                        postProcessing(resultBitmap);
                    }
                });
            }
            return finalResult;
        }
        // Invalid params clear the record, so a later valid effect with any id is rendered again.
        preFxId = -1;
        return recoverToOrg();
    }

    @Override
    public void doFilterAsync() {
        if (hasValidParam()) {
            Bitmap finalResult = mDstBitmap;
            // if bitmap is invalid or bitmap is immutable
            if (mDstBitmap == null || mDstBitmap.isRecycled() || !mDstBitmap.isMutable()) {
                finalResult = BitmapUtils.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), mSrcBitmap.getConfig());
            }
            // Unlike doFilter, there is no forced path; an unchanged id never renders again.
            if (isEffectChanged()) {
                // create a texture for blend
                if(mTextureBitmap == null || mTextureBitmap.isRecycled()) {
                    mTextureBitmap = BitmapUtils.createBitmap(mSrcBitmap.getWidth(), mSrcBitmap.getHeight(), mSrcBitmap.getConfig());
                }
                final Bitmap resultBitmap = finalResult;
                mRender.processWithScriptAsync(mParams.genScript(), mTextureBitmap, () -> postProcessing(resultBitmap));
            } else if (mObtainResultCallback != null) {
                // An unchanged effect is only re-blended on the calling thread, which applies a
                // new blend value without running the script; without a callback nothing happens.
                postProcessing(finalResult);
                mObtainResultCallback.onObtainCompletion(finalResult);
            }
        } else {
            preFxId = -1;
            if (mObtainResultCallback != null) {
                // The callback receives the destination restored to the source pixels.
                mObtainResultCallback.onObtainCompletion(recoverToOrg());
            }
        }
    }

    public void setIsRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    private void postProcessing(Bitmap finalResult) {
        final EffectsParams params = getParams();
        if (params != null) {
            // Recording the id only after rendering keeps isEffectChanged true until a render has
            // finished.
            preFxId = params.getId();
            computeBlend(mSrcBitmap, finalResult, mTextureBitmap, getParams());
        }
    }

    @Deprecated
    public void setInternalPlugin(InternalPlugin internalPlugin) {
    }

    private boolean isEffectChanged() {
        // Null params count as unchanged, so no render starts.
        return mParams != null
                && getParams().getId() != preFxId;
    }

    private boolean hasValidParam() {
        if (mParams != null) {
            EffectsParams params = getParams();
            if (params.getId() != -1 && !TextUtils.isEmpty(params.getEffectScript())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the source: it copies into the destination, or into a new ARGB_8888 copy when there
     * is none, then recycles the texture so the next valid run allocates a fresh one.
     */
    private Bitmap recoverToOrg() {
        Bitmap result = mDstBitmap;
        if (result == null) {
            result = BitmapUtils.copy(mSrcBitmap, Bitmap.Config.ARGB_8888);
        } else {
            BitmapUtils.copyPixels(mSrcBitmap, result);
        }
        if (mTextureBitmap != null && !mTextureBitmap.isRecycled()) {
            mTextureBitmap.recycle();
            mTextureBitmap = null;
        }
        return result;
    }

    public void computeBlend() {
        // Hi-res filters have no swap bitmap, so this entry point is refused for them.
        if (isHiResSource) {
            throw new IllegalStateException("compute blend just used for UI operation");
        }
        computeBlend(mSrcBitmap, mDstBitmap, mTextureBitmap, (EffectsParams) mParams);
    }

    private void computeBlend(Bitmap src, Bitmap dst, Bitmap texture, EffectsParams params) {
        // A null, recycled or immutable destination is only logged and left unchanged.
        if (dst == null || dst.isRecycled() || !dst.isMutable()) {
            Log.e(TAG, "compute blend with invalid bitmap");
            return;
        }
        boolean isWriteDirect = isHiResSource;
        // Blend is a 0..1 strength; with no texture neither branch runs and dst is left as it was.
        if (params.getBlend() < 1 && texture != null) {
            long t1 = System.currentTimeMillis();
            // Blending into the swap bitmap means dst receives only the finished pixels, in a
            // single copy.
            Bitmap result = isWriteDirect ? dst : mDstSwapBitmap;
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(src, 0, 0, mSrcPaint);

            // Truncation: blend 0.3 gives 76, so the source is drawn at alpha 179 and the texture
            // at 76 over it, giving about 70% source and 30% effect.
            int intBlend = (int) (params.getBlend() * 255);
            mBlendPaint.setAlpha(255 - intBlend);
            canvas.drawBitmap(src, 0, 0, mBlendPaint);

            mBlendPaint.setAlpha(intBlend);
            canvas.drawBitmap(texture, 0, 0, mBlendPaint);
            if (result != dst) {
                BitmapUtils.copyPixels(result, dst);
            }

            long t2 = System.currentTimeMillis();
            Log.d(TAG, "computeBlend() called with: src = [" + src + "], dst = [" + dst + "], texture = [" + texture + "], params = [" + params + "] time=" + (t2 - t1));
        } else if (params.getBlend() >= 1 && texture != null) {
            // At full strength the effect output is the result, so it is copied without drawing.
            BitmapUtils.copyPixels(texture, dst);
        }
    }
}
