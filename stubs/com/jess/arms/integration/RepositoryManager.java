// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.RepositoryManager: makes each Retrofit service
// once from the app's Retrofit and keeps it.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Context mContext;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit, Context context) {
        this.mRetrofit = retrofit;
        this.mContext = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object s = mServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return (T) s;
    }

    /** Forgets the services made so far (there is no response cache behind them). */
    @Override
    public synchronized void clearAllCache() {
        // MVPArms's clearAllCache evicts its RxCache data and keeps the services; this one empties
        // the map, so later calls create them again from Retrofit.
        mServices.clear();
    }

    @NonNull
    @Override
    public Context getContext() {
        return mContext;
    }
}
