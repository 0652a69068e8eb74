// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.di.component.AppComponent: the app-wide objects the screens'
// Dagger components depend on (implemented by hand in AppComponentImpl; no annotation processing runs).
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has no okHttpClient or cacheFile, both of which MVPArms's AppComponent provides, and extras is a
 * plain Map rather than MVPArms's Cache.
 */
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /** Objects the app keeps for its own use, by name. */
    Map<String, Object> extras();
}
