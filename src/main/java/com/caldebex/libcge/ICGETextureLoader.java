package com.caldebex.libcge;

import android.graphics.Bitmap;

/**
 * CGE 图片材质加载器
 */
public interface ICGETextureLoader {
	/**
	 * CGE 内部加载图片时回调接口
	 * @param name 负责指向需要加载的图片
	 * @return 根据名字加载得到的 bitmap
	 */
	Bitmap loadTexture(String name);
}
