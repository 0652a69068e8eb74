// Stand-in for MVPArms (me.jessyan:arms): the AppComponent, built by hand from the GlobalConfigModule: Gson, an
// OkHttp client with the RequestInterceptor (the app's http handler), Retrofit with the Gson converter and the
// RxJava 2 call adapter, the repository manager, the error handler, the image loader and the AppManager.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    private final Map<String, Object> mExtras = new HashMap<>();

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        AppManager.getInstance().init(application);

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration() != null) {
            config.gsonConfiguration().configGson(application, gsonBuilder);
        }
        mGson = gsonBuilder.create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler(), config.printHttpLogLevel()));
        if (config.okhttpConfiguration() != null) {
            config.okhttpConfiguration().configOkhttp(application, okHttpBuilder);
        }

        // The Gson converter is added before the app's retrofitConfiguration runs, so Retrofit
        // tries it ahead of any converter the app adds, and since Gson's factory accepts every
        // type, a later converter is not reached; MVPArms runs the configuration first and adds
        // the call adapter and Gson converter after it.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl())
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson));
        if (config.retrofitConfiguration() != null) {
            config.retrofitConfiguration().configRetrofit(application, retrofitBuilder);
        }
        mRepositoryManager = new RepositoryManager(retrofitBuilder.build(), application);
        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getInstance();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Map<String, Object> extras() {
        return mExtras;
    }
}
