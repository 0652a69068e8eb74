/*
 * Supplies LocationCountryContract.Model instances to a Dagger graph. It pulls a
 * LocationCountryModel from modelProvider and passes it through the module's
 * provideLocationCountryModel. A null result from that call is rejected with a
 * NullPointerException rather than handed on.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCountryContract;
import com.caldebex.photon.model.LocationCountryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationCountryModule_ProvideLocationCountryModelFactory implements Factory<LocationCountryContract.Model> {
    private final LocationCountryModule module;
    private final Provider<LocationCountryModel> modelProvider;

    public LocationCountryModule_ProvideLocationCountryModelFactory(LocationCountryModule module, Provider<LocationCountryModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LocationCountryContract.Model get() {
        // Each call asks the provider afresh and re-runs the module method, so this class caches
        // nothing between calls.
        return Preconditions.checkNotNull(this.module.provideLocationCountryModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationCountryModule_ProvideLocationCountryModelFactory create(LocationCountryModule module, Provider<LocationCountryModel> modelProvider) {
        return new LocationCountryModule_ProvideLocationCountryModelFactory(module, modelProvider);
    }

    /**
     * Does the same null check as get(), but for callers that already hold the module and a model,
     * with no Provider involved.
     */
    public static LocationCountryContract.Model proxyProvideLocationCountryModel(LocationCountryModule instance, LocationCountryModel model) {
        return Preconditions.checkNotNull(instance.provideLocationCountryModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
