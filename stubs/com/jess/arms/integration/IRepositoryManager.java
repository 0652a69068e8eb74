// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.integration.IRepositoryManager: where models get the app's
// Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Lacks MVPArms's obtainCacheService for RxCache services.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    void clearAllCache();

    @NonNull
    Context getContext();
}
