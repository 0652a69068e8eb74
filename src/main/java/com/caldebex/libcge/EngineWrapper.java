package com.caldebex.libcge;

import android.graphics.Bitmap;

// CGEEngine 的包装基类
public class EngineWrapper {

    protected CGEEngine mCGEEngine;
    protected ICGETextureLoader mTextureLoader;
    /**
     * Set to false by destroy; the guarded methods below then become no-ops.
     */
    protected boolean isActive = true;

    /**
     * @param runningMode 配置是否使用 GPU 或 CPU 去处理图片
     * @param isImageLoaded 传给 CGE 引擎的创建参数
     * @param textureLoader 配置纹理加载方式
     */
    public EngineWrapper(int runningMode, boolean isImageLoaded, ICGETextureLoader textureLoader) {
        mTextureLoader = textureLoader;
        // The native engine and its context are created immediately, so each wrapper owns native
        // resources until destroy.
        mCGEEngine = CGEEngine.createEngine(runningMode, isImageLoaded, textureLoader);
    }

    /**
     * 设置用于显示滤镜效果的图片源
     * @param sourceBitmap  用与实时显示滤镜效果的图片源
     */
    public void setSourceBitmap(Bitmap sourceBitmap, boolean bReloadData, boolean bRelease) {
        // Has no isActive check; after destroy mCGEEngine is null and this call throws.
        mCGEEngine.setSourceData(sourceBitmap, bReloadData, bRelease);
    }


    /**
     * 设置滤镜处理的脚本
     * @param script 滤镜处理的脚本
     */
    public void setScript(String script) {
        if(isActive) {
            mCGEEngine.setScript(script);
        }
    }

    /**
     * 执行处理图片操作
     */
    public int processImage() {
        if(isActive) {
            return mCGEEngine.processImage();
        }

        return -1;
    }

    /**
     * 将处理结果写入给定的 bitmap
     * @param dst 存放处理结果的 bitmap
     */
    public void obtainResult(Bitmap dst) {
        if(isActive) {
            mCGEEngine.obtainResult(dst);
        }
    }

    /**
     * 更换 <code>ICGETextureLoader</code>
     * @param loader 纹理加载器
     */
    public void setTextureLoader(ICGETextureLoader loader) {
        if(isActive) {
            mCGEEngine.setTextureLoader(loader);
        }
    }

    /**
     * Order matters: the native engine is freed before the reference is dropped. A second destroy
     * call throws, because mCGEEngine is null by then.
     */
    public void destroy() {
        mCGEEngine.destroy();
        isActive = false;
        mCGEEngine = null;
    }
}
