/*
 * Supplies LocationCityContract.View by reading the module's view binding on each get() and
 * throwing a NullPointerException if it is null. create and the static proxy reach the same
 * checked result, one as a reusable factory and one as a direct call.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationCityModule_ProvideLocationCityViewFactory implements Factory<LocationCityContract.View> {
  /**
   * The only state this factory holds. It takes no provider because the view lives in the module
   * itself.
   */
  private final LocationCityModule module;

  public LocationCityModule_ProvideLocationCityViewFactory(LocationCityModule module) {  
    this.module = module;
  }

  @Override
  public LocationCityContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideLocationCityView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationCityModule_ProvideLocationCityViewFactory create(LocationCityModule module) {  
    return new LocationCityModule_ProvideLocationCityViewFactory(module);
  }

  /**
   * Proxies {@link LocationCityModule#provideLocationCityView()}.
   */
  public static LocationCityContract.View proxyProvideLocationCityView(LocationCityModule instance) {  
    return Preconditions.checkNotNull(
        instance.provideLocationCityView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
