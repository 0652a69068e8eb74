package com.caldebex.libcge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.caldebex.libcge.queue.CGERenderQueue;

/**
 * <p>
 * CGE 处理类
 */
public abstract class CGERender {
    /**
     * Receives the result bitmap on the main thread through mUIHandler.
     */
    public interface IObtainResultCallback {
        void onObtainCompletion(Bitmap bitmap);
    }

    protected final static int WHAT_OBTAIN_COMPLETION = 1;

    protected Handler mUIHandler;

    protected Context mContext;
    protected Bitmap mSourceBitmap;
    protected Bitmap mDstBitmap;
    protected CGERenderQueue mRenderQueue;
    protected ICGETextureLoader mTextureLoader;
    protected IObtainResultCallback mObtainResultCallback;


    /**
     * 构造函数
     * @param context       上下文
     * @param renderQueue   异步操作队列
     * @param src           图像数据
     * @param dst           输出图像
     * @param textureLoader 纹理加载器
     * @param callback      回调
     */
    public CGERender(Context context, CGERenderQueue renderQueue,
                         Bitmap src, Bitmap dst,
                         ICGETextureLoader textureLoader,
                         IObtainResultCallback callback) {
        mContext = context;
        mRenderQueue = renderQueue;
        mSourceBitmap = src;
        mDstBitmap = dst;
        mTextureLoader = textureLoader;
        mObtainResultCallback = callback;
        // Bound to the main looper of the context, so callbacks always run on the UI thread
        // whatever thread sends them.
        mUIHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == WHAT_OBTAIN_COMPLETION) {
                    // The callback may be null; a result message is then dropped without error.
                    if (mObtainResultCallback != null) {
                        mObtainResultCallback.onObtainCompletion((Bitmap)msg.obj);
                    }
                }
            }
        };
    }

    /**
     * 设置当前需要处理的图像数据 (即设置图片源)
     * @param newSrc 设置的图像 bitmap
     */
    public abstract void setSourceBitmap(Bitmap newSrc, boolean bReloadData, boolean bRelease);

    /**
     * 设置需要处理图像时的滤镜处理脚本
     * @param script 滤镜处理脚本
     */
    public abstract void setScript(String script);

    /**
     * 异步执行滤镜处理脚本，然后获取处理后的数据 (即处理图像)
     * @param script   滤镜处理脚本
     * @param newDst   存放处理结果的 bitmap
     * @param runnable 当滤镜处理完后的回调
     */
    public abstract void processWithScriptAsync(String script, Bitmap newDst, Runnable runnable);

    /**
     * 同步执行滤镜处理脚本，然后获取处理后的数据 (即处理图像)
     * @param script   滤镜处理脚本
     * @param newDst   存放处理结果的 bitmap
     * @param runnable 当滤镜处理完后的回调
     */
    public abstract void processWithScript(String script, Bitmap newDst, Runnable runnable);

    /**
     * 处理图像数据，然后获取处理后的数据
     * @param newDst   存放处理结果的 bitmap
     * @param runnable 当处理完后的回调
     */
    public abstract void processAsync(Bitmap newDst, Runnable runnable);

    /**
     * 获取处理后的数据
     * @param newDst 存放处理结果的 bitmap
     * @return 是否获取数据成功
     */
    public abstract boolean obtainResult(Bitmap newDst);

    /**
     * 以异步的方式获取处理后的数据
     * @param newDst 存放处理结果的 bitmap
     */
    public abstract void obtainResultAsync(Bitmap newDst);

    /**
     * 更换纹理加载器
     * @param textureLoader 纹理加载器
     */
    public abstract void setTextureLoader(ICGETextureLoader textureLoader);

    /**
     * 查看是否存在有正在运行的任务
     * @return true 表示存在正在运行的任务
     */
    public boolean isTaskRunning() {
        // Delegates to the queue; mRenderQueue must be non-null or this throws.
        return mRenderQueue.isRunning();
    }

    /**
     * 往UI线程 Handler 发送处理结果
     * @param obj 需要发送的数据
     */
    protected void sendResultMsg(Bitmap obj) {
        // Posts the bitmap as msg.obj; handleMessage casts it back to Bitmap.
        mUIHandler.obtainMessage(WHAT_OBTAIN_COMPLETION, obj).sendToTarget();
    }

    /**
     * 异步执行滤镜处理脚本，然后获取在创建render时指定 bitmap 中的处理结果
     * @param script 滤镜处理脚本
     */
    public final void processWithScriptAsync(String script) {
        // These final overloads use the dst bitmap given at construction and a null or given
        // runnable.
        processWithScriptAsync(script, mDstBitmap, null);
    }

    /**
     * 异步执行滤镜处理脚本，然后获取在创建render时指定 bitmap 中的处理结果
     * @param script 滤镜处理脚本
     * @param runnable 当处理完成时的回调
     */
    public final void processWithScriptAsync(String script, Runnable runnable) {
        processWithScriptAsync(script, mDstBitmap, runnable);
    }

    /**
     * 处理图像数据，然后获取在创建render时指定 bitmap 中的处理结果
     */
    public final void processAsync() {
        // Uses the construction-time dst bitmap and no completion runnable.
        processAsync(mDstBitmap, null);
    }

    /**
     * 获取处理后的数据，然后获取在创建render时指定 bitmap 中的处理结果
     * @return 是否获取数据成功
     */
    public final boolean obtainResult() {
        // Writes into the construction-time dst bitmap.
        return obtainResult(mDstBitmap);
    }

    /**
     * 以异步的方式获取处理后的数据，然后获取在创建render时指定 bitmap 中的处理结果
     */
    public final void obtainResultAsync() {
        // The result arrives later through IObtainResultCallback on the UI thread.
        obtainResultAsync(mDstBitmap);
    }

    /**
     * 释放以及销毁资源
     */
    public void destroy() {
    }

}
