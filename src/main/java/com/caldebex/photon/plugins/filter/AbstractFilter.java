/*
 * Base for filters that turn a source bitmap into a destination bitmap using a parameter object,
 * with the actual algorithm left to subclasses through doFilter. The Android Context is read once
 * from the FilterContext at construction, so that context must be non-null. dispose drops the
 * bitmap and parameter references and marks the filter destroyed; finalize calls dispose only if
 * that has not happened yet.
 */
package com.caldebex.photon.plugins.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldebex.photon.plugins.params.BaseParams;

/**
 * 抽象滤镜
 *
 */
public abstract class AbstractFilter {
	protected Context mContext;
	protected FilterContext mFilterContext;
	protected Bitmap mSrcBitmap, mDstBitmap;
	protected BaseParams mParams;
	protected boolean isDestroy;

	/**
	 * Set from the constructor's isHiResWorker flag; subclasses use it to pick between
	 * full-resolution and preview handling.
	 */
	protected boolean isHiResSource;

	public AbstractFilter(FilterContext context, Bitmap srcBitmap, Bitmap dstBitmap) {
		this(context, srcBitmap, dstBitmap, null, false);
	}

	public AbstractFilter(FilterContext context, Bitmap srcBitmap, Bitmap dstBitmap, boolean isHiResWorker) {
		this(context, srcBitmap, dstBitmap, null, isHiResWorker);
	}

	public AbstractFilter(FilterContext context, Bitmap scrBitmap, Bitmap dstBitmap, BaseParams params, boolean isHiResWorker) {
		this.isHiResSource = isHiResWorker;
		this.mFilterContext = context;
		this.mContext = context.getContext();
		this.mSrcBitmap = scrBitmap;
		this.mDstBitmap = dstBitmap;
		this.mParams = params;
		this.isDestroy = false;
	}

	/**
	 * Only clears references; it recycles nothing, so whoever created the bitmaps still owns them.
	 */
	public void dispose() {
		mParams = null;
		mSrcBitmap = null;
		mDstBitmap = null;
		isDestroy = true;
	}

	/**
	 * 实现滤镜算法函数
	 */
	public abstract Bitmap doFilter();

	public BaseParams getParams() {
		return mParams;
	}

	public Bitmap getDstBitmap() {
		return mDstBitmap;
	}

	public Bitmap getSrcBitmap() {
		return mSrcBitmap;
	}

	@Override
	protected void finalize() throws Throwable {
		if(!this.isDestroy){
			dispose();
		}
		super.finalize();
	}

	/**
	 * 滤镜运行上下文接口，用于确定当前滤镜的运行上下文
	 */
	public interface FilterContext{
		Context getContext();
	}

}
