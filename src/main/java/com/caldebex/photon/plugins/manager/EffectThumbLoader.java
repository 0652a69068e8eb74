/*
 * Makes effect thumbnails: each effect is rendered over one shared source bitmap on a single
 * background thread and handed back on the main thread. Results go into a small cache keyed by
 * effect id, so a rebound list item shows at once. Each ImageView's tag records which effect it
 * currently wants, and a result that comes back after the view was rebound is reported as
 * cancelled instead of shown. Calls after onDestroy do nothing beyond listener starts.
 */
package com.caldebex.photon.plugins.manager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.plugins.FeatureInternalPack;
import com.caldebex.photon.plugins.filter.AbstractFilter;
import com.caldebex.photon.plugins.filter.FxEffectFilter;
import com.caldebex.photon.plugins.params.EffectsParams;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thumbnails of effects: the source picture run through each effect on a background thread,
 * shown in the item's image view and kept in a memory cache by effect id.
 */
public class EffectThumbLoader {

    /**
     * The pack whose textures an effect uses.
     */
    public interface IThumbPluginDelegate {
        /**
         * Optional; when absent, render sets no pack, so the effect runs without pack textures.
         */
        FeatureInternalPack getFeaturePack(EffectInfo info);
    }

    /**
     * The strength an effect's thumbnail is drawn with.
     */
    public interface IThumbBlendDelegate {
        /**
         * Optional; when absent the effect's own default blend is used.
         */
        float getBlend(EffectInfo info);
    }

    /**
     * All callbacks run on the main thread; each load ends in exactly one completion or
     * cancellation.
     */
    public interface BitmapLoadListener {
        void onBitmapLoadStart(View view, EffectInfo fxEffectInfo);

        void onBitmapLoadCompletion(View view, EffectInfo fxEffectInfo);

        void onBitmapLoadCancelled(View view, EffectInfo fxEffectInfo);
    }

    private final AbstractFilter.FilterContext mFilterContext;
    private final IThumbPluginDelegate mPluginDelegate;
    private final IThumbBlendDelegate mBlendDelegate;
    private final Bitmap mSourceBitmap;
    /**
     * Counts entries, not bytes, since sizeOf is not overridden: at most 40 thumbnails are kept,
     * and the least recently used one is dropped first.
     */
    private final LruCache<Integer, Bitmap> mCache = new LruCache<>(40);
    /**
     * One worker thread, so renders run one at a time in request order and never share the filter
     * context at the same moment.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Main looper handler: delays the start of work and brings results back to the UI thread,
     * where the view and cache are touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public EffectThumbLoader(AbstractFilter.FilterContext filterContext, IThumbPluginDelegate pluginDelegate,
                             IThumbBlendDelegate blendDelegate, Bitmap sourceBitmap) {
        mFilterContext = filterContext;
        mPluginDelegate = pluginDelegate;
        mBlendDelegate = blendDelegate;
        mSourceBitmap = sourceBitmap;
    }

    /**
     * Shows the thumbnail of the effect, from the cache or made after delayMillis; a view bound to
     * another effect meanwhile gets a cancel instead.
     */
    public void displayImage(ImageView imageView, EffectInfo info, int delayMillis, BitmapLoadListener listener) {
        // Must be called on the main thread, since it touches the view and the cache; a cache hit
        // completes at once, without delay or worker.
        Bitmap cached = mCache.get(info.getId());
        // The tag is set before any work starts, so a later call for another effect on the same
        // recycled view replaces it and marks this load as stale.
        imageView.setTag(info);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            listener.onBitmapLoadCompletion(imageView, info);
            return;
        }
        listener.onBitmapLoadStart(imageView, info);
        // The delay lets a fast scroll rebind views before any rendering begins.
        mHandler.postDelayed(() -> {
            // After onDestroy the executor would reject new work with RejectedExecutionException,
            // so a delayed task that was already posted just stops.
            if (mExecutor.isShutdown()) {
                return;
            }
            mExecutor.execute(() -> {
                Bitmap thumb = render(info);
                // The result is handled on the main thread, so the cache and view are used from
                // one thread only.
                mHandler.post(() -> {
                    if (thumb != null) {
                        // Cached even when the view has moved on, so the next request for this
                        // effect is a cache hit.
                        mCache.put(info.getId(), thumb);
                    }
                    // Compares by identity: a view rebound to another EffectInfo object, even for
                    // the same effect, counts as stale. A null result also ends as cancelled
                    // rather than completed.
                    if (imageView.getTag() == info && thumb != null) {
                        imageView.setImageBitmap(thumb);
                        listener.onBitmapLoadCompletion(imageView, info);
                    } else {
                        listener.onBitmapLoadCancelled(imageView, info);
                    }
                });
            });
        }, delayMillis);
    }

    /**
     * Runs on the worker thread; builds parameters from the effect and the delegates, renders over
     * the shared source bitmap and returns a new bitmap or null.
     */
    private Bitmap render(EffectInfo info) {
        EffectsParams params = new EffectsParams();
        params.setId(info.getId());
        params.setEffectScript(info.getEffectScript());
        params.setBlend(mBlendDelegate != null ? mBlendDelegate.getBlend(info) : info.getDefaultBlend());
        if (mPluginDelegate != null) {
            params.setFeaturePack(mPluginDelegate.getFeaturePack(info));
        }
        // The second constructor argument is null here; the filter gets the source bitmap and the
        // parameters.
        FxEffectFilter filter = new FxEffectFilter(mFilterContext, mSourceBitmap, null, params);
        try {
            return filter.doFilter(true);
        } finally {
            filter.dispose();
        }
    }

    /**
     * Drops pending delayed starts and posted results, interrupts the worker and empties the
     * cache; the loader cannot be used again afterwards.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mExecutor.shutdownNow();
        mCache.evictAll();
    }
}
