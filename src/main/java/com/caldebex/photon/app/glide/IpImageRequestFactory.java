/*
 * Gives Glide a loader for GlideUrl models that fetches each image with a blocking call on one
 * shared OkHttp client. Each load gets a fresh OkHttpFetcher, which copies the url's headers onto
 * the request, then passes the body stream on or reports a failure. Glide afterwards calls cleanup
 * to close the body, and may call cancel from another thread.
 */
package com.caldebex.photon.app.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads Glide's http images through one OkHttp client (connection pooling, the url's headers).
 */
public class IpImageRequestFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

    /**
     * Built on first use and shared by all fetchers, so image requests reuse one connection pool.
     */
    private static volatile OkHttpClient sClient;

    /**
     * Double-checked locking; volatile on sClient lets threads that skip the lock see a fully
     * built client.
     */
    private static OkHttpClient client() {
        if (sClient == null) {
            synchronized (IpImageRequestFactory.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS).build();
                }
            }
        }
        return sClient;
    }

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
                // Width, height and options are ignored, so one url gives one request whatever the
                // target size.
                return new LoadData<>(new ObjectKey(model), new OkHttpFetcher(model));
            }

            @Override
            public boolean handles(@NonNull GlideUrl model) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }

    private static class OkHttpFetcher implements DataFetcher<InputStream> {
        private final GlideUrl mUrl;
        /**
         * volatile because cancel may run on another thread than the loadData that sets it.
         */
        private volatile Call mCall;
        private ResponseBody mBody;

        OkHttpFetcher(GlideUrl url) {
            mUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder builder = new Request.Builder().url(mUrl.toStringUrl());
            for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            mCall = client().newCall(builder.build());
            try {
                // Blocks the calling thread; Glide runs fetchers on its background threads.
                Response response = mCall.execute();
                // Kept even for a failed response so that cleanup still closes it.
                mBody = response.body();
                if (!response.isSuccessful() || mBody == null) {
                    // A status such as 404 reaches Glide as an HttpException carrying that code.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                // The stream is still open on return; Glide reads it, then calls cleanup, which
                // closes the body.
                callback.onDataReady(mBody.byteStream());
            } catch (IOException e) {
                // Also reached when cancel aborts the call, which OkHttp reports as an
                // IOException.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (mBody != null) {
                mBody.close();
            }
        }

        @Override
        public void cancel() {
            Call call = mCall;
            // Before loadData has made a call there is nothing to abort.
            if (call != null) {
                call.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
