/*
 * Wraps an engine in GPU mode and keeps at most one native view at a time. processAndRender
 * replaces the previous view with a new one for each script and returns its texture. destroy frees
 * that view before the engine.
 */
package com.caldebex.libcge;

//GPUEngine 与 CPUEngine 共同继承于 EngineWrapper
public class GPUEngine extends EngineWrapper {

	private int mViewHandle;

	public GPUEngine(ICGETextureLoader textureLoader, boolean isImageLoaded) {
		super(CGEEngine.RUN_MODE_GPU, isImageLoaded, textureLoader);// 构造器与在 EngineWrapper 的一致
	}

	public void setTextures(int texture0, int texture1, int width, int height) {
		// Width and height fill the third and fourth slots of CGEEngine.setTextures.
		mCGEEngine.setTextures(texture0, texture1, width, height);
	}


	public int renderResult() {
		return mCGEEngine.renderResult();
	}


	public boolean renderResult(int viewHandle) {
		return mCGEEngine.renderResult(viewHandle);
	}

	public int processAndRender(String script) {
		// Frees the old view first, so that each call leaves only one live view; a handle of 0 or
		// below means there is none.
		if (mViewHandle > 0) {
			mCGEEngine.destroyView(mViewHandle);
			mViewHandle = 0;
		}

		mViewHandle = mCGEEngine.createView(script);
		return mCGEEngine.renderViewResult(mViewHandle);
	}


	@Override
	public void destroy() {
		// The view must be freed before super.destroy sets mCGEEngine to null.
		if (mViewHandle > 0) {
			mCGEEngine.destroyView(mViewHandle);
			mViewHandle = 0;
		}
		super.destroy();
	}


}
