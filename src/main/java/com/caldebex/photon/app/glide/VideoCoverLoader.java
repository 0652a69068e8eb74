/*
 * A Glide model loader that serves video cover bitmaps previously stored in memory under a URL.
 * putVideoCover places each bitmap in a static map behind a SoftReference, and handles accepts
 * only keys present there. The fetcher delivers the bitmap if it has not been collected; otherwise
 * it reports a failure. Its cleanup removes the entry, so a stored cover is served by at most one
 * completed load before another put is needed.
 */
package com.caldebex.photon.app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.weldera.ccomponent.ApiException;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class VideoCoverLoader implements ModelLoader<String, Bitmap> {
    /**
     * Soft references let the garbage collector reclaim covers under memory pressure, which
     * loadData then reports as a failure.
     */
    private static Map<String, SoftReference<Bitmap>> memoryMapping = new HashMap<>();

    public static void putVideoCover(String url, Bitmap bitmap) {
        SoftReference<Bitmap> bitmapSoftReference = new SoftReference<>(bitmap);
        memoryMapping.put(url, bitmapSoftReference);
    }

    @Override
    public LoadData<Bitmap> buildLoadData(String key, int width, int height, Options options) {
        // The key string doubles as Glide's cache key through ObjectKey.
        return new LoadData<>(new ObjectKey(key), new VideoCoverDataFetcher(key));
    }

    @Override
    public boolean handles(String key) {
        return memoryMapping.containsKey(key);
    }

    class VideoCoverDataFetcher implements DataFetcher<Bitmap> {

        private String key;

        VideoCoverDataFetcher(String key) {
            this.key = key;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
            SoftReference<Bitmap> bitmap = memoryMapping.get(key);
            // Both checks are needed because the map entry may be absent, or the bitmap may
            // already have been reclaimed.
            if (bitmap != null && bitmap.get() != null) {
                callback.onDataReady(bitmap.get());
            } else {
                callback.onLoadFailed(new ApiException("987", "内存中没有找到缓存"));
            }
        }

        @Override
        public void cleanup() {
            // Drops the entry after use, so handles returns false for this key until putVideoCover
            // is called again.
            memoryMapping.remove(key);
        }

        @Override
        public void cancel() {

        }

        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public DataSource getDataSource() {
            // Reported as memory-cache data, since the bitmap comes from the in-process map rather
            // than disk or network.
            return DataSource.MEMORY_CACHE;
        }
    }
}
