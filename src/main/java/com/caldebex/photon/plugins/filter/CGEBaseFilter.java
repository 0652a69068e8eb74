/*
 * Runs template filters through a CGERender picked once in the constructor: a GPU offline render
 * when GL 2.0 is supported and the image fits the GPU size limit, otherwise a CPU render. The
 * parameters are turned into a script with genScript, which the render processes either
 * synchronously into the destination bitmap or asynchronously. dispose first clears the base
 * references and then destroys the render.
 */
package com.caldebex.photon.plugins.filter;

import android.graphics.Bitmap;

import com.caldebex.libcge.CGERender;
import com.caldebex.libcge.ICGETextureLoader;
import com.caldebex.libcge.gpu.utils.GLToolbox;
import com.caldebex.libcge.render.CPUImageRender;
import com.caldebex.libcge.render.GPUOfflineRender;
import com.caldebex.photon.plugins.params.BaseParams;

/**
 * 模板滤镜基类
 */
public abstract class CGEBaseFilter extends AbstractFilter {
	private static final String TAG = CGEBaseFilter.class.getSimpleName();

	protected CGERender mRender;
	protected CGERender.IObtainResultCallback mObtainResultCallback;

	public CGEBaseFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, BaseParams params, boolean isHiResWorker) {
		this(context, scrBitmap, dstBitmap, params, null, null, isHiResWorker);
	}

	public CGEBaseFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, BaseParams params, CGERender.IObtainResultCallback obtainResultCallback, boolean isHiResWorker) {
		this(context, scrBitmap, dstBitmap, params, null, obtainResultCallback, isHiResWorker);
	}

	public CGEBaseFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, BaseParams params, ICGETextureLoader textureLoader, CGERender.IObtainResultCallback obtainResultCallback, boolean isHiResWorker) {
		super(context, scrBitmap, dstBitmap, params, isHiResWorker);
		mObtainResultCallback = obtainResultCallback;

		// A null source leaves this at 0, which always passes the size test, so the choice then
		// rests on GL 2.0 support alone.
		int maxWidthHeight = 0;
		if (scrBitmap != null) {
			maxWidthHeight = Math.max(scrBitmap.getWidth(), scrBitmap.getHeight());
		}

		// A limit of 0 is taken as no known limit; for example, a 4096x3000 source with a 4096
		// limit fails 4096 < 4096 and goes to the CPU render.
		int maxGpuSize = GLToolbox.getMaxGpuSize();
		boolean gl20Supported = GLToolbox.checkGL20Support(mContext);

		// use the GPU only when GL2.0 is available and the image fits into a GPU texture
		if (gl20Supported && (maxWidthHeight < maxGpuSize || maxGpuSize == 0)) {
			mRender = new GPUOfflineRender(mContext, scrBitmap, dstBitmap, textureLoader, obtainResultCallback);
		} else {
			mRender = new CPUImageRender(mContext, scrBitmap, dstBitmap, textureLoader, obtainResultCallback);
		}
	}

	public void setTextureLoader(ICGETextureLoader textureLoader) {
		mRender.setTextureLoader(textureLoader);
	}

	public void setSourceBitmap(Bitmap bitmap) {
		mRender.setSourceBitmap(bitmap, true, false);
		mSrcBitmap = bitmap;
	}

	/**
	 * 异步执行滤镜算法
	 */
	public void doFilterAsync() {
		// mParams must be set before this call; the result arrives through the render's callback
		// rather than a return value.
		String script = mParams.genScript();
		mRender.processWithScriptAsync(script);
	}

	@Override
	public Bitmap doFilter() {
		String script = mParams.genScript();
		// The script output is written straight into mDstBitmap, which is also the returned
		// bitmap.
		mRender.processWithScript(script, mDstBitmap, null);
		return mDstBitmap;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Errors from destroy are swallowed so that dispose, which finalize also reaches, never
		// throws.
		try{
			mRender.destroy();
		} catch (Throwable e){
		}
	}

	public boolean isTaskRunning() {
		return this.mRender.isTaskRunning();
	}
}
