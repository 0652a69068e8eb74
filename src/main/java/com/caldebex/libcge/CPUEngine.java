package com.caldebex.libcge;

// CPUEngine 与 GPUEngine 共同继承于 EngineWrapper
public class CPUEngine extends EngineWrapper {

	// 构造器与在 EngineWrapper 的一致
	public CPUEngine(ICGETextureLoader textureLoader, boolean isImageLoaded) {
		// Mode 0 is CGEEngine.RUN_MODE_CPU.
		super(0, isImageLoaded, textureLoader);
	}
}
