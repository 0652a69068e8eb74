/*
 * Hands out LocationCountryContract.View by calling provideLocationCountryView on the module given
 * at construction, and fails with a NullPointerException if that call returns null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCountryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationCountryModule_ProvideLocationCountryViewFactory implements Factory<LocationCountryContract.View> {
    private final LocationCountryModule module;

    public LocationCountryModule_ProvideLocationCountryViewFactory(LocationCountryModule module) {
        this.module = module;
    }

    @Override
    public LocationCountryContract.View get() {
        // The view comes from the module on every call, so a null result surfaces only here, when
        // a consumer first asks for it.
        return Preconditions.checkNotNull(this.module.provideLocationCountryView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationCountryModule_ProvideLocationCountryViewFactory create(LocationCountryModule module) {
        return new LocationCountryModule_ProvideLocationCountryViewFactory(module);
    }

    /**
     * Static form for callers that hold a module directly, with the same null check.
     */
    public static LocationCountryContract.View proxyProvideLocationCountryView(LocationCountryModule instance) {
        return Preconditions.checkNotNull(instance.provideLocationCountryView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
