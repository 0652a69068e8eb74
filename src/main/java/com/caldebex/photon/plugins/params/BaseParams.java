/*
 * Base parameter holder for one edit step. It carries a ParamsType tag, which is the only @Expose
 * field, and an aspect ratio that defaults to 1.0. Scripting, reset and JSON are no-op defaults
 * that subclasses override.
 */
package com.caldebex.photon.plugins.params;

import com.google.gson.annotations.Expose;

public class BaseParams {

	/**
	 * Each constant carries an int code: ORI has 9999, and the rest count up by one from 10000.
	 */
	public static enum ParamsType {
		ORI(9999),
		ENHANCE(10000),
		ADJUST(10001),
		CROP(10002),
		FX_EFFECT(10003),
		ROTATE(10004),
		STICKERS(10005),
		TILT_SHIFT(10006),
		TEXTS(10007),
		MOSAIC(10008),
		TONY_ENHANCE(10009),
		DISTORT(10010);

		int nativeInt;

		private ParamsType(int paramType) {
			nativeInt = paramType;
		}
	}

	public BaseParams(ParamsType paramsType) {
		this.paramType = paramsType;
		this.mAspectRatio = 1.0f;
	}

	protected @Expose
	ParamsType paramType;
	private float mAspectRatio;

	public ParamsType getParamType() {
		return paramType;
	}

	public boolean isGPUParams() {
		return false;
	}

	public BaseParams deepCopy() {
		return null;
	}

	public void setAspectRatio(float aspectRatio) {
		this.mAspectRatio = aspectRatio;
	}

	public float getAspectRatio() {
		return this.mAspectRatio;
	}

	public String genScript() {
		return ";";
	}

	public void reset() {}

	public void parseFromJsonStr(String jsonStr) {}

	public String toJsonStr() {
		return "";
	}

	/**
	 * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike a plain !=
	 * test.
	 */
	protected boolean notEquals(float f1, float f2) {
		return Float.compare(f1, f2) != 0;
	}
}
