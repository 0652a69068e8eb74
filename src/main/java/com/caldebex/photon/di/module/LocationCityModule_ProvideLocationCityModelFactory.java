/*
 * Supplies LocationCityContract.Model. get() fetches a LocationCityModel from the injected
 * provider, passes it through the module's binding method, and throws a NullPointerException if
 * that method returns null. create builds the factory for wiring. The static proxy makes the same
 * checked binding for a caller that already has a model.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCityContract;
import com.caldebex.photon.model.LocationCityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationCityModule_ProvideLocationCityModelFactory implements Factory<LocationCityContract.Model> {
  private final LocationCityModule module;

  private final Provider<LocationCityModel> modelProvider;

  public LocationCityModule_ProvideLocationCityModelFactory(LocationCityModule module, Provider<LocationCityModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LocationCityContract.Model get() {  
    // The provider is read before the module method is called, so an exception while building the
    // concrete model surfaces here before any null check.
    return Preconditions.checkNotNull(
        module.provideLocationCityModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationCityModule_ProvideLocationCityModelFactory create(LocationCityModule module, Provider<LocationCityModel> modelProvider) {  
    return new LocationCityModule_ProvideLocationCityModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link LocationCityModule#provideLocationCityModel(LocationCityModel)}.
   */
  public static LocationCityContract.Model proxyProvideLocationCityModel(LocationCityModule instance, LocationCityModel model) {  
    return Preconditions.checkNotNull(
        instance.provideLocationCityModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
