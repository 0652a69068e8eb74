package com.caldebex.photon.plugins.imageaware;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * 内存缓存接口
 */
public interface MemoryCache {
    /**
     * 放一个图片到缓存
     * @param key
     * @param bitmap
     * @return
     */
    boolean put(String key, Bitmap bitmap);

    /**
     * 移除某个缓存
     * @param key
     * @return 返回移除的bitmap对象
     */
    Bitmap remove(String key);

    /**
     * 获取所有的缓存列表
     * @return
     */
    Collection<String> keys();

    /**
     *
     * @param uri 图片的ID
     * @return
     */
    Bitmap get(String uri);

    /**
     * 清理所有的缓存对象
     */
    void clear();
}
