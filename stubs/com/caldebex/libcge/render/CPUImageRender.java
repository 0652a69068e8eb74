// Stand-in for the native CGE filter library (libcge_filters / libcge_jni, not shipped with the tree): the render that
// runs filter scripts through the native engine. The engine is not on this host, so no script is
// applied: each result is the source image unfiltered (drawn into the destination bitmap), handed
// on as the real render does (async work on the project's CPU render queue, results through the
// callback on the UI thread).
package com.caldebex.libcge.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.caldebex.libcge.CGERender;
import com.caldebex.libcge.ICGETextureLoader;
import com.caldebex.libcge.queue.CPURenderQueue;

public class CPUImageRender extends CGERender {

    public CPUImageRender(Context context, Bitmap src, Bitmap dst, ICGETextureLoader textureLoader,
                          IObtainResultCallback callback) {
        super(context, CPURenderQueue.getInstance(), src, dst, textureLoader, callback);
    }

    public CPUImageRender(Context context, boolean isImageLoaded, boolean bReloadData, boolean bRelease) {
        this(context, null, null, null, null);
    }

    @Override
    public void setSourceBitmap(Bitmap newSrc, boolean bReloadData, boolean bRelease) {
        mSourceBitmap = newSrc;
    }

    @Override
    public void setScript(String script) {
    }

    @Override
    public void processWithScriptAsync(final String script, final Bitmap newDst, final Runnable runnable) {
        mRenderQueue.runAsync(() -> {
            processWithScript(script, newDst, runnable);
            sendResultMsg(newDst);
        });
    }

    @Override
    public void processWithScript(String script, Bitmap newDst, Runnable runnable) {
        obtainResult(newDst);
        if (runnable != null) runnable.run();
    }

    @Override
    public void processAsync(Bitmap newDst, Runnable runnable) {
        processWithScriptAsync(null, newDst, runnable);
    }

    @Override
    public boolean obtainResult(Bitmap newDst) {
        Bitmap src = mSourceBitmap;
        if (src == null || newDst == null || src.isRecycled() || newDst.isRecycled()) return false;
        if (src != newDst) {
            if (!newDst.isMutable()) return false;
            new Canvas(newDst).drawBitmap(src, null, new Rect(0, 0, newDst.getWidth(), newDst.getHeight()), null);
        }
        return true;
    }

    @Override
    public void obtainResultAsync(final Bitmap newDst) {
        mRenderQueue.runAsync(() -> {
            obtainResult(newDst);
            sendResultMsg(newDst);
        });
    }

    @Override
    public void setTextureLoader(ICGETextureLoader textureLoader) {
        mTextureLoader = textureLoader;
    }
}
