/*
 * Base for params whose isGPUParams is fixed to true and cannot be overridden.
 */
package com.caldebex.photon.plugins.params;

public abstract class NativeParams extends BaseParams {

	public NativeParams(ParamsType paramsType) {
		super(paramsType);
	}

	@Override
	public final boolean isGPUParams() {
		return true;
	}

}
