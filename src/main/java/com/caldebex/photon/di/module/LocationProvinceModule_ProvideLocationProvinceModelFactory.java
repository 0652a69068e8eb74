/*
 * Supplies LocationProvinceContract.Model to the graph. get() takes a LocationProvinceModel from
 * modelProvider and passes it to LocationProvinceModule.provideLocationProvinceModel, which
 * returns it unchanged. It throws a NullPointerException if the result is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationProvinceContract;
import com.caldebex.photon.model.LocationProvinceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationProvinceModule_ProvideLocationProvinceModelFactory implements Factory<LocationProvinceContract.Model> {
    private final LocationProvinceModule module;
    private final Provider<LocationProvinceModel> modelProvider;

    public LocationProvinceModule_ProvideLocationProvinceModelFactory(LocationProvinceModule module, Provider<LocationProvinceModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LocationProvinceContract.Model get() {
        // Each call fetches from the provider and calls the module again, and this class keeps no
        // instance of its own.
        return Preconditions.checkNotNull(this.module.provideLocationProvinceModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationProvinceModule_ProvideLocationProvinceModelFactory create(LocationProvinceModule module, Provider<LocationProvinceModel> modelProvider) {
        return new LocationProvinceModule_ProvideLocationProvinceModelFactory(module, modelProvider);
    }

    /**
     * Static path for callers that already hold a module and a model. Since the module returns its
     * argument, this fails only when model itself is null.
     */
    public static LocationProvinceContract.Model proxyProvideLocationProvinceModel(LocationProvinceModule instance, LocationProvinceModel model) {
        return Preconditions.checkNotNull(instance.provideLocationProvinceModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
