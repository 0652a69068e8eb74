/*
 * Produces LocationProvinceContract.View by returning the view stored in LocationProvinceModule,
 * with a NullPointerException if it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationProvinceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProvinceModule_ProvideLocationProvinceViewFactory implements Factory<LocationProvinceContract.View> {
    private final LocationProvinceModule module;

    public LocationProvinceModule_ProvideLocationProvinceViewFactory(LocationProvinceModule module) {
        this.module = module;
    }

    @Override
    public LocationProvinceContract.View get() {
        // The module hands back its constructor argument, so a module built with a null view fails
        // here on the first request, not when the module is created.
        return Preconditions.checkNotNull(this.module.provideLocationProvinceView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationProvinceModule_ProvideLocationProvinceViewFactory create(LocationProvinceModule module) {
        return new LocationProvinceModule_ProvideLocationProvinceViewFactory(module);
    }

    /**
     * Static equivalent for callers holding the module directly.
     */
    public static LocationProvinceContract.View proxyProvideLocationProvinceView(LocationProvinceModule instance) {
        return Preconditions.checkNotNull(instance.provideLocationProvinceView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
