// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.di.module.GlobalConfigModule: what the app's ConfigModule
// sets (base URL, http handler, error listener, Gson / Retrofit / OkHttp configuration, log level), read by
// AppComponentImpl. RxCache is not served: its configuration is kept but nothing reads it.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class GlobalConfigModule {
    private final Builder mBuilder;

    private GlobalConfigModule(Builder builder) {
        this.mBuilder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        // A base URL never set stays null here, so Retrofit's baseUrl throws a
        // NullPointerException in AppComponentImpl; MVPArms's GlobalConfigModule falls back to a
        // default URL instead.
        return mBuilder.baseUrl;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return mBuilder.handler;
    }

    public ResponseErrorListener responseErrorListener() {
        return mBuilder.errorListener != null ? mBuilder.errorListener : (context, t) -> { };
    }

    public GsonConfiguration gsonConfiguration() {
        return mBuilder.gsonConfiguration;
    }

    public RetrofitConfiguration retrofitConfiguration() {
        return mBuilder.retrofitConfiguration;
    }

    public OkhttpConfiguration okhttpConfiguration() {
        return mBuilder.okhttpConfiguration;
    }

    public RequestInterceptor.Level printHttpLogLevel() {
        return mBuilder.printHttpLogLevel != null ? mBuilder.printHttpLogLevel : RequestInterceptor.Level.ALL;
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /** Configures RxCache's builder; RxCache is not served, so this is kept and never run. */
    public interface RxCacheConfiguration {
        Object configRxCache(@NonNull Context context, @NonNull RxCacheBuilder builder);
    }

    /** The RxCache builder's one setting the app names. */
    public static final class RxCacheBuilder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public RxCacheBuilder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }
    }

    /**
     * Has no addInterceptor, imageLoaderStrategy or cacheFile, which MVPArms's builder offers.
     */
    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
